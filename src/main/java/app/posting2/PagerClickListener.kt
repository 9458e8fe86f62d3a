/*
 * Turns a tap on one of the full-screen photo pager's buttons into an action chosen by the kind
 * given at construction. Kind 0 goes back, kind 1 moves the pager one page forward, and any other
 * kind opens the contact form with the posting's details read from the pager fragment at the
 * moment of the tap.
 */
package app.posting2

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.listing.ui.detail.FullScreenSlidePagerFragment

/** The full-screen pager's buttons: 0 back, 1 next photo, 2 the contact form of the posting. */
class PagerClickListener(private val fragment: FullScreenSlidePagerFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> NavHostFragment.findNavController(fragment).navigateUp()
            // Adds one to whatever page the pager shows now.
            1 -> fragment.viewPager.currentItem = fragment.viewPager.currentItem + 1
            else -> NavHostFragment.findNavController(fragment).navigate(R.id.contact_form_fragment, Bundle().apply {
                // Each field is read from the fragment at tap time, so a value that is still null
                // is stored as a null string under its key.
                putString("postingId", fragment.postingId)
                putString("postingType", fragment.postingType)
                putString("postingPosition", fragment.postingPosition)
                putString("postingLevel", fragment.postingLevel)
                putString("siteSection", fragment.siteSection)
                putString("categoryListing", fragment.categoryListing)
                putString("operationType", fragment.operationType)
                putBoolean("showAppBar", true)
            })
        }
    }
}
