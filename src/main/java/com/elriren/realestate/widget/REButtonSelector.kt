package com.elriren.realestate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData

/**
 * A row of buttons 1 to 4 and "5+" that picks a range of values (rooms, bedrooms, bathrooms,
 * garages...). The first tap picks one value; a tap on another button stretches the pick into a
 * range up to it, "5+" leaving it open; a tap on the picked value clears it, and a tap on a range
 * starts a new pick. The range is published as (min, max), max null meaning "or more".
 */
class REButtonSelector(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener {

    companion object {
        const val MAX_VALUE = 5
    }

    val selectionLiveData = MutableLiveData<Pair<Int?, Int?>?>()

    private val buttons: List<CheckableButton>

    init {
        orientation = HORIZONTAL
        buttons = (1..MAX_VALUE).map { number ->
            CheckableButton(context, null).apply {
                value = number
                text = if (number == MAX_VALUE) "$number+" else "$number"
                isChecked = false
                setOnClickListener(this@REButtonSelector)
                this@REButtonSelector.addView(this, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
        }
    }

    fun getSelectedValue(): Pair<Int?, Int?>? = selectionLiveData.value

    fun setSelection(range: Pair<Int?, Int?>?) {
        val min = range?.first
        applySelection(if (min == null) null else range)
    }

    override fun onClick(v: View?) {
        val value = (v as? CheckableButton)?.value ?: return
        val current = selectionLiveData.value
        val single = current != null && (current.first == current.second || current.first == MAX_VALUE)
        applySelection(when {
            current == null || !single -> value to upper(value)
            current.first == value -> null
            else -> minOf(current.first!!, value) to upper(maxOf(current.first!!, value))
        })
    }

    private fun upper(value: Int): Int? = if (value >= MAX_VALUE) null else value

    private fun applySelection(range: Pair<Int?, Int?>?) {
        buttons.forEach { button ->
            val min = range?.first
            button.isChecked = min != null && button.value >= min && button.value <= (range.second ?: MAX_VALUE)
        }
        if (selectionLiveData.value != range) selectionLiveData.value = range
    }
}
