package app.listing.vm

import androidx.lifecycle.Observer
import app.search.FeatureSelection
import app.search.LocationsFilter
import app.search.NamedAreaFilter
import app.search.NamedLocationFilter
import app.search.SearchFilter

/**
 * Feeds SearchFilterViewModel.filterEvents with the summary of the chosen options: kind 0 when the
 * site's search configuration or the names of the options arrive, kind 1 when the filter changes.
 * Feature categories are keyed by their id, option sets and multiple choices by their key; the
 * texts are the chosen values' names.
 */
class FilterObserver(private val viewModel: SearchFilterViewModel, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val filter = (if (kind == 1) value as SearchFilter? else null) ?: viewModel.filterLiveData.value ?: return
        viewModel.filterEvents.value = viewModel.summaryOf(filter)
    }

    companion object {
        /** [name] gives the name of a chosen value from its key and id. */
        fun summaryOf(filter: SearchFilter, name: (String, String) -> String): FeatureSelection {
            val options = LinkedHashMap<String, String>()
            (filter.checkboxFeatures + filter.features + filter.multipleSelectionParameters).forEach { (key, values) ->
                if (values.isNotEmpty()) options[key] = values.map { name(key, it) }.sorted().joinToString(", ")
            }
            filter.parameters.filterKeys { '.' !in it || it.startsWith("development.") }
                .forEach { (key, value) -> options[key] = name(key, value) }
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
