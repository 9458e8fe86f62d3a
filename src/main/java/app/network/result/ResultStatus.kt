package app.network.result

/** The state of a list or a request in the screens that show only a spinner or a message. */
enum class ResultStatus {
    SUCCESS, LOADING, ERROR, BAD_REQUEST, SLOW_NETWORK, OFFLINE, UNAUTHORIZED, MAINTENANCE, FORBIDDEN
}
