package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.search.SearchFilter
import com.elriren.realestate.db.BSRELocation
import listings.ListingsRepository

/**
 * Picking several places of the location tree: the places opened down to the current one
 * (locationStack), the children shown at that level, and the places chosen.
 */
class MultipleLocationsViewModel(val repository: ListingsRepository) : ViewModel() {

    val filter = MutableLiveData<SearchFilter>()
    val locationStack = MutableLiveData<List<BSRELocation>>(emptyList())
    val selectedLocations = MutableLiveData<List<BSRELocation>>(emptyList())

    val locations: LiveData<List<BSRELocation>> = Transformations.switchMap(locationStack) { stack ->
        Transformations.map(repository.locations(stack.lastOrNull()?.id)) { it.data.orEmpty() }
    }

    fun currentLocation(): BSRELocation? = locationStack.value?.lastOrNull()
}
