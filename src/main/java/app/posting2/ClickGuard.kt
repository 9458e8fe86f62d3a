package app.posting2

import android.os.SystemClock

/** Lets one click through per interval, so a double tap opens a dialog once. */
class ClickGuard(private val intervalMs: Long = 1000) {
    private var lastClick = 0L

    fun canClick() = lastClick == 0L || SystemClock.elapsedRealtime() - lastClick >= intervalMs

    fun onClick() {
        lastClick = SystemClock.elapsedRealtime()
    }
}
