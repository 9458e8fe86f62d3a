package app.network.result

/** Base of the request bodies sent to the backend. */
open class BaseRequest
