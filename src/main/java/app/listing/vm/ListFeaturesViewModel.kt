package app.listing.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.result.Resource
import app.search.FeatureItem
import app.search.FeatureListItem
import com.elriren.realestate.db.Feature
import com.elriren.realestate.listing.vo.PostingsResult
import listings.ListingsRepository
import java.text.Normalizer

/**
 * The feature picker of one category: the category's features from the facets of the current
 * search, narrowed by the typed text (accents ignored), with the checked ones; apply is enabled
 * once the checked set differs from the one the screen opened with.
 */
class ListFeaturesViewModel(
    val repository: ListingsRepository,
    val app: Application
) : ViewModel() {

    val categoryId = MutableLiveData<String>()
    val resultsMediator = MediatorLiveData<Resource<PostingsResult>>()
    val selectedIds: MutableSet<String> = HashSet()
    val selectedFeatures = MutableLiveData<Set<String>>()
    val searchText = MutableLiveData<String>()

    val featureList = MediatorLiveData<List<FeatureListItem>>()
    val isApplyEnabled = MediatorLiveData<Boolean>()

    init {
        listOf(categoryId, resultsMediator, selectedFeatures, searchText).forEach { source ->
            featureList.addSource(source) { featureList.value = features() }
        }
        isApplyEnabled.addSource(selectedFeatures) { isApplyEnabled.value = it != selectedIds }
    }

    private fun features(): List<FeatureListItem> {
        val category = categoryId.value ?: return emptyList()
        val query = searchText.value?.takeIf { it.isNotBlank() }
        val checked = selectedFeatures.value ?: selectedIds
        return resultsMediator.value?.data?.facets.orEmpty()
            .filter { it.key == category }
            .flatMap { it.values }
            .filter { query == null || plain(it.label ?: it.id).contains(plain(query)) }
            .map { FeatureItem(Feature(it.id, it.label ?: it.id, category), query, it.id in checked) }
    }

    private fun plain(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase()
}
