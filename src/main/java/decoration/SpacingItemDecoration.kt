package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A gap of space dp after each item but the last, below it or, in a horizontal list, to its right. */
class SpacingItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) return
        val px = (space * view.resources.displayMetrics.density).toInt()
        val layout = parent.layoutManager
        if (layout is LinearLayoutManager && layout.orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.right = px
        } else {
            outRect.bottom = px
        }
    }
}
