/*
 * Rewrites each edit of the field to its grouped form and updates the optional clear button's
 * visibility; setText formats first too.
 */
package watcher

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.config.UserConfig

/**
 * Groups an amount's digits in thousands while it is typed ("1500000" shows "1,500,000") and
 * shows the clear button only while the field has text.
 */
class AmountTextWatcher(private val editText: EditText, private val userConfig: UserConfig) : TextWatcher {
    var clearButton: View? = null
    /**
     * Set during its own replace, so the afterTextChanged that replace triggers returns at once.
     */
    private var formatting = false

    fun setText(text: String?) {
        editText.setText(format(text.orEmpty()))
    }

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val formatted = format(s.toString())
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
        clearButton?.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Digits only, with leading zeros dropped: "1500000" reversed is "0000051", chunked into
     * "000","005","1", then joined and reversed back to "1,500,000". Grouped text formats to
     * itself.
     */
    private fun format(text: String): String =
        text.filter { it.isDigit() }.trimStart('0').reversed().chunked(3).joinToString(",").reversed()
}
