/*
 * Steps a posting's image gallery. Filter 0 moves back and stops at index 0, and any other value
 * moves forward one image.
 */
package app.listing.ui

import android.view.View

class PageStepClickListener(
    val viewHolder: PostingListAdapter2.PostingViewHolder,
    val filter: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (filter) {
            0 -> if (viewHolder.firstVisibleIndex != 0) viewHolder.setCurrentImage(viewHolder.firstVisibleIndex - 1)
            else -> {
                // Stops at imageCount - 1 when the index starts below it.
                if (viewHolder.firstVisibleIndex + 1 != viewHolder.imageCount) {
                    viewHolder.setCurrentImage(viewHolder.firstVisibleIndex + 1)
                }
            }
        }
    }
}
