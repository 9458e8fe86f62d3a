/*
 * Moves the gallery by one page: it reads the first visible position from the recycler's
 * LinearLayoutManager and asks the fragment to update chevrons for the neighbouring position.
 * Action 0 goes left and any other value goes right.
 */
package app.posting2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollButtonClickListener(val fragment: PostingGalleryFragment, val recycler: RecyclerView, val action: Int) : View.OnClickListener {
    companion object {
        private const val LEFT = 0
    }

    override fun onClick(view: View) {
        when (action) {
            LEFT -> {
                (recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
.let {
                    // At position 0 there is no previous page, so the click is ignored.
                    if (it != 0) {
                        fragment.updateChevrons(it - 1, recycler)
                    }
                }
            }
            else -> {
                (recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
.let {
                    // Example: with pageCount 5 and position 4, 4 + 1 equals 5, so nothing moves
                    // past the last page.
                    if (it + 1 != fragment.pageCount) {
                        fragment.updateChevrons(it + 1, recycler)
                    }
                }
            }
        }
    }
}
