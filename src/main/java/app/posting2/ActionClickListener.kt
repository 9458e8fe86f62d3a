package app.posting2

import android.view.View
import com.elriren.realestate.listing.ui.detail.PostingDetailFragment

/** The detail's floating contact button: asks for the publisher's data (kind 3). */
class ActionClickListener(private val fragment: PostingDetailFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 3) fragment.onContactRequested()
    }
}
