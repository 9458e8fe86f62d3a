package paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.network.result.AppExecutors
import app.network.result.Resource
import app.network.result.ResultStatus
import com.elriren.realestate.db.PostingMini
import com.elriren.realestate.db.REDb
import com.elriren.realestate.listing.vo.PostingsResult

/**
 * A list of the user's postings (favourites, viewed, contacted, hidden, an alert's results)
 * loaded from the backend a page at a time (kept in the posting cache under key) and read back from
 * the cache as a paged list that asks for the next page when its end is reached. The screens read
 * how many it has, the state of the last request and the list under their own names (count,
 * status, page in this order).
 */
class PostingListState(
    private val database: REDb,
    private val executors: AppExecutors,
    private val key: String,
    private val fetch: (page: Int) -> LiveData<Resource<PostingsResult>>
) {

    private val endReached = object : PagedList.BoundaryCallback<PostingMini>() {
        override fun onItemAtEndLoaded(itemAtEnd: PostingMini) = loadMore()
    }

    val count = MutableLiveData<Int>()
    val status = MutableLiveData<ResultStatus>()
    /** The postings kept under key: the favourites still liked, the hidden ones still hidden, all of the others. */
    val page: LiveData<PostingPage> = LivePagedListBuilder(database.postingDao().run {
        when (key) {
            "favorites" -> pageFavoriteMinis(key, true)
            "discarded" -> pageDiscardedMinis(key, true)
            else -> pageMinisBySearch(key)
        }
    }, CONFIG).setFetchExecutor(executors.networkIO).setBoundaryCallback(endReached).build()

    val first: LiveData<Int> get() = count
    val second: LiveData<ResultStatus> get() = status
    val third: LiveData<PostingPage> get() = page
    val pages: LiveData<Int> get() = count
    val loading: LiveData<ResultStatus> get() = status
    val error: LiveData<PostingPage> get() = page
    val data: LiveData<Int> get() = count
    val loadState: LiveData<ResultStatus> get() = status
    val errorState: LiveData<PostingPage> get() = page
    val result: LiveData<Int> get() = count
    val empty: LiveData<ResultStatus> get() = status

    private var source: LiveData<Resource<PostingsResult>>? = null
    private var listener: Observer<Resource<PostingsResult>>? = null
    private var loaded = 0
    private var total = 0

    /** Loads the first page again, dropping what was loaded. */
    fun refresh() = load(1)

    /** Loads the page after the last one loaded, when there is one. */
    fun loadMore() {
        if (loaded > 0 && loaded * PAGE_SIZE < total && status.value != ResultStatus.LOADING) load(loaded + 1)
    }

    /** The request is followed until it answers, whether or not a screen observes the list. */
    private fun load(number: Int) {
        stop()
        val request = fetch(number)
        val observer = Observer<Resource<PostingsResult>> { resource ->
            if (resource is Resource.Loading) {
                status.value = ResultStatus.LOADING
                return@Observer
            }
            stop()
            val result = resource.data
            if (resource !is Resource.Success || result == null) {
                status.value = statusOf(resource)
                return@Observer
            }
            executors.diskIO.execute {
                keepPage(database, key, number, result.result)
                executors.mainThread.execute {
                    loaded = number
                    total = result.paging.total
                    count.value = total
                    status.value = ResultStatus.SUCCESS
                }
            }
        }
        source = request
        listener = observer
        request.observeForever(observer)
    }

    /** Loads again what failed: the first page when none is loaded yet, else the next one. */
    val retry: () -> Unit = { if (loaded == 0) refresh() else loadMore() }

    /** A like done on a card shows in the list, which reads it back from the cache. */
    fun setFavorite(postingId: String, liked: Boolean) =
        executors.diskIO.execute { database.postingDao().setMiniFavorite(postingId, liked) }

    private fun stop() {
        listener?.let { source?.removeObserver(it) }
        source = null
        listener = null
    }

    companion object {
        const val PAGE_SIZE = 20
        val CONFIG: PagedList.Config = PagedList.Config.Builder().setPageSize(PAGE_SIZE).setEnablePlaceholders(false).build()

        /** Keeps page [number] of postings in the cache under [key]; the first page replaces what the key held. */
        fun keepPage(database: REDb, key: String, number: Int, postings: List<PostingMini>) = database.runInTransaction {
            val dao = database.postingDao()
            if (number == 1) dao.deleteMiniBySearch(key)
            dao.insertMinis(postings.map { it.copy(search = key, page = number) })
        }

        fun statusOf(resource: Resource<*>): ResultStatus = when (resource) {
            is Resource.Success -> ResultStatus.SUCCESS
            is Resource.Loading -> ResultStatus.LOADING
            is Resource.Offline, is Resource.NoConnection, is Resource.NetworkError -> ResultStatus.OFFLINE
            is Resource.Unauthorized -> ResultStatus.UNAUTHORIZED
            is Resource.Maintenance -> ResultStatus.MAINTENANCE
            is Resource.SlowNetwork, is Resource.Timeout -> ResultStatus.SLOW_NETWORK
            is Resource.BadRequest, is Resource.FieldError -> ResultStatus.BAD_REQUEST
            else -> ResultStatus.ERROR
        }
    }
}
