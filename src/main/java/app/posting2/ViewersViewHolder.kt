/*
 * Shows a row with an icon and a label, formatting the viewer count passed to the constructor into
 * the label string; bind ignores the posting it receives and makes both views visible.
 */
package app.posting2

import android.view.View
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.BSREPosting
import app.databinding.ImageRowViews

class ViewersViewHolder(private val binding: ImageRowViews, private val viewers: Int?) :
    PostingDetailAdapter.BaseViewHolder(binding.root) {

    override fun bind(posting: BSREPosting) {
        with(binding) {
            label.text =
                itemView.context.getString(R.string.listing_detail_last_30_days_viewed, viewers.toString())
            label.visibility = View.VISIBLE
            image.visibility = View.VISIBLE
        }
    }
}
