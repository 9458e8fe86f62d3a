package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.result.Resource
import com.elriren.realestate.common.vo.BSRELeadMessage
import com.elriren.realestate.common.vo.LeadType
import com.elriren.realestate.db.User
import contactdata.ContactRepository
import com.elriren.realestate.listing.data.repos.ContactRequest
import posting.PostingRepository

/**
 * The contact form of a posting (one lead) or of several (multi-lead): what the user types, the
 * answer of the last lead sent and the lead state the screens read and clear (1 pending, 2 sent).
 */
class ContactFormViewModel(val repository: PostingRepository) : ViewModel() {

    val message = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val email = MutableLiveData<String>()

    /** The signed-in user (none for a guest), whose data fills the forms. */
    val user: LiveData<Resource<User>>? by lazy {
        if (repository.authRepository.isLoggedIn()) repository.user() else MutableLiveData(Resource.Success<User>(null))
    }
    val result: LiveData<Resource<User>>? get() = user
    val contactResult: LiveData<Resource<User>>? get() = user

    /** Where the contact data typed in the forms is kept. */
    val contactRepository: ContactRepository
        get() = ContactRepository(repository.authRepository, repository.database, repository.sharedPreferences)

    /** Whether a lead is on its way, for the forms' progress indicator. */
    val progress = Progress()

    /** The lead state (1 pending, 2 sent), cleared once a screen has handled the answer. */
    val request = LeadRequest(repository)
    val leadRequest: LeadRequest get() = request
    val contactEvent: LeadRequest get() = request

    /** The answer of the last lead sent here. */
    val leadResult = MediatorLiveData<Resource<BSRELeadMessage>>()

    val status: Int get() = repository.getState()

    /** The email a lead goes with: the one typed before, else the account's. */
    fun getEmail(): String? = repository.getEmail()

    fun getState(): Int = repository.getState()

    fun getContactState(): Int = repository.getState()

    /** A lead on the posting with the stored contact data; email, when given, replaces theirs. */
    fun send(postingId: String, leadType: LeadType, email: String?): LiveData<Resource<BSRELeadMessage>> =
        track(repository.sendLead(postingId, leadType, email))

    fun send(postingId: String?, request: ContactRequest): LiveData<Resource<BSRELeadMessage>> =
        sendContactRequest(postingId.orEmpty(), request)

    fun sendContactRequest(postingId: String, request: ContactRequest): LiveData<Resource<BSRELeadMessage>> =
        track(repository.sendContactRequest(postingId, request))

    /** The same lead to several postings. */
    fun sendMultiLead(postingIds: List<String>, request: ContactRequest): LiveData<Resource<BSRELeadMessage>> =
        track(repository.sendMultiLead(postingIds, request))

    private fun track(request: LiveData<Resource<BSRELeadMessage>>): LiveData<Resource<BSRELeadMessage>> {
        leadResult.addSource(request) {
            progress.value = it is Resource.Loading
            leadResult.value = it
        }
        return request
    }

    class Progress : MutableLiveData<Boolean>(false) {
        fun hide() {
            value = false
        }
    }

    class LeadRequest(private val repository: PostingRepository) {
        fun reset() = repository.resetState()

        fun clear() = reset()
    }
}
