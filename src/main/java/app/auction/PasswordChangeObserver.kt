/*
 * Handles each state of the password-change request. The shared loading handler runs first. Then
 * success shows the confirmation dialog, maintenance opens the maintenance screen, and anything
 * else shows the generic error.
 */
package app.auction

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.nav.FragmentUtils
import app.network.result.Resource
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.profile.ui.ChangePasswordFragment
import dialogs.PasswordChangeSuccessFragment

/** The answer to a password change: the success dialog, the maintenance screen or an error. */
class PasswordChangeObserver(private val fragment: ChangePasswordFragment) : Observer<Resource<*>> {

    override fun onChanged(result: Resource<*>) {
        // This runs for every state, Loading included, so the same helper both shows and hides the
        // progress.
        FragmentUtils.handleLoading(fragment, result)
        // Loading needs nothing more. Every state other than Success and Maintenance, such as an
        // error, ends in the error dialog.
        when (result) {
            is Resource.Loading -> {
            }
            is Resource.Success ->
                PasswordChangeSuccessFragment().show(fragment.parentFragmentManager, "REChangePasswordSuccessDialogFragment")
            is Resource.Maintenance ->
                NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_maintenance, null, null, null)
            else -> FragmentUtils.showErrorDialog(fragment, message = fragment.getString(R.string.error_message))
        }
    }
}
