package alertlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.detail.DetailInfo
import app.network.result.Resource
import app.search.SearchFilter
import listings.ListingsRepository
import paging.PostingListState
import viewmodels.mapData

/** The results of one alert or recent search kept on the device (currentAlertId), a page at a time. */
class AlertsListViewModel(val repository: ListingsRepository) : ViewModel(), app.listing.ui.PostingListAdapter2.PostingListener {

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

    /** The search config the cards read their feature names from. */
    val listings: LiveData<DetailInfo> by lazy { Transformations.map(repository.config(false)) { it.data } }

    fun listingState(): PostingListState = state

    init {
        state.refresh()
    }

    override fun updateLikeState(postingId: String, liked: Boolean) = state.setFavorite(postingId, liked)

    override fun requestLikeToggle(postingId: String, isLiked: Boolean): LiveData<Resource<String>> =
        Transformations.map(repository.setFavorite(postingId, isLiked)) { it.mapData { postingId } }

    override val isLoggedIn: Boolean get() = repository.authRepository.isLoggedIn()

    override val userId: String get() = repository.authRepository.getUserId() ?: ""

    override fun onRefresh() = state.refresh()
}
