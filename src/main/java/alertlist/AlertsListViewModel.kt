package alertlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.detail.DetailInfo
import app.network.result.Resource
import app.search.SearchFilter
import listings.ListingsRepository
import paging.PostingListState
import viewmodels.mapData

/** The results of one of the user's alerts (currentAlertId), a page at a time. */
class AlertsListViewModel(val repository: ListingsRepository) : ViewModel(), app.listing.ui.PostingListAdapter2.PostingListener {

    private val filter = MediatorLiveData<SearchFilter>()
    private val state = PostingListState(repository.database, repository.appExecutors, "alert") { page -> Transformations.switchMap(filter) { repository.search(it, page) } }
    private var alertsSource: LiveData<*>? = null

    /** The backend's id of the alert: its search (the alert's postingId) is the one listed; an alert not found lists none. */
    var currentAlertId: String? = null
        set(value) {
            field = value
            alertsSource?.let { filter.removeSource(it) }
            val source = repository.remote.api.alerts()
            alertsSource = source
            filter.addSource(source) { response ->
                response.body?.firstOrNull { it.id == value }?.let { filter.value = SearchFilter.fromJson(it.postingId) }
                    ?: state.count.setValue(0)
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
