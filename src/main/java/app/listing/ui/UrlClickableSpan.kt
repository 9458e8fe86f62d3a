/*
 * A text span for ContactFormFragment that opens the fragment's link URL in an ACTION_VIEW intent
 * when tapped, drawn without an underline in a fixed opaque color.
 */
package app.listing.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.elriren.realestate.listing.ui.ContactFormFragment

class UrlClickableSpan(private val fragment: ContactFormFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The URL is read at click time, so later changes to linkUrl take effect without
        // rebuilding the span.
        val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fragment.urlHelper.linkUrl))
        fragment.startActivity(urlIntent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The default ClickableSpan styling is not applied because super is not called; only these
        // two properties are set.
        ds.isUnderlineText = false
        ds.color = Color.argb(0xFF, 0x3A, 0x61, 0xEA)
    }
}
