/*
 * Wraps three backend calls, each turned by the private call helper into a LiveData of Resource
 * through NetworkBoundResource on the network client's executors.
 */
package contact

import androidx.lifecycle.LiveData
import app.network.result.ApiResponse
import app.network.result.NetworkBoundResource
import app.network.result.Resource
import com.elriren.realestate.db.User
import com.elriren.realestate.profile.vo.Profile
import remote.RemoteRepository
import session.SessionManager
import support.NetworkClient

/** The signed-in user's profile and notification settings on the backend. */
class ContactDataRepository(
    val networkClient: NetworkClient,
    val remote: RemoteRepository,
    val session: SessionManager
) {
    /**
     * Read from the network client on every access rather than kept.
     */
    val appExecutors get() = networkClient.executors

    fun user(): LiveData<Resource<User>> = call { remote.api.user() }

    fun updateUser(user: User): LiveData<Resource<User>> = call { remote.api.updateUser(user) }

    fun notificationSettings(): LiveData<Resource<Profile>> = call { remote.api.notificationSettings() }

    /**
     * Only createCall is overridden, so each request gets NetworkBoundResource's default handling
     * of results; every public call starts a new request and returns a new LiveData.
     */
    private fun <T> call(create: () -> LiveData<ApiResponse<T>>): LiveData<Resource<T>> =
        object : NetworkBoundResource<T, T>(appExecutors) {
            override fun createCall() = create()
        }.asLiveData()
}
