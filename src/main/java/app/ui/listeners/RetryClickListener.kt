package app.ui.listeners

import android.view.View

/** A retry button: each tap runs action again. */
class RetryClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        action()
    }
}
