/*
 * Routes LiveData emissions for an alert listing screen to one of three UI effects, chosen by the
 * kind code fixed at construction: toggling the recycler's visibility, showing or hiding the
 * loading indicator, or handing a page of postings to the fragment's adapter.
 */
package app.listing.ui

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.nav.FragmentUtils
import app.network.result.ResultStatus
import paging.PostingPage
import com.elriren.realestate.listing.ui.AlertListingFragment

class AlertObserver(private val fragment: AlertListingFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            NO_RESULTS -> {
                val hasNoResults = o as Int?
                with(fragment.binding) {
                    // A null value or any number other than zero shows the recycler, and exactly
                    // zero hides it.
                    recycler.isVisible = hasNoResults != DEFAULT_VALUE
                }
            }
            LOADING -> {
                // Any status other than LOADING, including null, hides the indicator.
                val loading = o as ResultStatus?
                FragmentUtils.showLoading(fragment, loading == ResultStatus.LOADING)
            }
            else -> {
                // Every kind other than 0 or 1 lands here, and the cast throws if the value is
                // neither null nor a PostingPage.
                fragment.adapter.submitList(o as PostingPage?)
            }
        }
    }

    companion object {
        private const val NO_RESULTS = 0
        private const val LOADING = 1
        private const val DEFAULT_VALUE = 0
    }

}
