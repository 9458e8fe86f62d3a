package app.search.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.detail.DetailInfo
import app.network.result.Resource
import listings.ListingsRepository

/**
 * The site's search configuration (currencies, units, prices, feature names); kept by the
 * repository, fetched again only when refresh or when none is kept. Failures also go to errorHandler.
 */
class FacetsLoader(
    repository: ListingsRepository,
    refresh: Boolean,
    errorHandler: (Resource<*>) -> Unit
) {
    val loaderResponse: LiveData<Resource<DetailInfo>> = MediatorLiveData<Resource<DetailInfo>>().apply {
        addSource(repository.config(refresh)) {
            if (it !is Resource.Success && it !is Resource.Loading) errorHandler(it)
            value = it
        }
    }
}
