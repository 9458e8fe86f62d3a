package app.listing.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.elriren.realestate.listing.ui.ContactFormFragment

class LinkClickSpan(val fragment: ContactFormFragment) : ClickableSpan() {

    /**
     * Drops the underline and draws the link in a fixed opaque colour, ignoring the theme's link
     * colour.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.apply {
            isUnderlineText = false
            color = Color.argb(255, 58, 97, 234)
        }
    }

    override fun onClick(widget: View) {
        // Opens the privacy policy (the span is on the policy text) in an external handler.
        // startActivity throws ActivityNotFoundException if none exists.
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.urlHelper.policies)))
    }
}
