package app.network.result

/**
 * The state of a request as the screens observe it: a value with Success or Loading, or one of the
 * failures the backend and the network can give. data is the value known so far (the cached one
 * while loading or after a failure).
 */
abstract class Resource<T>(open val data: T? = null) {

    fun data(): T? = data

    fun content(): T? = data

    fun getContent(): T? = data

    fun dataOrNull(): T? = data

    val response: T? get() = data

    class Success<T>(override val data: T?, val message: String? = null) : Resource<T>(data)

    class Loading<T>(override val data: T? = null) : Resource<T>(data)

    /** code is the raw answer of the backend, message the error it named. */
    class Error<T>(val code: String? = null, override val data: T? = null, val message: String? = null) : Resource<T>(data) {
        val error: Throwable? get() = message?.let { Exception(it) }
    }

    class Offline<T>(val message: String? = null) : Resource<T>()

    class Unauthorized<T>(val code: Int? = null, val message: String? = null) : Resource<T>()

    class Maintenance<T> : Resource<T>()

    class SlowNetwork<T> : Resource<T>()

    class Timeout<T> : Resource<T>()

    class BadRequest<T> : Resource<T>()

    class Conflict<T> : Resource<T>()

    class Message<T>(val messageRes: Int? = null) : Resource<T>()

    class ClientError<T>(val code: Int? = null) : Resource<T>()

    class ServerError<T>(val code: Int? = null) : Resource<T>()

    class HttpError<T>(val code: Int? = null) : Resource<T>()

    class Failure<T>(val message: String? = null) : Resource<T>()

    class FieldError<T>(val field: String? = null) : Resource<T>()

    class NoConnection<T> : Resource<T>()

    class NetworkError<T> : Resource<T>()

    override fun toString(): String = "${javaClass.simpleName}(data=$data)"
}
