/*
 * Fetches the visits of a posting straight from the API for each request.
 */
package store

import androidx.lifecycle.LiveData
import app.network.result.NetworkBoundResource
import app.network.result.Resource
import app.observers.CredentialsProvider
import com.elriren.realestate.users_viewers.data.service.PostingVisitsResponse
import remote.RemoteRepository
import support.NetworkClientProvider

/** How many people have looked at a posting. */
class NetworkStore(val authRepository: CredentialsProvider) {

    /**
     * Runs on the shared NetworkClient's executors.
     */
    fun postingVisits(postingId: String): LiveData<Resource<PostingVisitsResponse>> =
        object : NetworkBoundResource<PostingVisitsResponse, PostingVisitsResponse>(NetworkClientProvider.get().executors) {
            // Builds a new RemoteRepository, Retrofit and client on each call, with the token from
            // authRepository; the request is GET postings/{id}/visits.
            override fun createCall() = RemoteRepository.create(authRepository).api.postingVisits(postingId)
        }.asLiveData()
}
