/*
 * Fetches a posting straight from the backend on each call, with no cache read or write, and
 * reports its progress as LiveData of Resource.
 */
package posting

import androidx.lifecycle.LiveData
import app.network.result.NetworkBoundResource
import app.network.result.Resource
import app.observers.CredentialsProvider
import com.elriren.realestate.db.BSREPosting
import remote.RemoteRepository
import support.NetworkClientProvider

/** A posting as the backend has it now, for its contact options. */
class AlertRemote(val authRepository: CredentialsProvider) {

    fun contactInfo(postingId: String): LiveData<Resource<BSREPosting>> =
        object : NetworkBoundResource<BSREPosting, BSREPosting>(NetworkClientProvider.get().executors) {
            // A new RemoteRepository is built for every request from the held credentials
            // provider, instead of an injected one.
            override fun createCall() = RemoteRepository.create(authRepository).api.posting(postingId)
        }.asLiveData()
}
