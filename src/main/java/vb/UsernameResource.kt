package vb

import app.network.result.AppExecutors
import app.network.result.NetworkBoundResource
import contactdata.ContactRepository

/** Asks the backend to mail the account's user name again. */
class UsernameResource(
    private val repository: ContactRepository,
    private val email: String,
    executors: AppExecutors
) : NetworkBoundResource<Map<String, Any?>, Map<String, Any?>>(executors) {
    override fun createCall() = repository.api.resendUsername(mapOf("email" to email))
}
