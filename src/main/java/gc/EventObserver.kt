package gc

import androidx.lifecycle.Observer

/** Runs onEvent with the content of each Event not handled yet. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>?> {
    override fun onChanged(value: Event<T>?) {
        value?.getContentIfNotHandled()?.let(onEvent)
    }
}
