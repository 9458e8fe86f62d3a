/*
 * Lets the user pick an area unit, covered or total area, and a from/to price range, and publishes
 * the result as an AreaFilter in selection. Clicks, editor actions and focus changes all rebuild
 * the filter from the current inputs through getCurrentSelection. Clicks go through
 * applySelection, which also restyles the buttons and rewrites the price fields, while editor and
 * focus events go through validateAndApply, which can show a range error. setUnits fills the two
 * unit buttons and setSelection pushes a filter in from outside; both end in applySelection.
 */
package com.elriren.realestate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.UnitMeasurements
import com.elriren.realestate.listing.vo.AreaType

import app.config.UserConfig

import watcher.AmountTextWatcher

import app.nav.moveCursorToEnd
import app.nav.setIfChanged
import app.nav.setOnTextChanged

import app.search.AreaFilter

class REAreaSelector(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs),
    View.OnFocusChangeListener,
    TextView.OnEditorActionListener,
    View.OnClickListener {

    private companion object {
        const val DEFAULT_INDEX = 0
    }

    private val root: View =
        LayoutInflater.from(context).inflate(R.layout.widget_re_area_selector, this, true)

    /**
     * Starts with no value; getCurrentSelection builds a default filter while it is empty.
     */
    val selection: MutableLiveData<AreaFilter> = MutableLiveData()

    private val option1Button: Button = root.findViewById(R.id.txt_area_selector_option1)
    private val option2Button: Button = root.findViewById(R.id.txt_area_selector_option2)

    private val area1Button: Button = root.findViewById(R.id.txt_area_selector_1)
    private val area2Button: Button = root.findViewById(R.id.txt_area_selector_2)

    private val priceFromInput: EditText = root.findViewById(R.id.etxt_area_selector_price_from)
    private val priceToInput: EditText = root.findViewById(R.id.etxt_area_selector_price_to)

    /**
     * Shown by validateAndApply and hidden again as soon as either price text changes.
     */
    private val errorText = root.findViewById<TextView>(R.id.txt_area_selector_error)

    private val priceFromWatcher: AmountTextWatcher
    private val priceToWatcher: AmountTextWatcher

    // Drops grouping separators; an empty or zero value counts as no value
    private fun EditText.parsePrice() =
        text.toString().replace(",", "").replace(".", "").toIntOrNull()?.takeIf { it != 0 }

    init {
        orientation = VERTICAL

        // Option 2 starts selected, matching the TOTAL area type used when no selection exists
        // yet.
        styleButton(option1Button, false)
        styleButton(option2Button, true)

        val userConfig = UserConfig.getInstance(context)

        // Each price field gets a watcher built with the user's config; applySelection later sets
        // text on these watchers as well as on the fields.
        priceFromWatcher = AmountTextWatcher(priceFromInput, userConfig)
        priceFromInput.addTextChangedListener(priceFromWatcher)
        priceFromInput.onFocusChangeListener = this
        priceFromInput.setOnEditorActionListener(this)

        priceToWatcher = AmountTextWatcher(priceToInput, userConfig)
        priceToInput.addTextChangedListener(priceToWatcher)
        priceToInput.onFocusChangeListener = this
        priceToInput.setOnEditorActionListener(this)

        option1Button.setOnClickListener(this)
        option2Button.setOnClickListener(this)

        area1Button.setOnClickListener(this)
        area2Button.setOnClickListener(this)

        priceFromInput.setOnTextChanged {
            errorText.visibility = View.GONE
        }
        priceToInput.setOnTextChanged {
            errorText.visibility = View.GONE
        }

        priceFromInput.visibility = View.VISIBLE
        priceToInput.visibility = View.VISIBLE
    }

    private fun getCurrentSelection(): AreaFilter {
        // Without a published filter, a default is built from the first unit button's tag, the
        // typed prices and TOTAL.
        val initial = selection.value ?: AreaFilter(
            id = area1Button.tag?.toString(),
            priceFrom = priceFromInput.parsePrice(),
            priceTo = priceToInput.parsePrice(),
            areaType = AreaType.TOTAL
        )

        // Prices are always re-read from the inputs, and an unset id falls back to the first
        // unit's tag, while areaType is kept from the existing filter.
        return initial.copy(
            id = initial.id ?: area1Button.tag?.toString(),
            priceFrom = priceFromInput.parsePrice(),
            priceTo = priceToInput.parsePrice()
        )
    }

    private fun validateAndApply(invalidate: Boolean = false) {
        // Example: from 500 and to 300 shows the "higher" error, and from and to both 500 shows
        // the numeric one. If either field is empty or 0, the error text is left as it was.
        if (invalidate) {
            val from = priceFromInput.parsePrice()
            val to = priceToInput.parsePrice()

            if (from != null && to != null) {
                errorText.text = when {
                    from == to -> context.getString(R.string.advanced_filters_error_numeric)
                    to < from -> context.getString(R.string.advanced_filters_error_higher)
                    else -> ""
                }
                errorText.visibility = View.VISIBLE
            }
        }
        // The filter is published whether or not the range passed the check above.
        selection.setIfChanged(getCurrentSelection())
        priceToInput.moveCursorToEnd()
        priceFromInput.moveCursorToEnd()
    }

    private fun styleButton(button: Button, selected: Boolean) = button.apply {
        if (selected) {
            background = context.getDrawable(R.drawable.btn_rectangle_selected)
            setTextColor(context.getColor(R.color.white))
        } else {
            background = context.getDrawable(R.drawable.btn_rectangle_unselected)
            setTextColor(context.getColor(R.color.colorPrimary))
        }
    }

    private fun applySelection(value: AreaFilter) {
        selection.setIfChanged(value)

        // A unit button is shown selected only when its tag equals the filter id.
        styleButton(area1Button, area1Button.tag == value.id)
        styleButton(area2Button, area2Button.tag == value.id)

        priceFromWatcher.setText(value.priceFrom?.toString())
        priceToWatcher.setText(value.priceTo?.toString())

        priceFromInput.setText(value.priceFrom?.toString() ?: "")
        priceToInput.setText(value.priceTo?.toString() ?: "")

        // Exactly one option button is selected: option 1 for any type other than TOTAL, option 2
        // for TOTAL.
        styleButton(option1Button, value.areaType != AreaType.TOTAL)
        styleButton(option2Button, value.areaType == AreaType.TOTAL)
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Any editor action validates; only Done also hides the keyboard and drops focus, and
        // returning true consumes the action either way.
        validateAndApply(true)
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val imm =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(root.windowToken, 0)
            v.clearFocus()
        }
        return true
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Runs both when a price field gains focus and when it loses it.
        validateAndApply(true)
    }

    fun setUnits(units: List<UnitMeasurements>) {

        // Only the first two units are used. A missing one hides its button, and the tag holds the
        // code that becomes the filter id.
        units.getOrNull(DEFAULT_INDEX)?.let {
            area1Button.visibility = View.VISIBLE
            area1Button.text = it.label
            area1Button.tag = it.code
        } ?: area1Button.run {
            visibility = View.GONE
        }

        units.getOrNull(DEFAULT_INDEX + 1)?.let {
            area2Button.visibility = View.VISIBLE
            area2Button.text = it.label
            area2Button.tag = it.code
        } ?: area2Button.run {
            visibility = View.GONE
        }

        // Re-applying restyles the unit buttons against their new tags.
        applySelection(getCurrentSelection())
    }

    override fun onClick(v: View?) {

        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(root.windowToken, 0)

        val current = getCurrentSelection()
        // Option buttons change only areaType, and unit buttons change only the id, which comes
        // from the clicked button's tag; any other view changes nothing.
        val update = when (v?.id) {
            R.id.txt_area_selector_option1 -> current.copy(areaType = AreaType.COVERED)
            R.id.txt_area_selector_option2 -> current.copy(areaType = AreaType.TOTAL)
            R.id.txt_area_selector_1,
            R.id.txt_area_selector_2 -> current.copy(id = v?.tag?.toString())
            else -> null
        }

        update?.let { applySelection(it) }
    }

    fun setSelection(area: AreaFilter?) {
        // Null resets to no unit, no prices and TOTAL area.
        applySelection(area ?: AreaFilter(null, null, null, AreaType.TOTAL))
    }
}
