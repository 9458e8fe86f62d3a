/*
 * A titled row that takes its title from index 0 of the RowSelection styleable and shows the
 * chosen options on a second line, hidden when they are empty. Click listeners set by callers
 * attach to the inner container rather than to the row itself.
 */
package com.elriren.realestate.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.nav.setVisible
import com.elriren.realestate.adondevivir.R

class RERowSelection(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener {
    val titleView: TextView
    val selectionView: TextView
    private val containerView: View

    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.widget_re_row_selection, this, true)
        titleView = view.findViewById(R.id.txt_title)
        selectionView = view.findViewById(R.id.txt_selection)
        containerView = view.findViewById(R.id.lyt_container)
        // inflate with attachToRoot true returns this row, so this call goes through the override
        // below and lands on the container. containerView is assigned first for that reason, and
        // the logging listener stays until a caller sets its own.
        view.setOnClickListener(this)

        orientation = VERTICAL

        val a = context.theme.obtainStyledAttributes(
                attrs, R.styleable.RowSelection, 0, 0)
        try {
            titleView.text = a.getString(0)

        } finally {
            a.recycle()
        }
    }

    override fun onClick(v: View?) {
        Log.e("CLICK", "click")
    }

    override fun setOnClickListener(l: OnClickListener?) {
        containerView.setOnClickListener(l)
    }

    fun setOptionsSelected(options: String) {
        selectionView.text = options
        selectionView.setVisible(options.isNotEmpty())
    }

}
