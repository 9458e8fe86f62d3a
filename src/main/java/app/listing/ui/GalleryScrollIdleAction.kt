/*
 * Reads the first visible position of a posting row's gallery, whose layout manager must be a
 * LinearLayoutManager.
 */
package app.listing.ui

import androidx.recyclerview.widget.LinearLayoutManager

class GalleryScrollIdleAction(
    private val owner: PostingAdapter.PostingViewHolder,
) : () -> Unit {

    override fun invoke() {
        (owner.gallery.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    }
}
