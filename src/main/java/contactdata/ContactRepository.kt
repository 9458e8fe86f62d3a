/*
 * Keeps the contact fields in SharedPreferences and fetches hidden postings and the site
 * configuration through NetworkBoundResource. The stored fields use the "email" key that
 * ContactStore reads first for its address, so saving or clearing here changes what ContactStore
 * reports.
 */
package contactdata

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import app.detail.DetailInfo
import app.network.result.NetworkBoundResource
import app.network.result.Resource
import app.observers.CredentialsProvider
import com.elriren.realestate.db.REDb
import com.elriren.realestate.listing.vo.PostingsResult
import remote.RemoteRepository
import support.NetworkClientProvider

/** The contact data leads go with, account recovery, and the postings the user hid. */
class ContactRepository(
    val authRepository: CredentialsProvider,
    val database: REDb,
    val sharedPreferences: SharedPreferences
) {
    /**
     * Looked up from NetworkClientProvider on each read.
     */
    val executors get() = NetworkClientProvider.get().executors
    val appExecutors get() = executors

    /**
     * Calls RemoteRepository.create on every read, so each request builds its API from
     * authRepository anew.
     */
    val api get() = RemoteRepository.create(authRepository).api

    /**
     * One edit writes all three keys, and apply stores them in the background; a null value
     * removes its key, because SharedPreferences treats a null string put as a remove.
     */
    fun saveContactData(name: String?, email: String?, phone: String?) {
        sharedPreferences.edit().putString("contact_name", name).putString("email", email).putString("contact_phone", phone).apply()
    }

    fun saveUserData(name: String?, email: String?, phone: String?) = saveContactData(name, email, phone)

    /**
     * Removes the same three keys that saveContactData writes.
     */
    fun clear() {
        sharedPreferences.edit().remove("contact_name").remove("email").remove("contact_phone").apply()
    }

    fun discarded(page: Int): LiveData<Resource<PostingsResult>> =
        object : NetworkBoundResource<PostingsResult, PostingsResult>(executors) {
            // The page size is fixed at 20, and page is passed through as given.
            override fun createCall() = api.discarded(page, 20)
        }.asLiveData()

    /** The site's search configuration (units and feature names). */
    fun config(): LiveData<Resource<DetailInfo>> =
        object : NetworkBoundResource<DetailInfo, DetailInfo>(executors) {
            override fun createCall() = api.config()
        }.asLiveData()
}
