package app.listing.vm

import androidx.lifecycle.Observer
import app.search.FeatureSelection
import app.search.LocationsFilter
import app.search.NamedAreaFilter
import app.search.NamedLocationFilter
import app.search.SearchFilter

/**
 * Feeds SearchFilterViewModel.filterEvents with the summary of the chosen options: kind 0 when the
 * site's search configuration arrives, kind 1 when the filter changes. Feature categories are keyed
 * by their id, option sets and multiple choices by their key; the texts are the chosen values.
 */
class FilterObserver(private val viewModel: SearchFilterViewModel, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val filter = (if (kind == 1) value as SearchFilter? else null) ?: viewModel.filterLiveData.value ?: return
        viewModel.filterEvents.value = summaryOf(filter)
    }

    companion object {
        fun summaryOf(filter: SearchFilter): FeatureSelection {
            val options = LinkedHashMap<String, String>()
            (filter.checkboxFeatures + filter.features + filter.multipleSelectionParameters).forEach { (key, values) ->
                if (values.isNotEmpty()) options[key] = values.sorted().joinToString(", ")
            }
            filter.parameters.filterKeys { '.' !in it || it.startsWith("development.") }
                .forEach { (key, value) -> options[key] = value }
            val locations = when (val entry = filter.locationFilter) {
                is NamedLocationFilter -> entry.location.name
                is LocationsFilter -> entry.locations.joinToString(", ") { it.name }
                is NamedAreaFilter -> entry.area.name
                else -> ""
            }
            return FeatureSelection(filter.realEstateTypes.joinToString(", "), locations, options)
        }
    }
}
