/*
 * Runs the login request through NetworkBoundResource: createCall sends username and password, and
 * saveCallResult stores a returned credential under the username before calling the base
 * implementation.
 */
package app.login

import app.network.result.AppExecutors
import app.network.result.NetworkBoundResource
import com.elriren.realestate.auth.vo.OAuthCredential
import com.elriren.realestate.onboarding.data.repos.NewUserRequest
import listings.ListingsRepository

/** Signs in with email and password; the granted session is stored. */
class LoginResource(
    private val repository: ListingsRepository,
    private val username: String,
    private val password: String,
    executors: AppExecutors
) : NetworkBoundResource<OAuthCredential, OAuthCredential>(executors) {

    override fun createCall() = repository.remote.api.login(NewUserRequest(username, password))

    override fun saveCallResult(item: OAuthCredential?) {
        // A null response stores nothing but is still passed on to the base handling.
        item?.let { repository.authRepository.save(it, username) }
        super.saveCallResult(item)
    }
}
