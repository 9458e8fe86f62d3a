package app.search

import com.elriren.realestate.db.Feature

/** What the filter view model tells the filter screens (SearchFilterViewModel.filterEvents). */
sealed interface FilterEvent

/** A feature row the user tapped. */
open class SelectedFilterEvent(val value: Feature) : FilterEvent

/** A group of property types the filter matches (onboarding page two shows a check on it). */
data class PropertyTypeGroupEvent(val group: String) : FilterEvent

/**
 * The chosen options as text, one entry per feature category id ("1" services, "2" room types,
 * "3" exterior, "4" general, "100", "101" areas) or option key ("multimedia", "publisher_type",
 * "publication_date", "age_ranges", "development.project_stages" ...); "" when none.
 */
data class FeatureSelection(
    val propertyType: String = "",
    val locations: String = "",
    val options: Map<String, String> = emptyMap()
) : FilterEvent {
    val propertyTypes: String get() = propertyType
    val text: String get() = propertyType
    val query: String get() = propertyType
    val summary: String get() = propertyType
    val selectedOptions: String get() = propertyType
    val optionsSelected: String get() = options.values.filter { it.isNotEmpty() }.joinToString(", ")
    val extraOptions: Map<String, String> get() = options
    val values: Map<String, String> get() = options
    val extraFilters: Map<String, String> get() = options
    val features: Map<String, String> get() = options
    val optionsById: Map<String, String> get() = options

    fun optionsFor(key: String): String = options[key] ?: ""
    fun isSelected(key: String): String = optionsFor(key)
    fun selectedFor(key: String): String = optionsFor(key)
    fun getOption(key: String): String = optionsFor(key)
}
