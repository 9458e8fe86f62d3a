/*
 * Observes three kinds of values for the favorites screen, with one observer per kind: the
 * favorites count, the loading status and the page of postings. A count of exactly zero swaps the
 * list for the empty state. A status drives the loading indicator and maps failures to dialogs, a
 * message or navigation. Any other kind hands the page to the fragment's adapter. The kind must
 * match the LiveData being observed, since each branch casts value to its own type and a mismatch
 * throws.
 */
package app.listing.ui

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.nav.FragmentUtils
import app.network.result.ResultStatus
import paging.PostingPage
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.listing.ui.FavoritePostingFragment

class FavoritePostingObserver(
    private val fragment: FavoritePostingFragment,
    private val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (this.kind) {
            0 -> {
                val count = value as Int?
                if (count == null || count != 0) {
                    fragment.binding.emptyState.root.visibility = View.GONE
                    fragment.binding.recyclerFavorites.visibility = View.VISIBLE
                } else {
                    fragment.binding.recyclerFavorites.visibility = View.GONE
                    fragment.binding.emptyState.root.visibility = View.VISIBLE
                }
            }
            1 -> {
                val status = value as ResultStatus?
                FragmentUtils.showLoading(fragment, status == ResultStatus.LOADING)
                Log.d("FavoritePostingFragment", "Status: $status")
                when (status) {
                    // Bad request offers a retry through FavoritePostingRetryAction and offline
                    // offers FavoritePostingRefreshAction, while slow network only shows an accept
                    // button with no action.
                    ResultStatus.BAD_REQUEST -> FragmentUtils.showErrorDialog(
                        fragment,
                        fragment.getString(R.string.bad_request_title),
                        fragment.getString(R.string.bad_request_message),
                        null,
                        buttonText = R.string.bad_request_error_retry,
                        onButtonClick = FavoritePostingRetryAction(fragment),
                    )
                    ResultStatus.SLOW_NETWORK -> {
                        Log.d("ListingFragment", "SLOW_NETWORK")
                        FragmentUtils.showErrorDialog(
                            fragment,
                            null,
                            fragment.getString(R.string.timeout_message),
                            buttonText = R.string.timeout_error_accept,
                        )
                    }
                    ResultStatus.OFFLINE -> FragmentUtils.showErrorDialog(
                        fragment,
                        fragment.getString(R.string.offline_title),
                        fragment.getString(R.string.offline_message),
                        null,
                        buttonText = R.string.offline_error_retry,
                        onButtonClick = FavoritePostingRefreshAction(fragment),
                    )
                    ResultStatus.UNAUTHORIZED -> {
                        Log.d("ListingFragment", "UNAUTHORIZED")
                        // Unauthorized shows a generic error message instead of a dialog.
                        FragmentUtils.showMessage(
                            fragment,
                            fragment.getString(R.string.error_message),
                            1,
                        )
                    }
                    // Maintenance moves to the maintenance destination; any status not listed
                    // here, and null, only affects the loading indicator above.
                    ResultStatus.MAINTENANCE -> NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_global_to_maintenance, null, null, null)
                    else -> Unit
                }
            }
            else -> fragment.adapter.submitList(value as PostingPage?)
        }
    }
}
