package posting

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.events.AnalyticsTracker
import app.network.result.ApiResponse
import app.network.result.NetworkBoundResource
import app.network.result.Resource
import app.observers.CredentialsProvider
import app.repository.ReportRequest
import app.search.SearchFilter
import android.app.Application
import com.elriren.realestate.common.vo.BSRELeadMessage
import com.elriren.realestate.common.vo.LeadType
import com.elriren.realestate.common.vo.Polygon
import com.elriren.realestate.common.vo.PostingDisclaimer
import com.elriren.realestate.common.vo.ReportType
import com.elriren.realestate.db.BSREPosting
import com.elriren.realestate.db.REDb
import com.elriren.realestate.db.User
import com.elriren.realestate.listing.data.repos.ContactRequest
import com.elriren.realestate.listing.vo.PostingsResult
import listings.ListingsRepository
import model.AlertItem
import remote.RemoteRepository
import repository.EditPasswordUserRequest
import session.SessionManager
import support.NetworkClient

/**
 * A posting and what the user does with it: its detail (kept in the posting cache), leads and
 * the contact data they carry, reports, alerts, the user's profile, password and notification
 * settings, and the result counts of the filter being edited.
 */
class PostingRepository(
    val app: Application,
    val database: REDb,
    val networkClient: NetworkClient,
    val remote: RemoteRepository,
    val session: SessionManager,
    val sharedPreferences: SharedPreferences,
    val authRepository: CredentialsProvider,
    val settings: AnalyticsTracker
) {
    val appExecutors get() = networkClient.executors
    val executors get() = networkClient.executors

    val errorHandler: (Resource<*>) -> Unit = { Log.w("PostingRepository", "request failed: $it") }

    private val api get() = remote.api

    /** The posting from the cache at once, then as the backend has it now. */
    fun posting(postingId: String): LiveData<Resource<BSREPosting>> =
        object : NetworkBoundResource<BSREPosting, BSREPosting>(appExecutors) {
            override fun loadFromDb() = database.postingDao().findPosting(postingId)

            override fun createCall() = api.posting(postingId)

            override fun saveCallResult(item: BSREPosting?) {
                item?.let { database.postingDao().insertPosting(it) }
            }
        }.asLiveData()

    /** The result count and facets of a filter being edited. */
    fun getCurrentFacets(filter: SearchFilter): LiveData<Resource<PostingsResult>> =
        call { api.facets("postings/facets?" + ListingsRepository.queryOf(filter)) }

    fun polygon(locationId: String): LiveData<Resource<Polygon>> = call { api.polygon(locationId) }

    /** The email the user contacts with: the stored one, else the session's. */
    fun getEmail(): String? = sharedPreferences.getString(EMAIL_KEY, null) ?: authRepository.getEmail()

    fun savedEmail(): String = getEmail() ?: ""

    /** Keeps the contact data the leads are sent with. */
    fun saveUserInfo(name: String?, email: String?, phone: String?) {
        sharedPreferences.edit().putString(NAME_KEY, name).putString(EMAIL_KEY, email).putString(PHONE_KEY, phone).apply()
    }

    fun getName(): String? = sharedPreferences.getString(NAME_KEY, null)

    fun getPhone(): String? = sharedPreferences.getString(PHONE_KEY, null)

    /**
     * Sends a lead with the stored contact data; the message names the channel. While it is
     * sent the lead state is 1 (pending), after a success 2; the screens read and clear it.
     */
    fun sendLead(postingId: String, leadType: LeadType, email: String?): LiveData<Resource<BSRELeadMessage>> {
        val request = ContactRequest(email ?: savedEmail(), leadType.name, getName() ?: "", getPhone() ?: "", true)
        return sendContactRequest(postingId, request)
    }

    fun sendContactRequest(postingId: String, request: ContactRequest): LiveData<Resource<BSRELeadMessage>> {
        setLeadState(PENDING)
        return object : NetworkBoundResource<BSRELeadMessage, BSRELeadMessage>(appExecutors) {
            override fun createCall() = api.sendLead(postingId, request)

            override fun saveCallResult(item: BSRELeadMessage?) {
                setLeadState(SENT)
                super.saveCallResult(item)
            }
        }.asLiveData()
    }

    /** One lead to several postings. */
    fun sendMultiLead(postingIds: List<String>, request: ContactRequest): LiveData<Resource<BSRELeadMessage>> = call {
        api.sendMultiLead(mapOf("postingIds" to postingIds, "email" to request.email, "name" to request.name,
            "phone" to request.phone, "message" to request.message, "updates_user" to request.remember))
    }

    private fun setLeadState(state: Int) = sharedPreferences.edit().putInt(LEAD_STATE_KEY, state).apply()

    fun getState(): Int = sharedPreferences.getInt(LEAD_STATE_KEY, NONE)

    fun resetState() = setLeadState(NONE)

    fun getPendingState(): Int = getState()

    fun clearPendingState() = resetState()

    fun getLeadStatus(): Int = getState()

    fun clearLeadStatus() = resetState()

    fun clearState() = resetState()

    /** The posting cache's results are dropped (ResetSearchTask). */
    fun resetSearch() {
        database.postingDao().clearMinis()
        database.postingDao().clearMiniMaps()
    }

    fun getSiteId(): String = SITE_ID

    fun reportTypes(): LiveData<Resource<List<ReportType>>> = call { api.reportTypes() }

    fun report(request: ReportRequest): LiveData<Resource<Map<String, Any?>>> = call { api.report(request) }

    fun alerts(): LiveData<Resource<List<AlertItem>>> = call { api.alerts() }

    /** Set again whenever an alert is changed or deleted, so that the screens showing them read them again. */
    val alertsChanged = MutableLiveData(Unit)

    /** An alert on the filter; frequency "0" immediate, "1" daily. */
    fun createAlert(filter: SearchFilter, frequency: String, description: String = ""): LiveData<Resource<AlertItem>> =
        call { api.createAlert(AlertItem("", filter.toJson(), description, true, frequency)) }

    fun updateAlert(alert: AlertItem): LiveData<Resource<AlertItem>> = call { api.updateAlert(alert.id, alert) }

    fun deleteAlert(alertId: String): LiveData<Resource<AlertItem>> = call { api.deleteAlert(alertId) }

    /** The legal text shown under a posting, when it has one. */
    fun disclaimer(postingId: String): LiveData<Resource<PostingDisclaimer>> = call { api.disclaimer(postingId) }

    fun user(): LiveData<Resource<User>> = call { api.user() }

    fun changePassword(request: EditPasswordUserRequest): LiveData<Resource<User>> = call { api.changePassword(request) }

    private fun <T> call(create: () -> LiveData<ApiResponse<T>>): LiveData<Resource<T>> =
        object : NetworkBoundResource<T, T>(appExecutors) {
            override fun createCall() = create()
        }.asLiveData()

    companion object {
        const val SITE_ID = "ADONDEVIVIR"
        const val NONE = 0
        const val PENDING = 1
        const val SENT = 2
        private const val LEAD_STATE_KEY = "lead_state"
        private const val NAME_KEY = "contact_name"
        private const val EMAIL_KEY = "email"
        private const val PHONE_KEY = "contact_phone"
    }
}
