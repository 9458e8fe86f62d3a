package app.network.result

import android.widget.Toast
import androidx.lifecycle.Observer
import com.elriren.realestate.adondevivir.R
import dialogs.AskUserInfoFragment
import ic.ItemAdapter

/**
 * The call options loaded for the dialog: they are offered as if they had been handed in (asking
 * for the contact data first when none is stored); none closes the dialog with the call error.
 */
class ContactOptionsObserver(
    private val fragment: AskUserInfoFragment,
    private val adapter: ItemAdapter
) : Observer<List<String>?> {
    override fun onChanged(value: List<String>?) {
        if (value.isNullOrEmpty()) {
            Toast.makeText(fragment.requireContext(), R.string.call_error_message, Toast.LENGTH_SHORT).show()
            fragment.dismiss()
        } else {
            fragment.options = value
            fragment.sendLeadOrShowForm(adapter)
            fragment.setupTermsAndConditions(adapter)
        }
    }
}
