package viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.detail.DetailInfo
import app.listing.ui.ResultsState
import app.network.result.Resource
import app.search.FilterEntry
import app.search.PolygonFilter
import app.search.SearchFilter
import app.tasks.RepositoryRunnable
import com.elriren.realestate.common.vo.ListingType
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.PostingMini
import com.elriren.realestate.db.PostingSort
import com.elriren.realestate.db.User
import com.elriren.realestate.listing.vo.PostingsResult
import listings.ListingsRepository
import paging.PostingListState
import posting.PostingRepository

/**
 * The search of the activity: the filter the screens share, its results a page at a time with
 * their state and counts, the recent searches and the filter kept for the next start
 * ("latest_serialized_filter"), and the likes of the result cards.
 */
class ListingViewModel(
    val alertRepository: PostingRepository,
    val repository: ListingsRepository,
    val app: Application
) : ViewModel(), app.listing.ui.PostingListAdapter2.PostingListener {

    /** Setting it (the same filter too) searches again; it is the search the results screens show (SearchFilter.current). */
    val searchFilter = object : MutableLiveData<SearchFilter>() {
        override fun setValue(value: SearchFilter?) {
            SearchFilter.current = value
            super.setValue(value)
        }
    }
    val searchFilterLiveData: MutableLiveData<SearchFilter> get() = searchFilter
    val currentSearchFilter: LiveData<SearchFilter> get() = searchFilter
    val filterState: LiveData<SearchFilter> get() = searchFilter

    /** The first page of results of each filter set, with the filter it answers. */
    val results: LiveData<Pair<SearchFilter, Resource<PostingsResult>>> =
        Transformations.switchMap(searchFilter) { filter ->
            Transformations.map(repository.search(filter)) { filter to it }
        }

    /** The results kept under the search's key, with the filter they answer (see showResults). */
    val resultsLiveData = MediatorLiveData<Pair<SearchFilter, List<PostingMini?>>>()
    private var shownResults: LiveData<PagedList<PostingMini>>? = null
    val statusLiveData = MediatorLiveData<ResultsState>()
    val postingCount = MutableLiveData<Int>()

    /** How many postings match the filter (all pages). */
    val resultCount = MutableLiveData<Int>()
    val shouldAppBarBeVisibleLiveData = MutableLiveData<Triple<Boolean, Int, Boolean>>()

    /** The orders the results can take (the sort sent to the backend), the first its default. */
    val actions: LiveData<List<PostingSort>> = MutableLiveData(listOf(
        PostingSort("relevance", app.getString(R.string.sort_relevance)),
        PostingSort("date_desc", app.getString(R.string.sort_date_desc)),
        PostingSort("price_asc", app.getString(R.string.sort_price_asc)),
        PostingSort("price_desc", app.getString(R.string.sort_price_desc)),
        PostingSort("area_asc", app.getString(R.string.sort_area_asc)),
        PostingSort("area_desc", app.getString(R.string.sort_area_desc))
    ))

    val user = MutableLiveData<Resource<User>>()
    val userLiveData: LiveData<Resource<User>>? get() = user

    /** The site's search configuration, fetched once the first screen asks for it. */
    val detailInfo: LiveData<DetailInfo> by lazy {
        Transformations.map(repository.config(false)) { it.data }
    }
    val detailInfoLiveData: LiveData<DetailInfo> get() = detailInfo

    private val preferences get() = repository.sharedPreferences

    init {
        statusLiveData.addSource(results) { (filter, resource) ->
            statusLiveData.value = when (resource) {
                is Resource.Loading -> ResultsState.LOADING
                is Resource.Success -> {
                    val page = resource.data
                    resultCount.value = page?.paging?.total ?: 0
                    showResults(filter, resultCount.value!!)
                    if (page?.result.isNullOrEmpty()) ResultsState.DONE_WITHOUT_RESULTS else ResultsState.DONE_WITHOUT_ERROR
                }
                else -> ResultsState.DONE_WITH_ERROR
            }
        }
    }

    /** Shows the results kept under the filter's key; reaching their end asks for the next page, until total. */
    private fun showResults(filter: SearchFilter, total: Int) {
        shownResults?.let { resultsLiveData.removeSource(it) }
        var asked = 1
        val endReached = object : PagedList.BoundaryCallback<PostingMini>() {
            override fun onItemAtEndLoaded(itemAtEnd: PostingMini) {
                val next = itemAtEnd.page + 1
                if (next <= asked || itemAtEnd.page * ListingsRepository.PAGE_SIZE >= total) return
                asked = next
                val request = repository.search(filter, next)
                resultsLiveData.addSource(request) {
                    if (it is Resource.Loading) return@addSource
                    resultsLiveData.removeSource(request)
                    // a failed page reaches the results' error state, whose reload searches again
                    if (it !is Resource.Success) {
                        asked = next - 1
                        statusLiveData.value = ResultsState.DONE_WITH_ERROR
                    }
                }
            }
        }
        val key = ListingsRepository.searchKey(filter)
        shownResults = LivePagedListBuilder(repository.database.postingDao().pageMinisBySearch(key), PostingListState.CONFIG)
            .setBoundaryCallback(endReached).build()
            // the paged list's empty placeholder, before it reads the cache, is not shown as the results
            .also { resultsLiveData.addSource(it) { list -> if (list.isNotEmpty() || total == 0) resultsLiveData.value = filter to list } }
    }

    /** Searches with the filter, keeps it for the next start and among the recent searches. */
    fun applyFilter(filter: SearchFilter) {
        saveFilter(filter)
        searchFilter.value = filter
    }

    /** The current filter (a for-sale one when none is set) looking where entry says. */
    fun applyFilter(entry: FilterEntry?) =
        applyFilter((searchFilter.value ?: SearchFilter(ListingType.FOR_SALE)).copy(locationFilter = entry))

    /** Searches in the area drawn on the map. */
    fun setPolygonFilter(polygon: PolygonFilter) = applyFilter(polygon)

    fun saveFilter(filter: SearchFilter) {
        preferences.edit().putString(SERIALIZED_FILTER_KEY, filter.toJson()).apply()
        repository.addRecentFilter(filter)
        repository.appExecutors.diskIO.execute(RepositoryRunnable(repository))
    }

    fun updateFilter(filter: SearchFilter) {
        searchFilter.value = filter
    }

    /** The kept filter searched again. */
    fun applySerializedFilter(serializedFilter: String) = applyFilter(keptFilter(serializedFilter))

    /** The kept filter; the wizard's marker stands for its search, of the type it kept. */
    private fun keptFilter(serializedFilter: String) =
        if (serializedFilter != ONBOARDING_MARKER) SearchFilter.fromJson(serializedFilter)
        else preferences.getString(SEARCH_TYPE_KEY, null).let { id ->
            repository.recentFilters.firstOrNull()?.takeIf { it.searchType.id == id }
                ?: SearchFilter(ListingType.values().firstOrNull { it.id == id } ?: ListingType.FOR_SALE)
        }

    /** Restores a kept filter (the last search, an alert's) and searches with it. */
    fun setSerializedFilter(serializedFilter: String) = updateFilter(keptFilter(serializedFilter))

    fun remove(filter: SearchFilter) = repository.removeRecentFilter(filter)

    fun setListingType(type: ListingType) {
        searchFilter.value = searchFilter.value?.copy(searchType = type) ?: SearchFilter(type)
    }

    override fun updateLikeState(postingId: String, liked: Boolean) {
        repository.appExecutors.diskIO.execute {
            repository.database.postingDao().setMiniFavorite(postingId, liked)
        }
    }

    /** Marks (isLiked) or unmarks the posting as a favourite; the value is the posting's id. */
    override fun requestLikeToggle(postingId: String, isLiked: Boolean): LiveData<Resource<String>> =
        Transformations.map(repository.setFavorite(postingId, isLiked)) { it.mapData { postingId } }

    override val isLoggedIn: Boolean get() = repository.authRepository.isLoggedIn()

    // The results' cards read it as the operation type searched, and show the rent price first
    // on a rent search.
    override val userId: String get() = searchFilter.value?.searchType?.id ?: ""

    override fun onRefresh() {
        searchFilter.value?.let { updateFilter(it) }
    }

    companion object {
        const val SERIALIZED_FILTER_KEY = "latest_serialized_filter"
        private const val ONBOARDING_MARKER = "onBoarding_successful"
        private const val SEARCH_TYPE_KEY = "last_filter_searchtype_id"
    }
}
