/*
 * Handles taps on a saved alert row by parsing the alert's JSON into a search filter and passing
 * it to the view holder's listener as removed or as selected.
 */
package app.listing.ui

import android.view.View
import alerts.AlertRecord
import analytics.AnalyticsKeys
import app.search.SearchFilter

internal class FilterActionClickListener(private val host: FilterAdapter2.FilterViewHolder, private val filter: AlertRecord, val mode: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // Mode 0 reports removal. Any other mode sets the analytics screen name first and requires
        // the record to carry an index.
        when(mode) {
            0 -> {
                host.listener.onFilterRemoved(SearchFilter.fromJson(filter.json))
            }
            else -> {
                AnalyticsKeys.screenName = "Alertas"
                host.listener.onFilterSelected(SearchFilter.fromJson(filter.json), filter.index!!)
            }
        }
    }
}
