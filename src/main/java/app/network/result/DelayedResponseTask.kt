/*
 * Runnable that completes a successful fetch in two hops. Mode 0 saves the parsed body through the
 * repository, then posts a mode 1 copy of itself to the main thread. Any other mode attaches the
 * database LiveData to the result with a kind 1 ResponseMapper.
 */
package app.network.result

class DelayedResponseTask : Runnable {

    private val mode: Int
    private val repository: NetworkBoundResource<Any?, Any?>
    private val response: ApiResponse<*>

    constructor(repository: NetworkBoundResource<Any?, Any?>, response: ApiResponse<*>, mode: Int) : super() {
        this.mode = mode
        this.repository = repository
        this.response = response
    }

    override fun run() {
        when (mode) {
            0 -> {
                repository.saveCallResult(response.body)
                // The second hop runs on the main thread because MediatorLiveData.addSource must
                // be called there. If loadFromDb returns null, nothing is attached.
                repository.appExecutors.mainThread.execute(DelayedResponseTask(repository, response, 1))
            }
            else -> repository.loadFromDb()?.let { dbLiveData -> repository.result.addSource(dbLiveData, ResponseMapper(repository, response, 1)) }
        }
    }

}
