/*
 * A switch that mirrors its checked state into selectionState, which starts as false; toggles by
 * the user publish the new state through onCheckedChanged.
 */
package com.elriren.realestate.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.Switch
import androidx.lifecycle.MutableLiveData

class RESwitchSelection(context: Context, attrs: AttributeSet?) : Switch(context, attrs), CompoundButton.OnCheckedChangeListener {
    val selectionState = MutableLiveData<Boolean>()

    init {
        setOnCheckedChangeListener(this)
        selectionState.value = false
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        selectionState.value = isChecked
    }

    /**
     * The listener is detached around the change, so a state set from code is not published.
     */
    fun setSelection(enabled: Boolean) {
        setOnCheckedChangeListener(null)
        isChecked = enabled
        setOnCheckedChangeListener(this)
    }
}
