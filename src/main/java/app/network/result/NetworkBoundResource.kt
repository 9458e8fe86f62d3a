package app.network.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * A value read from the database and refreshed from the backend: result first shows Loading with
 * the stored value, then fetches when shouldFetch says so, saves the answer on diskIO and shows
 * the stored value again as Success; a failed answer shows the typed failure (see ResponseMapper).
 * Without a table of its own, the answer is kept in memory and shown as it came.
 * The work starts when result is first read, after the subclass is built.
 */
abstract class NetworkBoundResource<ResultType, RequestType>(val appExecutors: AppExecutors) {

    private val saved = MutableLiveData<ResultType?>(null)

    val executors: AppExecutors get() = appExecutors

    val result: MediatorLiveData<Resource<ResultType>> by lazy {
        MediatorLiveData<Resource<ResultType>>().also { start(it) }
    }

    private fun start(result: MediatorLiveData<Resource<ResultType>>) {
        result.value = Resource.Loading(null)
        val dbSource = loadFromDb() ?: saved
        result.addSource(dbSource) { data ->
            result.removeSource(dbSource)
            if (shouldFetch(data)) {
                fetchFromNetwork(result, dbSource)
            } else {
                result.addSource(dbSource, ResultForwarder(self(), 0))
            }
        }
    }

    private fun fetchFromNetwork(result: MediatorLiveData<Resource<ResultType>>, dbSource: LiveData<ResultType?>) {
        val apiResponse = createCall()
        result.addSource(dbSource, ResultForwarder(self(), 1))
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            result.removeSource(dbSource)
            if (response.isSuccessful()) {
                appExecutors.diskIO.execute(DelayedResponseTask(self(), response, 0))
            } else {
                onFetchFailed()
                result.addSource(dbSource, ResponseMapper(self(), response, 0))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun self() = this as NetworkBoundResource<Any?, Any?>

    fun setValue(newValue: Resource<ResultType>) {
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> = result

    /** Stores the answer; without a table, it is kept for loadFromDb. */
    @Suppress("UNCHECKED_CAST")
    open fun saveCallResult(item: RequestType?) {
        saved.postValue(item as ResultType?)
    }

    open fun shouldFetch(data: ResultType?): Boolean = true

    @Suppress("UNCHECKED_CAST")
    open fun loadFromDb(): LiveData<ResultType?>? = saved

    open fun onFetchFailed() {}

    abstract fun createCall(): LiveData<ApiResponse<RequestType>>
}
