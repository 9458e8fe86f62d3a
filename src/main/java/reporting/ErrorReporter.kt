package reporting

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps a failing click handler from failing again: an object (or class) that threw is reported
 * once and disabled from then on.
 */
object ErrorReporter {
    private val disabled: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun isDisabled(target: Any): Boolean = synchronized(disabled) { target in disabled }

    @JvmStatic
    fun report(error: Throwable, target: Any) {
        synchronized(disabled) { disabled.add(target) }
        Log.e("ErrorReporter", "disabled $target", error)
    }
}
