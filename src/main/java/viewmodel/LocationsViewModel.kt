/*
 * Turns a parent id into its child locations. Each value set on parent makes switchMap call
 * repository.locations with it and follow only the newest request, and locations is fed from that
 * resource through a SwitchingObserver.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.listing.ListingLocation
import app.network.result.Resource
import app.network.result.SwitchingObserver
import com.elriren.realestate.db.BSRELocation
import listings.ListingsRepository

/** The locations under a parent (the first level without one) as listing locations. */
class LocationsViewModel(repository: ListingsRepository) : ViewModel() {

    val parent = MutableLiveData<String?>()

    val locationsFromParent: LiveData<Resource<List<BSRELocation>>> =
        Transformations.switchMap(parent) { repository.locations(it) }

    val locations = MediatorLiveData<List<ListingLocation>>().also {
        it.addSource(locationsFromParent, SwitchingObserver(this, locationsFromParent))
    }

    /**
     * Keeps only the BSRELocation elements, in order, and wraps each one in a ListingLocation. A
     * null list gives an empty result, and [loc, null] gives one row.
     */
    fun mapLocations(list: List<*>?): List<ListingLocation> =
        list.orEmpty().filterIsInstance<BSRELocation>().map(::ListingLocation)
}
