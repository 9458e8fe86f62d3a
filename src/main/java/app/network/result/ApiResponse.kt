/*
 * Wraps an HTTP-style result (status code, raw text body, optional error code and message), sorts
 * the code into a ResponseStatus and parses the body only when the call succeeded.
 */
package app.network.result

import android.annotation.SuppressLint

class ApiResponse<T>(
    val statusCode: Int,
    val rawBody: String?,
    val errorCode: Int? = null,
    val errorMessage: String? = null,
    parser: (String) -> T
) {

    /**
     * Recomputed on each read; for example 204 gives SUCCESS, 404 gives OFFLINE, and an unlisted
     * code such as 500 gives FAILURE.
     */
    val status: ResponseStatus
        get() = when (statusCode) {
            in 200..299 -> ResponseStatus.SUCCESS
            400 -> ResponseStatus.BAD_REQUEST
            401 -> ResponseStatus.UNAUTHORIZED
            409 -> ResponseStatus.CONFLICT
            404 -> ResponseStatus.OFFLINE
            408 -> ResponseStatus.SLOW_NETWORK
            503 -> ResponseStatus.MAINTENANCE
            else -> ResponseStatus.FAILURE
        }

    /**
     * Parsed once at construction; stays null for any non-2xx code or a null rawBody, so the
     * parser only ever sees a success body.
     */
    val body: T? = when {
        isSuccessful() -> rawBody?.let(parser)
        else -> null
    }

    fun isSuccessful() = statusCode in 200..299

    @SuppressLint("DefaultLocale")
    override fun toString(): String = String.format("Response: %d %s", statusCode, rawBody)

}
