package com.elriren.realestate.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import app.search.LocationState

/**
 * The condo fee (expenses) range: a from and a to amount, published as a price range with no
 * currency whenever either changes. A blank or zero amount leaves that end open.
 */
class RECondoFeeSelector(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val selectionLiveData = MutableLiveData<LocationState?>()

    private val fromInput = amountInput("Expensas desde")
    private val toInput = amountInput("Expensas hasta")

    init {
        orientation = HORIZONTAL
        fromInput.doAfterTextChanged { publish() }
        toInput.doAfterTextChanged { publish() }
    }

    fun setSelection(fee: LocationState?) {
        fromInput.setText(fee?.priceFrom?.toString().orEmpty())
        toInput.setText(fee?.priceTo?.toString().orEmpty())
    }

    private fun publish() {
        val from = fromInput.amount()
        val to = toInput.amount()
        val fee = if (from == null && to == null) null else LocationState(null, from, to)
        if (selectionLiveData.value != fee) selectionLiveData.value = fee
    }

    private fun EditText.amount(): Int? = text.toString().toIntOrNull()?.takeIf { it != 0 }

    private fun amountInput(hint: String) = EditText(context).apply {
        this.hint = hint
        inputType = InputType.TYPE_CLASS_NUMBER
        this@RECondoFeeSelector.addView(this, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
