/*
 * Shows a data-bound dialog whose single action button sends its clicks to a ClickDispatcher built
 * on this fragment.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.elriren.realestate.adondevivir.R
import base.BaseDialogFragment
import app.databinding.DialogFinishedPostingBinding
import app.ui.listeners.ClickDispatcher

class FinishedPostingDialog : BaseDialogFragment()
{
    companion object
    {
        const val ZERO_CODE = 0
    }

    /**
     * Lateinit and assigned only in onCreateView, so any read before the view exists throws.
     */
    lateinit var binding: DialogFinishedPostingBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_fragment_finished_posting,
            container,
            false
        )

        binding.btnAction.setOnClickListener(ClickDispatcher(this@FinishedPostingDialog))

        return binding.root
    }
}
