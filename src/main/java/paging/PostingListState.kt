package paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import app.network.result.AppExecutors
import app.network.result.Resource
import app.network.result.ResultStatus
import com.elriren.realestate.db.PostingMini
import com.elriren.realestate.db.REDb
import com.elriren.realestate.listing.vo.PostingsResult

/**
 * A list of the user's postings (favourites, viewed, contacted, hidden, an alert's results)
 * loaded from the backend a page at a time (kept in the posting cache under key) and shown as a
 * paged list that asks for the next page when its end is reached. The screens read
 * how many it has, the state of the last request and the list under their own names (count,
 * status, page in this order).
 */
class PostingListState(
    private val database: REDb,
    private val executors: AppExecutors,
    private val key: String,
    private val fetch: (page: Int) -> LiveData<Resource<PostingsResult>>
) {

    val count = MutableLiveData<Int>()
    val status = MutableLiveData<ResultStatus>()
    val page = MutableLiveData<PostingPage>()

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

    private val endReached = object : PagedList.BoundaryCallback<PostingMini>() {
        override fun onItemAtEndLoaded(itemAtEnd: PostingMini) = loadMore()
    }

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
                val dao = database.postingDao()
                if (number == 1) dao.deleteMiniBySearch(key)
                dao.insertMinis(result.result.map { it.copy(search = key, page = number) })
                val before = if (number == 1) emptyList() else page.value.orEmpty().filterNotNull()
                val list = build(before + result.result)
                executors.mainThread.execute {
                    loaded = number
                    total = result.paging.total
                    count.value = total
                    page.value = list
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

    /** A like done on a card shows in the list: the loaded postings are shown again with its new state. */
    fun setFavorite(postingId: String, liked: Boolean) {
        val items = page.value?.filterNotNull() ?: return
        executors.diskIO.execute {
            database.postingDao().setMiniFavorite(postingId, liked)
            val list = build(items.map { if (it.id == postingId) it.copy(favorite = liked) else it })
            executors.mainThread.execute { page.value = list }
        }
    }

    // paging 3's build() blocks until the fetch executor has run the first load: not the calling thread
    private fun build(items: List<PostingMini>): PostingPage = PagedList.Builder(ListSource(items), CONFIG)
        .setFetchExecutor(executors.networkIO)
        .setNotifyExecutor(executors.mainThread)
        .setBoundaryCallback(endReached)
        .build()

    private fun stop() {
        listener?.let { source?.removeObserver(it) }
        source = null
        listener = null
    }

    /** The postings loaded so far, as the paged list reads them. */
    private class ListSource(private val items: List<PostingMini>) : PositionalDataSource<PostingMini>() {
        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<PostingMini>) {
            val start = computeInitialLoadPosition(params, items.size)
            callback.onResult(items.subList(start, start + computeInitialLoadSize(params, start, items.size)), start, items.size)
        }

        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<PostingMini>) =
            callback.onResult(items.subList(params.startPosition, minOf(items.size, params.startPosition + params.loadSize)))
    }

    companion object {
        const val PAGE_SIZE = 20
        private val CONFIG = PagedList.Config.Builder().setPageSize(PAGE_SIZE).setEnablePlaceholders(false).build()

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
