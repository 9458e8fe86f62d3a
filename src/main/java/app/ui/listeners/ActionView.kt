package app.ui.listeners

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton

/**
 * A button that logs eventName on each tap, then runs clickListener, or defaultListener when
 * none is set.
 */
open class ActionView(context: Context, val eventName: String) : AppCompatButton(context) {
    var clickListener: View.OnClickListener? = null
    var defaultListener: View.OnClickListener? = null

    init {
        super.setOnClickListener(ClickDispatcher(this))
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }
}
