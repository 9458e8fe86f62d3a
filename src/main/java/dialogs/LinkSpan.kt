/*
 * Clickable text span that opens host.urlHelper.url in a viewing activity when tapped.
 */
package dialogs

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkSpan(val host: QuestionsStateFragment): ClickableSpan() {
    override fun onClick(widget: View) {
        host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(host.urlHelper.url)))
    }

    override fun updateDrawState(ds: TextPaint) {
        // Drops the default underline and draws the link in a fixed orange.
        ds.isUnderlineText = false
        ds.color = Color.rgb(255, 102, 0)
    }
}
