package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.listing.ListingLocation
import app.network.result.Resource
import com.elriren.realestate.db.BSRELocation
import com.elriren.realestate.db.SuggestedLocation
import listings.ListingsRepository
import rb.SuggestedLocationItem

/** The places matching what the user types; the address search asks from three letters on. */
class SuggestedLocationsViewModel(val repository: ListingsRepository) : ViewModel() {

    private val query = MutableLiveData<String>()

    val locations: LiveData<Resource<List<SuggestedLocation>>> = Transformations.switchMap(query) { repository.suggestions(it) }

    /** The places found as the address search lists them, the typed text marked (null until they arrive). */
    val suggestedLocations: LiveData<List<SuggestedLocationItem>?> = Transformations.map(locations) { resource ->
        resource.data?.map { SuggestedLocationItem(it, query.value) }
    }

    /** The places found, as the several-locations screen lists them (null until they arrive). */
    val suggestions: LiveData<List<ListingLocation>?> = Transformations.map(locations) { resource ->
        resource.data?.map { ListingLocation(BSRELocation(it.id, it.name)) }
    }

    fun searchLocations(text: String) {
        if (query.value != text) query.value = text
    }

    fun search(text: String) = searchLocations(text)

    fun loadSuggestions(text: String) {
        if (text.length >= 3) searchLocations(text)
    }
}
