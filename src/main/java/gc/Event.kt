package gc

/** A value to be handled once, such as a dialog to open, carried by LiveData. */
class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    /** The content the first time, null after that. */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}
