package app.profile.listeners

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.nav.FragmentUtils
import app.network.result.Resource
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.profile.ui.PersonalDataFragment
import listing.AppState

/**
 * Predicate 0 takes the user's phone (the screen's field and the end of the delete-account link),
 * 1 the user's e-mail, any other the answer to saving the data, which closes the screen on success.
 */
class PersonalDataObserver(
    val fragment: PersonalDataFragment,
    val predicate: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (predicate) {
            0 -> {
                fragment.phoneText = value as String?
                fragment.binding.etxtPhone.setText(fragment.phoneText)
            }
            1 -> fragment.binding.etxtEmail.setText(value as String?)
            else -> {
                val result = value as Resource<*>
                FragmentUtils.handleLoading(fragment, result)
                when (result) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        AppState.forceRefresh = true
                        fragment.requireActivity().onBackPressed()
                    }
                    is Resource.Maintenance ->
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_maintenance, null, null, null)
                    else -> FragmentUtils.showErrorDialog(fragment, message = fragment.getString(R.string.error_message))
                }
            }
        }
    }
}
