package app.repository

import app.network.result.BaseRequest

/** Reports a posting: {"comment", "postingId", "reasonId"}. */
data class ReportRequest(
    val comment: String,
    val postingId: String,
    val reasonId: String
) : BaseRequest()
