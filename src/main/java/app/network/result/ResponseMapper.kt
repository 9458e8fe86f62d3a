/*
 * Observer that publishes a Resource on the repository from a stored value plus an ApiResponse.
 * Kind 0 publishes a failure variant chosen by the response status. Any other kind publishes
 * Success carrying the observed value.
 */
package app.network.result

import androidx.lifecycle.Observer

class ResponseMapper : Observer<Any?> {

    private val kind: Int
    private val repository: NetworkBoundResource<Any?, Any?>

    private val response: ApiResponse<*>

    constructor(repository: NetworkBoundResource<Any?, Any?>, response: ApiResponse<*>, kind: Int) {
        this.kind = kind
        this.repository = repository
        this.response = response
    }

    override fun onChanged(status: Any?) {
        when (kind) {
            // Kind 0 follows a failed fetch. For example, a 401 gives Unauthorized with the error
            // code and raw body, while a 500 falls to Error, which also carries the observed
            // database value.
            0 -> repository.result.setValue(
                    when (response.status) {
                        ResponseStatus.OFFLINE -> Resource.Offline(response.errorMessage)
                        ResponseStatus.UNAUTHORIZED -> Resource.Unauthorized(response.errorCode, response.rawBody)
                        ResponseStatus.MAINTENANCE -> Resource.Maintenance()
                        ResponseStatus.SLOW_NETWORK -> Resource.SlowNetwork()
                        else -> Resource.Error(response.rawBody, status, response.errorMessage)
                    }
            )
            else -> repository.setValue(Resource.Success(status, response.errorMessage))
        }
    }

}
