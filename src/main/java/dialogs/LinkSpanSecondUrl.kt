/*
 * Works like the first-link span but opens owner.urlHelper.secondUrl; startActivity throws
 * ActivityNotFoundException when no app can view the URI.
 */
package dialogs

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkSpanSecondUrl(val owner:ContactTermsFragment) : ClickableSpan()
{
    override fun onClick(widget: View) {
          owner.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(owner.urlHelper.secondUrl)))
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = Color.argb(255, 255, 85, 0)
    }
}
