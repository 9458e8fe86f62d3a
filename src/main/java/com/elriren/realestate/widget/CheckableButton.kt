/*
 * Button that keeps its own checked flag and repaints itself whenever that flag changes, so it can
 * act as a Checkable with a selected and an unselected look.
 */
package com.elriren.realestate.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatButton

import com.elriren.realestate.adondevivir.R

class CheckableButton(context: Context, attributeSet: AttributeSet?) :
    AppCompatButton(context, attributeSet),
    Checkable {

    private var checked = false
    var value = 0

    override fun isChecked(): Boolean = checked

    override fun setChecked(check: Boolean) {
        checked = check
        refreshAppearance()
    }

    /**
     * Swaps the background drawable and the text color together, so after setChecked or toggle
     * both match checked.
     */
    private fun refreshAppearance() {
        if (checked) {
            background = context.getDrawable(R.drawable.btn_selected)
            setTextColor(context.getColor(R.color.white))
        } else {
            background = context.getDrawable(R.drawable.btn_unselected)
            setTextColor(context.getColor(R.color.gray_53768A))
        }
    }

    override fun toggle() {
        checked = !checked
        refreshAppearance()
    }

}
