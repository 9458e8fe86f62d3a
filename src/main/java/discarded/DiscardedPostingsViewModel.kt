package discarded

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import app.detail.DetailInfo
import app.network.result.Resource
import app.network.result.ResultStatus
import app.observers.CredentialsProvider
import com.elriren.realestate.db.PostingMini
import com.elriren.realestate.discarded.vo.Picture
import com.elriren.realestate.discarded.vo.Posting
import com.elriren.realestate.listing.vo.PostingsResult
import contactdata.ContactRepository
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import paging.PostingListState
import remote.RemoteRepository

/**
 * The postings the user hid: the hidden list a page at a time (errorItem, for the list screen),
 * hiding and showing again from the gallery and the list, and whether the undo dialog is due.
 */
class DiscardedPostingsViewModel(
    val contactRepository: ContactRepository,
    val authRepository: CredentialsProvider
) : ViewModel() {

    val list = PostingListState(contactRepository.database, contactRepository.executors, "discarded") { page -> contactRepository.discarded(page) }

    private var source: PagingSource<Int, Posting>? = null

    /** The site's configuration, read once: the units the other lists show features in. */
    private var config: DetailInfo? = null

    /** The hidden postings as the list screen shows them, a backend page at a time. */
    val errorItem: Flow<PagingData<Posting>> =
        Pager(PagingConfig(PostingListState.PAGE_SIZE)) { DiscardedSource().also { source = it } }.flow.cachedIn(viewModelScope)

    /** How many postings the user hid. */
    val discardedList: MutableLiveData<Int> get() = list.count

    /** The state of the last hide or show; FORBIDDEN when the backend refused it. */
    val discardedPosting = MediatorLiveData<ResultStatus?>()
    val discardedPostingObserver: LiveData<ResultStatus?> get() = discardedPosting

    val dialogSettings = DialogSettings()

    // the requests run whether or not a screen observes their state
    private val requests = Observer<ResultStatus?> {}

    init {
        discardedPosting.observeForever(requests)
        list.refresh()
    }

    override fun onCleared() {
        discardedPosting.removeObserver(requests)
    }

    fun markDiscardedPosting(postingId: String) = setDiscarded(postingId, true)

    fun unmarkDiscardedPosting(postingId: String) = setDiscarded(postingId, false)

    fun addDiscarded(postingId: String) = setDiscarded(postingId, true)

    fun removeDiscarded(postingId: String) = setDiscarded(postingId, false)

    /** Shows the posting of a row again; the lists are loaded anew once the backend agrees. */
    fun recoverDiscardedPosting(holder: RecyclerView.ViewHolder, posting: Posting) =
        removeDiscarded(posting.postingId)

    private fun setDiscarded(postingId: String, discarded: Boolean) {
        val api = RemoteRepository.create(authRepository).api
        val call = if (discarded) api.addDiscarded(postingId) else api.removeDiscarded(postingId)
        discardedPosting.addSource(call) { response ->
            discardedPosting.removeSource(call)
            discardedPosting.value = when {
                response.isSuccessful() -> ResultStatus.SUCCESS
                response.statusCode == 403 -> ResultStatus.FORBIDDEN
                else -> ResultStatus.ERROR
            }
            if (response.isSuccessful()) {
                // the results screen lowers its count for a hide, or searches again after a change made away from it
                authRepository.preferences.edit().putString("last_discarded_posting_status", if (discarded) "posting_discarded" else "posting_recovered").apply()
                list.refresh()
                source?.invalidate()
            }
        }
    }

    private inner class DiscardedSource : PagingSource<Int, Posting>() {
        override fun getRefreshKey(state: PagingState<Int, Posting>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Posting> {
            val number = params.key ?: 1
            val resource = withContext(Dispatchers.Main) { answer(contactRepository.discarded(number)) }
            val result = resource.data
            if (resource !is Resource.Success || result == null) return LoadResult.Error(IOException(PostingListState.statusOf(resource).name))
            val details = config ?: withContext(Dispatchers.Main) { answer(contactRepository.config()) }.data.also { config = it }
            val next = if (number * PostingListState.PAGE_SIZE < result.paging.total) number + 1 else null
            return LoadResult.Page(result.result.map { it.toPosting(details) }, null, next)
        }
    }

    /** The first answer of a request, once it is no longer loading. */
    private suspend fun <T> answer(request: LiveData<Resource<T>>): Resource<T> =
        suspendCancellableCoroutine { done ->
            request.observeForever(object : Observer<Resource<T>> {
                override fun onChanged(value: Resource<T>) {
                    if (value is Resource.Loading) return
                    request.removeObserver(this)
                    if (done.isActive) done.resume(value)
                }
            })
        }

    /** The undo dialog is shown the first time a posting is shown again, then no more. */
    inner class DialogSettings {
        fun shouldShowUndiscardDialog(): Boolean = !authRepository.preferences.getBoolean(DIALOG_KEY, false)

        fun onUndiscardDialogShown() {
            authRepository.preferences.edit().putBoolean(DIALOG_KEY, true).apply()
        }
    }

    companion object {
        private const val DIALOG_KEY = "undiscard_dialog_shown"
    }
}

/** A hidden posting from the list the backend answers, under the names the hidden list reads. */
private fun PostingMini.toPosting(details: DetailInfo?): Posting {
    val price = priceOperationTypes?.firstOrNull()?.prices?.firstOrNull()
    return Posting(
        description, id,
        Posting.Price(price?.let { Posting.Amount(it.amount?.toLongOrNull(), it.currency) }),
        Posting.Address(location?.address?.name, location?.location?.name, location?.location?.parent?.name),
        Posting.Publisher(publisher?.logoUrl()?.let { Posting.Logo(it) }, publisher?.premier, publisher?.publisherType?.id),
        discarded, pictures.orEmpty().map { Picture(it.url()) }, postingType?.postingType,
        features.orEmpty().map { Posting.Feature(it.featureType.id ?: "", it.value, it.featureType.name ?: "", details?.formatUnit(it)) },
        Posting.Publication(Posting.Plan(publication?.plan?.areas)), priceOperationTypes?.toMutableList(), contactInfo
    )
}
