package com.elriren.realestate.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.Switch
import androidx.lifecycle.t_2

class RESwitchSelection(context: Context, attrs: AttributeSet?) : Switch(context, attrs), CompoundButton.OnCheckedChangeListener {
    val selectionState = t_2<Boolean>()

    init {
        setOnCheckedChangeListener(this)
        selectionState.l(false)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        selectionState.l(isChecked)
    }

    /**
     * Detaching the listener keeps this programmatic change from reaching onCheckedChanged and
     * selectionState.
     */
    fun setSelection(enabled: Boolean) {
        setOnCheckedChangeListener(null)
        isChecked = enabled
        setOnCheckedChangeListener(this)
    }
}
