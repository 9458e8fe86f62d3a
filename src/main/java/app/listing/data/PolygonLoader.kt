/*
 * Relays each Resource of the repository's polygon call for locationId through a MediatorLiveData,
 * which subscribes as soon as the loader is built.
 */
package app.listing.data

import androidx.lifecycle.MediatorLiveData
import app.network.result.Resource
import com.elriren.realestate.common.vo.Polygon
import posting.PostingRepository

/** The outline of a location; failures also go to errorHandler. */
class PolygonLoader(
    repository: PostingRepository,
    locationId: String,
    errorHandler: (Resource<*>) -> Unit
) {
    val loaderResponse = MediatorLiveData<Resource<Polygon>>().apply {
        val source = repository.polygon(locationId)
        addSource(source) {
            // Any state but Success or Loading counts as a failure, and the handler runs before
            // the value is set.
            if (it !is Resource.Success && it !is Resource.Loading) errorHandler(it)
            value = it
        }
    }
}
