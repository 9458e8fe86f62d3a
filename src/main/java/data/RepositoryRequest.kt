package data

import app.network.result.AppExecutors
import app.network.result.NetworkBoundResource
import listings.ListingsRepository

/** Signs out: the backend drops the token, then the stored session is removed. */
class RepositoryRequest(
    private val repository: ListingsRepository,
    executors: AppExecutors
) : NetworkBoundResource<Map<String, Any?>, Map<String, Any?>>(executors) {

    override fun createCall() = repository.remote.api.logout()

    override fun saveCallResult(item: Map<String, Any?>?) {
        repository.authRepository.clear()
        super.saveCallResult(item)
    }
}
