/*
 * Shows a data-bound dialog that the user may cancel, and whose action button sends its clicks to
 * a ClickDispatcher for this fragment.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.elriren.realestate.adondevivir.R
import base.BaseDialogFragment
import app.databinding.DialogZoneWithoutPropertiesBinding
import app.ui.listeners.ClickDispatcher

class ZoneWithoutPropertiesDialog : BaseDialogFragment() {

    companion object {
        const val ZERO_CODE = 0
    }

    lateinit var binding: DialogZoneWithoutPropertiesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container; the fragment places binding.root in the dialog
        // after it is returned.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_fragment_zone_without_properties,
            container,
            false
        )
        binding.btnAction.setOnClickListener(ClickDispatcher(this@ZoneWithoutPropertiesDialog))
        // Lets a back press or a touch outside cancel the dialog; it is set again on every view
        // creation.
        isCancelable = true
        return binding.root
    }
}
