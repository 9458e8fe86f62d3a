/*
 * Switches the UI of a ContactedListingFragment according to the type fixed at construction. Type
 * 0 reads the data as a count and shows either the content or the empty state. Type 1 shows
 * loading only for LOADING. Any other type submits the data as a page to the fragment's adapter.
 */
package app.listing.ui

import android.view.View
import androidx.lifecycle.Observer
import com.elriren.realestate.listing.ui.ContactedListingFragment
import app.network.result.ResultStatus
import app.nav.FragmentUtils
import paging.PostingPage

class ContactedListingObserver(
    val fragment: ContactedListingFragment,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                val value = data as Int?
                val hasItems = value != 0
                if (hasItems) {
                    fragment.binding.emptyState.root.visibility = View.GONE
                    fragment.binding.content.visibility = View.VISIBLE
                } else {
                    fragment.binding.content.visibility = View.GONE
                    fragment.binding.emptyState.root.visibility = View.VISIBLE
                }
            }
            1 -> {
                val value = data as ResultStatus?
                FragmentUtils.setLoading(fragment, value == ResultStatus.LOADING)
            }
            else -> {
                val value = data as PostingPage?
                fragment.adapter.submitList(value)
            }
        }
    }
}
