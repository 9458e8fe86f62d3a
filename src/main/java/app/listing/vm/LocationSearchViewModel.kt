package app.listing.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.listing.ui.LiveDataObserver
import listings.ListingsRepository

/** The location search: the locations found for the text typed, then the recent searches' ones. */
class LocationSearchViewModel(repository: ListingsRepository) : ViewModel() {

    val query = MutableLiveData<String>()

    val locations: LiveData<List<Any>?> = Transformations.switchMap(query) { text ->
        Transformations.map(repository.suggestions(text)) { it.data }
    }

    val recent: LiveData<List<Any>> = MutableLiveData(repository.recentFilters.mapNotNull { it.locationFilter }.distinct())

    val items = MediatorLiveData<List<Any>>().also { result ->
        result.addSource(locations, LiveDataObserver(result, this, locations, recent))
        result.addSource(recent, LiveDataObserver(result, this, locations, recent))
    }

    /** The locations found first; a recent one already among them is not repeated. */
    fun buildLocationItems(locations: List<Any>?, recent: List<Any>?): List<Any> =
        locations.orEmpty() + recent.orEmpty().filterNot { it in locations.orEmpty() }
}
