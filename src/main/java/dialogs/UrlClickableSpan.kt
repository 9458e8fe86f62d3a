/*
 * A link span that opens the host fragment's urlHelper.url in an ACTION_VIEW activity and draws
 * its text in orange without an underline.
 */
package dialogs

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class UrlClickableSpan(private val host: QuestionsStateFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(host.urlHelper.url)))
    }

    override fun updateDrawState(ds: TextPaint) {
        // Color.rgb gives full alpha, so the link is opaque.
        val color = Color.rgb(255, 102, 0)
        ds.isUnderlineText = false
        ds.color = color
    }
}
