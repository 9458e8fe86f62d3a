/*
 * Maps a posting detail button to an action by kind: 0 navigates up, 1 sets the media expanded
 * state to false, and any other kind sets it to true.
 */
package app.posting2

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.listing.ui.detail.PostingDetailFragment

/** Posting detail buttons: 0 back, 1 expand the media, 2 collapse it. */
class PostingDetailClickListener(private val fragment: PostingDetailFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> NavHostFragment.findNavController(fragment).navigateUp()
            1 -> fragment.setMultimediaExpanded(false)
            else -> fragment.setMultimediaExpanded(true)
        }
    }
}
