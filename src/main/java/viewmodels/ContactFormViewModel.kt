package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.result.Resource
import com.elriren.realestate.common.vo.BSRELeadMessage
import com.elriren.realestate.common.vo.LeadType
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

    /** The answer of the last lead sent here. */
    val result = MediatorLiveData<Resource<BSRELeadMessage>>()
    val contactResult: LiveData<Resource<BSRELeadMessage>> get() = result

    val status: Int get() = repository.getState()

    fun getState(): Int = repository.getState()

    fun getContactState(): Int = repository.getState()

    /** A lead on the posting with the stored contact data; email, when given, replaces theirs. */
    fun send(postingId: String, leadType: LeadType, email: String?): LiveData<Resource<BSRELeadMessage>> =
        track(repository.sendLead(postingId, leadType, email))

    fun sendContactRequest(postingId: String, request: ContactRequest): LiveData<Resource<BSRELeadMessage>> =
        track(repository.sendContactRequest(postingId, request))

    /** The same lead to several postings. */
    fun sendMultiLead(postingIds: List<String>, request: ContactRequest): LiveData<Resource<BSRELeadMessage>> =
        track(repository.sendMultiLead(postingIds, request))

    private fun track(request: LiveData<Resource<BSRELeadMessage>>): LiveData<Resource<BSRELeadMessage>> {
        result.addSource(request) { result.value = it }
        return request
    }
}
