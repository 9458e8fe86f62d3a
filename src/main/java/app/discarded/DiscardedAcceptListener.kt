package app.discarded

import android.view.View
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.discarded.vo.Posting

/** Run when the user confirms showing a hidden posting again: the posting is shown and its icon turned off. */
class DiscardedAcceptListener(
    private val holder: DiscardedPostingAdapter.PostingViewHolder,
    private val posting: Posting,
    private val view: View
) : () -> Unit {

    override fun invoke() {
        holder.discardedViewModel.removeDiscarded(posting.postingId)
        view.setBackgroundResource(R.drawable.icn_discarded_off)
    }
}
