package alertlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.search.SearchFilter
import listings.ListingsRepository
import paging.PostingListState

/** The results of one alert or recent search kept on the device (currentAlertId), a page at a time. */
class AlertsListViewModel(val repository: ListingsRepository) : ViewModel() {

    private val filter = MutableLiveData<SearchFilter>()
    private val state = PostingListState(repository.database, repository.appExecutors, "alert") { page -> Transformations.switchMap(filter) { repository.search(it, page) } }

    var currentAlertId: String? = null
        set(value) {
            field = value
            val id = value?.toIntOrNull() ?: return
            repository.appExecutors.diskIO.execute {
                repository.database.alertDao().findById(id)?.let { filter.postValue(SearchFilter.fromJson(it.json)) }
            }
        }

    val listings: LiveData<SearchFilter> get() = filter

    fun listingState(): PostingListState = state

    init {
        state.refresh()
    }
}
