/*
 * A clickable span that opens the owner's privacyUrl in a viewing activity. It draws its text
 * orange with no underline.
 */
package dialogs

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class PrivacyLinkSpan(owner: AskUserInfoFragment) : ClickableSpan() {
  val owner: AskUserInfoFragment
  override fun onClick(widget: View) {
    owner.startActivity(Intent("android.intent.action.VIEW",
        `Uri`.`parse`((owner.urlHelper).privacyUrl)))
  }

  override fun updateDrawState(ds: TextPaint) {
    ds.isUnderlineText = false
    // Fully opaque orange: alpha 255, red 255, green 85 and blue 0.
    ds.color = `Color`.argb(255, 255, 85, 0)
  }

  init {
    this.owner = owner
  }
}
