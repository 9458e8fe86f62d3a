package viewmodels

import app.network.result.Resource

/** The same state with its value turned into another; the states without a value stay as they are. */
@Suppress("UNCHECKED_CAST")
fun <T, R> Resource<T>.mapData(transform: (T) -> R?): Resource<R> = when (this) {
    is Resource.Success -> Resource.Success(data?.let(transform), message)
    is Resource.Loading -> Resource.Loading(data?.let(transform))
    is Resource.Error -> Resource.Error(code, data?.let(transform), message)
    else -> this as Resource<R>
}
