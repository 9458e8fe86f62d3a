package app.posting2

import android.app.AlertDialog
import android.text.style.ClickableSpan
import android.view.View
import com.elriren.realestate.listing.ui.detail.PostingDetailFragment

/** The "more" link of the posting's legal disclaimer: shows the whole complaint text. */
class DisclaimerClickSpan(private val fragment: PostingDetailFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(fragment.screenName)
            .setMessage(listOfNotNull(fragment.secondLead, fragment.listingCode).joinToString("\n"))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
