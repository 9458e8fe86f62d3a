package app.listing.ui

import androidx.lifecycle.Observer
import com.elriren.realestate.listing.ui.CreateAlertFragment
import app.network.result.Resource
import app.nav.FragmentUtils
import listing.AppState

/**
 * Observer class to handle network state changes for the alert selection process.
 * Implements [Observer] to respond to state changes from the ViewModel.
 *
 * @property fragment The [CreateAlertFragment] instance that manages the UI.
 * @property selection The user-selected value that needs to be stored/updated.
 */
class AlertSelectionObserver(
    private val fragment: CreateAlertFragment,
    private val selection: String,
    val kind: Int
) :
    Observer<Any> {

    /**
     * Called when the ViewModel emits a new state.
     * Handles UI updates based on the result of the API call.
     *
     * @param dataAny The current state of the operation, emitted by the ViewModel.
     */
    override fun onChanged(dataAny: Any?) {
        // Every kind handles network state and, on success, selects and refreshes; kind 0 alone
        // leaves AppState.updateAlertFragment untouched.
        when (kind) {
            0 -> {
                // Emissions must be a Resource; only the Resource type is checked, not its generic
                // arguments.
                val data = dataAny as Resource<*>
                fragment.run {
                    // Runs for every emission, including non-success ones, before the success
                    // check.
                    FragmentUtils.handleNetworkState(this, data)
                    if (data is Resource.Success) {

                        // The item is selected only after the call succeeds, so a failed request
                        // selects nothing.
                        selectItem(selection)
                        refreshAlertFragmentListener()
                    }
                }
            }
            1 -> {
                val data = dataAny as Resource<*>
                fragment.run {
                    FragmentUtils.handleNetworkState(this, data)
                    if (data is Resource.Success) {

                        selectItem(selection)
                        refreshAlertFragmentListener()
                        // Set only on success, after the refresh.
                        AppState.updateAlertFragment = true
                    }
                }
            }
            else -> {
                val data = dataAny as Resource<*>
                fragment.run {
                    FragmentUtils.handleNetworkState(this, data)
                    if (data is Resource.Success) {

                        selectItem(selection)
                        refreshAlertFragmentListener()
                        AppState.updateAlertFragment = true
                    }
                }
            }
        }

    }
}
