/*
 * Sends a posting report: createCall passes the ReportRequest body to the remote API's report
 * call, under the executors handed to NetworkBoundResource.
 */
package app.repository

import app.network.result.AppExecutors
import app.network.result.NetworkBoundResource
import posting.PostingRepository

/** Reports a posting for the chosen reason. */
class ReportResource(
    private val repository: PostingRepository,
    private val body: ReportRequest,
    executors: AppExecutors
) : NetworkBoundResource<Map<String, Any?>, Map<String, Any?>>(executors) {
    override fun createCall() = repository.remote.api.report(body)
}
