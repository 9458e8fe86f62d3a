package app.network.result

/** What an HTTP answer means to the app (see ApiResponse.status). */
enum class ResponseStatus {
    SUCCESS, BAD_REQUEST, UNAUTHORIZED, CONFLICT, OFFLINE, SLOW_NETWORK, MAINTENANCE, FAILURE
}
