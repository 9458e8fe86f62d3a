package account

import app.network.result.AppExecutors
import app.network.result.NetworkBoundResource
import contactdata.ContactRepository

/** Asks the backend to mail a new password to the account's email. */
class LoginRequest(
    private val repository: ContactRepository,
    private val email: String,
    executors: AppExecutors
) : NetworkBoundResource<Map<String, Any?>, Map<String, Any?>>(executors) {
    override fun createCall() = repository.api.recoverPassword(mapOf("email" to email))
}
