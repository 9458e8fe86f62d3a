package listeners

import androidx.lifecycle.Observer
import com.elriren.realestate.listing.ui.feed.FeedFragment

/** Feed map state: 0 the page changed (page buttons), 1 the drawn points (apply button). */
class FeedObserver(private val fragment: FeedFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (!fragment.isAdded || fragment.view == null) return
        when (kind) {
            0 -> fragment.updateNavButtons()
            else -> fragment.updateApplyButton()
        }
    }
}
