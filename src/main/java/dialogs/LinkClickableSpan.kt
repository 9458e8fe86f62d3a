/*
 * Makes a span of text act as a link with no underline. Clicking it opens the politics URL from
 * the AskUserInfoDialog's urlHelper through an ACTION_VIEW intent.
 */
package dialogs

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkClickableSpan(private val model: AskUserInfoDialog) : ClickableSpan() {

    override fun onClick(widget: View) {
        val browserIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse(model.urlHelper.URL_HELPER_POLITICS))
        model.startActivity(browserIntent)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        // Opaque orange: alpha 255, red 255, green 85, blue 0.
        ds.color = Color.argb(255, 255, 85, 0)
    }
}
