/*
 * Reacts to listing data for the fragment: a paged list of postings is handed to the adapter, and
 * a request status drives the loading indicator plus a dialog or navigation for failure states.
 * Each instance should observe one source whose value type matches its kind.
 */
package app.listing.ui

import android.util.Log
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.nav.FragmentUtils
import app.network.result.ResultStatus
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.adondevivir.R.id as ViewIds
import androidx.paging.PagedList
import com.elriren.realestate.db.PostingMini

/**
 * The kind value fixes the expected data type. Kind 0 casts to PagedList and any other kind casts to
 * ResultStatus, so wrong data throws ClassCastException.
 */
class ListingObserver(val fragment: ListingFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val result = data as PagedList<PostingMini>
                fragment.adapter.submitList(result)

            }
            else -> {
                // The cast allows null; a null status hides the loading indicator and reaches the
                // empty else branch.
                val status = data as ResultStatus?
                FragmentUtils.showLoading(fragment, status == ResultStatus.LOADING)
                Log.d(ListingFragment::class.java.simpleName, "Status: $status")
                // Only LOADING shows the indicator, so every other status, including each failure
                // handled below, hides it before any dialog or navigation.
                when (status) {
                    ResultStatus.SLOW_NETWORK -> {
                        Log.d("ListingFragment", "SLOW_NETWORK")
                        val message = fragment.getString(R.string.timeout_message)
                        fragment.showDialog(title = null, message = message, buttonText = R.string.timeout_error_accept)
                    }
                    ResultStatus.OFFLINE -> {
                        val title = fragment.getString(R.string.offline_title)
                        val message = fragment.getString(R.string.offline_message)
                        fragment.showDialog(title = title, message = message, buttonText = R.string.offline_error_retry)
                    }
                    // ERROR and UNAUTHORIZED show the same generic error dialog; UNAUTHORIZED only
                    // adds a log line.
                    ResultStatus.ERROR -> {
                        val genericErrorMessage = fragment.getString(R.string.error_message)
                        FragmentUtils.showErrorDialog(fragment, genericErrorMessage, 1)
                    }
                    ResultStatus.UNAUTHORIZED -> {
                        Log.d("ListingFragment", "UNAUTHORIZED")
                        val genericErrorMessage = fragment.getString(R.string.error_message)
                        FragmentUtils.showErrorDialog(fragment, genericErrorMessage, 1)
                    }
                    // Maintenance leaves the listing by navigating to the global maintenance
                    // destination with no arguments or options.
                    ResultStatus.MAINTENANCE -> NavHostFragment.findNavController(fragment).navigate(ViewIds.action_global_to_maintenance, null, null, null)
                    else -> {}
                }
            }
        }
    }
}
