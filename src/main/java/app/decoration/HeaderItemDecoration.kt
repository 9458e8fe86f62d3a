/*
 * Draws one header view above the list's first adapter row, moving with it. getItemOffsets
 * measures the header and reserves its height above row 0, and onDraw paints the header into that
 * gap. When row 0 is off screen, nothing is drawn.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Shows header above the first row of the list, scrolling with it. */
class HeaderItemDecoration(private val header: View) : RecyclerView.ItemDecoration() {

    private fun measure(parent: RecyclerView) {
        if (header.layoutParams == null) {
            header.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        header.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            // Measured on each query for row 0, so the height reflects the header's current
            // content.
            measure(parent)
            outRect.top = header.measuredHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == 0) {
                c.save()
                // E.g. with row 0's top at 300 and a header height of 120, the header is drawn
                // from 180 to 300.
                c.translate(0f, (child.top - header.measuredHeight).toFloat())
                header.draw(c)
                c.restore()
            }
        }
    }
}
