/*
 * Loads a posting's contact data from alertRemote into three mediators. Each load calls
 * alertRemote.contactInfo anew and returns that request for the caller to observe. A mediator only
 * receives values while something observes it.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.network.result.Resource
import app.network.result.ResultStatus
import com.elriren.realestate.common.vo.BSREContactInfo
import com.elriren.realestate.db.BSREPosting
import posting.AlertRemote

/** How a posting's advertiser can be reached: the contact info and the ways offered (phone types, EMAIL). */
class ContactInfoViewModel(val alertRemote: AlertRemote) : ViewModel() {

    val contactInfo = MediatorLiveData<BSREContactInfo?>()
    val contactOptions = MediatorLiveData<List<String>>()

    /** SUCCESS once contactInfo holds the loaded info, ERROR when it could not be loaded. */
    val status = MediatorLiveData<ResultStatus>()

    fun loadContactInfo(postingId: String, loggedIn: Boolean): LiveData<Resource<BSREPosting>> {
        val request = alertRemote.contactInfo(postingId)
        contactInfo.addSource(request) { if (it is Resource.Success) contactInfo.value = it.data?.contactInfo }
        // This also writes contactInfo, so a screen that observes only status finds contactInfo
        // filled when SUCCESS arrives. Any settled resource that is not a Success sets ERROR.
        status.addSource(request) {
            if (it is Resource.Success) contactInfo.value = it.data?.contactInfo
            if (it !is Resource.Loading) status.value = if (it is Resource.Success) ResultStatus.SUCCESS else ResultStatus.ERROR
        }
        return request
    }

    fun loadContactOptions(postingId: String, loggedIn: Boolean): LiveData<Resource<BSREPosting>> {
        val request = alertRemote.contactInfo(postingId)
        // Waits until the resource is past Loading, then lists the distinct non-null phone types
        // in first-seen order and adds "EMAIL" when any email exists. Types A, A, B plus one email
        // give [A, B, EMAIL]; no data gives an empty list.
        contactOptions.addSource(request) { resource ->
            if (resource !is Resource.Loading) contactOptions.value = resource.data?.contactInfo?.let { info ->
                info.phone.orEmpty().mapNotNull { it.type }.distinct() + (if (info.emails.isNullOrEmpty()) emptyList() else listOf("EMAIL"))
            }.orEmpty()
        }
        return request
    }
}
