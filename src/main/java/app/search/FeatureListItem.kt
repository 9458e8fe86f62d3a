package app.search

import com.elriren.realestate.db.Feature

/** A row of the feature picker: a category title or a feature. */
sealed interface FeatureListItem

data class TitleItem(val title: String) : FeatureListItem

/** A feature, checked or not; query is the typed text to highlight. */
class FeatureItem(val feature: Feature, val query: String?, val isChecked: Boolean) :
    SelectedFilterEvent(feature), FeatureListItem {
    fun displayText(): String = feature.name

    override fun equals(other: Any?): Boolean =
        other is FeatureItem && other.feature == feature && other.query == query && other.isChecked == isChecked

    override fun hashCode(): Int = (feature.hashCode() * 31 + query.hashCode()) * 31 + isChecked.hashCode()
}
