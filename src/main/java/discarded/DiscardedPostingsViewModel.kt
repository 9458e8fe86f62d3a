package discarded

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.network.result.ResultStatus
import app.observers.CredentialsProvider
import com.elriren.realestate.db.PostingMini
import contactdata.ContactRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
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

    private val pages = MutableStateFlow(list.page.value)
    private val pageObserver = Observer<paging.PostingPage> { pages.value = it }

    /** The hidden postings loaded so far. */
    val errorItem: Flow<paging.PostingPage> = pages.filterNotNull()

    /** How many postings the user hid. */
    val discardedList: MutableLiveData<Int> get() = list.count

    /** The state of the last hide or show; FORBIDDEN when the backend refused it. */
    val discardedPosting = MediatorLiveData<ResultStatus?>()
    val discardedPostingObserver: LiveData<ResultStatus?> get() = discardedPosting

    val dialogSettings = DialogSettings()

    init {
        list.page.observeForever(pageObserver)
        list.refresh()
    }

    fun markDiscardedPosting(postingId: String) = setDiscarded(postingId, true)

    fun unmarkDiscardedPosting(postingId: String) = setDiscarded(postingId, false)

    fun addDiscarded(postingId: String) = setDiscarded(postingId, true)

    fun removeDiscarded(postingId: String) = setDiscarded(postingId, false)

    /** Shows the posting of a row again; the list is loaded anew once the backend agrees. */
    fun recoverDiscardedPosting(holder: RecyclerView.ViewHolder, posting: PostingMini) =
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
            if (response.isSuccessful()) list.refresh()
        }
    }

    override fun onCleared() {
        list.page.removeObserver(pageObserver)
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
