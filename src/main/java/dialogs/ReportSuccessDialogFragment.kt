/*
 * Shows a dialog confirming a report, inflated from its own data-binding layout. Its close button
 * gets a ClickDispatcher built with this fragment, so that dispatcher decides what closing does.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import base.BaseDialogFragment
import com.elriren.realestate.adondevivir.R
import app.databinding.ReportSuccessDialogBinding
import app.ui.listeners.ClickDispatcher

class ReportSuccessDialogFragment : BaseDialogFragment() {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Assigned in onCreateView, and reading it before the view exists throws.
     */
    lateinit var binding: ReportSuccessDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_report_success, container, false)

        binding.closeButton.setOnClickListener(
            ClickDispatcher(this)
        )

        return binding.root
    }
}
