/*
 * Turns the location part of a search filter into a list of chips and hands it to the chip
 * adapter, whose clicks go to the given listener. Named and multi-location filters show their own
 * items. Near-me, drawn-area and address filters each get one synthetic item labelled from a
 * string resource.
 */
package app.auction

import android.content.Context
import com.elriren.realestate.adondevivir.R
import ab.FilterItem
import app.search.AddressFilter
import app.search.CoordinatesFilter
import app.search.FilterEntry
import app.search.LocationsFilter
import app.search.NamedAreaFilter
import app.search.NamedLocationFilter
import app.search.PolygonFilter

class FilterAdapter3(context: Context, listener: FilterItemListener) : FilterChipAdapter(listener) {

    /**
     * The labels are read once from the constructor's context, so they keep that context's
     * language for the adapter's lifetime.
     */
    private val searchNearMeText = context.getString(R.string.search_near_me)
    private val drawSelectedText = context.getString(R.string.draw_selected)
    private val addressNearLocationText = context.getString(R.string.address_near_location)

    /**
     * The when has no else branch, so it must cover every FilterEntry subtype, and a new subtype
     * will not compile until it gets a branch here. A null filter submits an empty list, which
     * clears the chips.
     */
    fun updateFilters(filter: FilterEntry?) {
        val items = when (filter) {
            is NamedLocationFilter -> listOf(filter.location)
            is CoordinatesFilter -> listOf(object : FilterItem {
                override val name: String get() = searchNearMeText
                override val id: String get() = ""
            })

            is LocationsFilter -> filter.locations
            is NamedAreaFilter -> listOf(filter.location)
            is PolygonFilter -> listOf(object : FilterItem {
                override val name: String get() = drawSelectedText
                override val id: String get() = ""
            })

            is AddressFilter -> listOf(object : FilterItem {
                // The resource is used as a format pattern with the address as its argument, and
                // it is formatted again on each read of name.
                override val name: String get() = String.format(
                    addressNearLocationText,
                    filter.address
                )

                override val id: String get() = ""
            })

            null -> emptyList()
        }
        submitList(items)
    }
}
