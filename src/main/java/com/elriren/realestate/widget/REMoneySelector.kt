/*
 * A price-range picker with two amount fields, two currency buttons and two option buttons, whose
 * combined state is published as a LocationState through selectionLiveData. Each edit commit,
 * focus change, editor action or click rebuilds the state from the last published value plus the
 * freshly parsed fields. applySelection writes a state back into the buttons and fields.
 * setCurrencies, setPriceRange and setSelection feed in outside data, while validatePrices runs on
 * each text change and keeps the error text current.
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
import app.nav.moveCursorToEnd
import app.nav.setIfChanged
import app.nav.setOnTextChanged
import app.nav.takeIfNotBlank
import app.search.LocationState
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.Currency
import app.config.UserConfig
import watcher.AmountTextWatcher

class REMoneySelector(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnFocusChangeListener, TextView.OnEditorActionListener, View.OnClickListener {

    companion object {
        /**
         * A parsed amount equal to this counts as no amount, so a field holding 0 publishes a null
         * price.
         */
        const val ZERO = 0
    }

    /**
     * Published whenever a price field commits or loses focus, or a button is clicked. Also
     * published by isValid, but only when the prices pass validation.
     */
    val selectionLiveData = MutableLiveData<LocationState>()

    private val rootView: View
    private val optionsContainer: View
    private val detailsContainer: View
    private val optionOneButton: Button
    private val optionTwoButton: Button
    private val currencyOneButton: Button
    private val currencyTwoButton: Button
    private val priceFromEdit: EditText
    private val priceToEdit: EditText
    private val clearFromButton: Button
    private val clearToButton: Button
    private val errorText: TextView
    private val titleText: TextView
    private val fromWatcher: AmountTextWatcher
    private val toWatcher: AmountTextWatcher

    /**
     * Fallback currency, used when the published state has none. setCurrencies sets it,
     * setPriceRange sets it only when given a currency, and setSelection reads it for a null
     * state.
     */
    private var currencyCode: String? = null

    /**
     * Rebuilt on every read. It keeps the other fields of the last published state, such as
     * isOptionTwo, and keeps that state's currency unless it is null; both fields are always
     * reparsed. Before anything is published, a fresh state carries only the fallback currency and
     * the two amounts.
     */
    private val currentSelection: LocationState
        get() {
            val oldState = selectionLiveData.value

            return if (oldState != null) {
                oldState.copy(
                        currency = oldState.currency ?: currencyCode,
                        priceFrom = parseAmount(priceFromEdit),
                        priceTo = parseAmount(priceToEdit)
                )
            } else LocationState(currencyCode, parseAmount(priceFromEdit), parseAmount(priceToEdit))
        }

    init {
        // Inflated with attachToRoot true, so the layout's children become children of this view
        // and every lookup below resolves inside it.
        rootView = LayoutInflater.from(context).inflate(R.layout.widget_re_money_selector, this, true)

        optionsContainer = rootView.findViewById(R.id.view1)
        detailsContainer = rootView.findViewById(R.id.view2)
        optionOneButton = rootView.findViewById(R.id.txt_money_selector_option1)
        optionTwoButton = rootView.findViewById(R.id.txt_money_selector_option2)
        currencyOneButton = rootView.findViewById(R.id.txt_money_selector_1)
        currencyTwoButton = rootView.findViewById(R.id.txt_money_selector_2)
        priceFromEdit = rootView.findViewById(R.id.etxt_money_selector_price_from)
        priceToEdit = rootView.findViewById(R.id.etxt_money_selector_price_to)
        clearFromButton = rootView.findViewById(R.id.clear_txt_from)
        clearToButton = rootView.findViewById(R.id.clear_txt_to)
        errorText = rootView.findViewById(R.id.txt_money_selector_error)
        titleText = rootView.findViewById(R.id.txt_money_selector_title)

        val userConfig = UserConfig.get(context)

        // Each field gets its own watcher tied to its own clear button. The watchers must exist
        // before applySelection runs, because it calls their setText.
        fromWatcher = AmountTextWatcher(priceFromEdit, userConfig)
        fromWatcher.clearButton = clearFromButton
        priceFromEdit.addTextChangedListener(fromWatcher)
        priceFromEdit.onFocusChangeListener = this
        priceFromEdit.setOnEditorActionListener(this)

        toWatcher = AmountTextWatcher(priceToEdit, userConfig)
        toWatcher.clearButton = clearToButton
        priceToEdit.addTextChangedListener(toWatcher)
        priceToEdit.onFocusChangeListener = this
        priceToEdit.setOnEditorActionListener(this)

        // Option two starts styled as selected until a selection says otherwise.
        styleButton(optionOneButton, false)
        styleButton(optionTwoButton, true)
        optionOneButton.setOnClickListener(this)
        optionTwoButton.setOnClickListener(this)
        currencyOneButton.setOnClickListener(this)
        currencyTwoButton.setOnClickListener(this)
        clearFromButton.setOnClickListener(this)
        clearToButton.setOnClickListener(this)

        orientation = VERTICAL

        // Validation runs on every keystroke as well as on commits, so the error text follows the
        // fields as they are typed.
        priceFromEdit.setOnTextChanged { validatePrices() }
        priceToEdit.setOnTextChanged { validatePrices() }
        // Styleable indexes as read here: 0 and 1 relabel the option buttons when not blank, 2 is
        // the title, and 3 set to true hides the title and both containers. The array is recycled
        // in finally even if a read throws.
        val a = context.theme.obtainStyledAttributes(
                attrs, R.styleable.MoneySelector, 0, 0)
        try {
            titleText.text = a.getString(2)
            if (a.getBoolean(3, false)) {
                titleText.visibility = View.GONE
                optionsContainer.visibility = View.GONE
                detailsContainer.visibility = View.GONE
            }
            a.getString(0)?.takeIfNotBlank { optionOne: String ->
                optionOneButton.text = optionOne
            }
            a.getString(1)?.takeIfNotBlank { optionTwo: String ->
                optionTwoButton.text = optionTwo
            }
        } finally {
            a.recycle()
        }
    }

    /**
     * Swaps the background and text color between the selected and unselected look, and returns
     * the same button.
     */
    private fun styleButton(button: Button, enabled: Boolean): Button {
        if (enabled) {
            button.background = button.context.getDrawable(R.drawable.btn_rectangle_selected)
            button.setTextColor(button.context.getColor(R.color.white))
        } else {
            button.background = button.context.getDrawable(R.drawable.btn_rectangle_unselected)
            button.setTextColor(button.context.getColor(R.color.colorPrimary))
        }
        return button
    }

    /**
     * Only the first two currencies are shown, and each button carries its currency code as its
     * tag so applySelection can match it. A missing entry hides its button, so an empty list hides
     * both. The current state is reapplied afterwards so the button styles reflect the new tags.
     */
    fun setCurrencies(currencies: List<Currency>, currencyCode: String?) {
        this.currencyCode = currencyCode
        currencies.getOrNull(0)?.also { price ->
            currencyOneButton.visibility = View.VISIBLE
            currencyOneButton.text = price.name
            currencyOneButton.tag = price.code
        } ?: run {
            currencyOneButton.visibility = View.GONE
        }
        currencies.getOrNull(1)?.also { price ->
            currencyTwoButton.visibility = View.VISIBLE
            currencyTwoButton.text = price.name
            currencyTwoButton.tag = price.code
        } ?: run {
            currencyTwoButton.visibility = View.GONE
        }

        applySelection(currentSelection)

    }

    /**
     * Publishes the state, then marks the currency button whose tag equals the currency, refills
     * both watchers and fields, and marks the option. A null isOptionTwo leaves both option
     * buttons unselected, since neither == false nor == true holds. The setText calls fire the
     * fields' text listeners, so validation runs again.
     */
    private fun applySelection(selection: LocationState) {
        selectionLiveData.setIfChanged(selection)
        styleButton(currencyOneButton, currencyOneButton.tag == selection.currency)
        styleButton(currencyTwoButton, currencyTwoButton.tag == selection.currency)
        fromWatcher.setText(selection.priceFrom?.toString())
        toWatcher.setText(selection.priceTo?.toString())
        priceFromEdit.setText(if (selection.priceFrom == null) "" else "${selection.priceFrom}")
        priceToEdit.setText(if (selection.priceTo == null) "" else "${selection.priceTo}")
        styleButton(optionOneButton, selection.isOptionTwo == false)
        styleButton(optionTwoButton, selection.isOptionTwo == true)
    }

    override fun onClick(v: View?) {
        // Read before the switch, so each branch changes one field of the state the user currently
        // sees.
        val selection = currentSelection;
        when (v?.id) {
            R.id.txt_money_selector_option1 -> {
                applySelection(selection.copy(isOptionTwo = false))
            }
            R.id.txt_money_selector_option2 -> {
                applySelection(selection.copy(isOptionTwo = true))
            }
            R.id.txt_money_selector_1, R.id.txt_money_selector_2 -> {
                // A currency button without a tag yields a null currency.
                applySelection(selection.copy(currency = v?.tag?.toString()))
            }
            R.id.clear_txt_from -> {
                // Clearing only edits the field and hides its button. The state is published
                // later, by a focus change or an editor action.
                priceFromEdit.text.clear()
                clearFromButton.visibility = View.GONE
            }
            R.id.clear_txt_to -> {
                priceToEdit.text.clear()
                clearToButton.visibility = View.GONE
            }
        }
    }

    /**
     * Every editor action publishes the state and is consumed by returning true. Only Done also
     * hides the keyboard and drops focus, which fires onFocusChange and publishes once more.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        updateSelection(true)
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            (context?.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(rootView.windowToken, 0)
            v.clearFocus()
        }
        return true
    }

    /**
     * Runs both when a field gains focus and when it loses it.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) = updateSelection(true)

    /**
     * Unlike updateSelection, this publishes nothing when the prices fail.
     */
    fun isValid(): Boolean {
        val valid = validatePrices()
        if (valid) selectionLiveData.setIfChanged(currentSelection)
        return valid
    }

    /**
     * Strips grouping marks before parsing, so "1.250.000" or "1,250,000" gives 1250000. Blank,
     * non-numeric or zero input gives null, as does a value beyond Int range such as
     * "3,000,000,000".
     */
    private fun parseAmount(editText: EditText) =
            editText.text.toString().replace(",", "").replace(".", "").toIntOrNull()?.takeIf { it != ZERO }

    /**
     * Publishes even when validation fails, then puts the cursor at the end of each field.
     */
    private fun updateSelection(validate: Boolean) {
        if (validate) validatePrices()
        selectionLiveData.setIfChanged(currentSelection)
        priceFromEdit.moveCursorToEnd()
        priceToEdit.moveCursorToEnd()
    }

    /**
     * Checks only when both fields parse. From 100 and to 100 shows the numeric error and fails;
     * from 200 and to 100 shows the higher error and fails; from 100 and to 200 clears the error
     * and passes. With either field empty or zero it passes and leaves the error text as it was.
     */
    private fun validatePrices(): Boolean {
        val from = parseAmount(priceFromEdit)
        val to = parseAmount(priceToEdit)
        if (from != null && to != null) {
            return if (from == to) {
                errorText.text = context.getString(R.string.advanced_filters_error_numeric)
                false
            } else if (to >= from) {
                errorText.text = ""
                true
            } else {
                errorText.text = context.getString(R.string.advanced_filters_error_higher)
                false
            }
        }
        return true
    }

    /**
     * The price steps offered, in the currency shown by symbol: the lowest and highest step are
     * the fields' hints.
     */
    fun setup(prices: List<Int>, symbol: String?) {
        // Example: symbol "$" and prices [100, 500] give the hints "$ 100" and "$ 500". A null
        // symbol gives "100" and "500", and an empty list leaves only the symbol.
        priceFromEdit.hint = listOfNotNull(symbol, prices.minOrNull()).joinToString(" ")
        priceToEdit.hint = listOfNotNull(symbol, prices.maxOrNull()).joinToString(" ")
    }

    /** The price steps from min up (all of them without a min). */
    fun setValues(prices: List<Int>, min: Int?) = setup(prices.filter { min == null || it >= min }, null)

    /** The price steps, and the currency a price typed without choosing one is in. */
    fun setPriceRange(prices: List<Int>, currency: String?) {
        // A null currency keeps the earlier fallback, yet the hints are still built without a
        // symbol.
        if (currency != null) currencyCode = currency
        setup(prices, currency)
    }

    /**
     * A null state clears both fields and carries only the fallback currency.
     */
    fun setSelection(price: LocationState?) {
        applySelection(price
                ?: LocationState(currencyCode, null, null))
    }
}
