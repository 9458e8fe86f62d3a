package com.elriren.realestate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import com.elriren.realestate.adondevivir.R

/**
 * The keyword row: the typed keywords are published as they change ("" when blank, which the
 * filter keeps as no keyword), and the icon beside them takes its own click listener.
 */
class REKeywordSelector(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val searchLiveData = MutableLiveData<String>()

    private val input = EditText(context).apply { hint = "Palabra clave" }
    private val icon = ImageButton(context).apply { setImageResource(R.drawable.icn_oval) }

    init {
        orientation = HORIZONTAL
        addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        input.doAfterTextChanged { text ->
            val keyword = text?.toString()?.takeIf { it.isNotBlank() }.orEmpty()
            if (searchLiveData.value != keyword) searchLiveData.value = keyword
        }
    }

    fun setSelection(keyword: String?) {
        if (input.text.toString() != keyword.orEmpty()) input.setText(keyword.orEmpty())
    }

    fun setImgOnClickListener(listener: View.OnClickListener) {
        icon.setOnClickListener(listener)
    }
}
