/*
 * Tests the app's custom selector widgets on their own: each is inflated from a real screen
 * layout, or built directly, under the app theme, driven by clicks and by the editor's done
 * action, and its published value and shown state are checked. Each widget publishes through a
 * LiveData-style value that the assertions read without observers.
 */
package com.elriren.realestate.widget

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.search.AreaFilter
import app.search.LocationState
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.UnitMeasurements
import com.elriren.realestate.db.Currency
import com.elriren.realestate.listing.vo.AreaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * The theme wrapper lets the layouts' theme attributes resolve when inflated outside an
     * activity.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Inflates the whole layout with no parent and returns only the view with the id.
     */
    private fun <T : View> inflate(layout: Int, id: Int): T =
        LayoutInflater.from(context).inflate(layout, null, false).findViewById(id)

    /**
     * The tests expect the widgets to publish when the done action fires, so setText alone would
     * not be enough.
     */
    private fun EditText.commit(text: String) {
        setText(text)
        onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun moneySelectorPublishesThePriceRangeInTheChosenCurrency() {
        val selector = inflate<REMoneySelector>(R.layout.welcome_onboarding_page_four_fragment, R.id.price_selector)
        selector.setCurrencies(listOf(Currency("S/", "PEN"), Currency("US$", "USD")), "PEN")
        // The second currency, USD, is chosen before the prices are entered, so the range is
        // published with its code.
        selector.findViewById<TextView>(R.id.txt_money_selector_2).performClick()
        selector.findViewById<EditText>(R.id.etxt_money_selector_price_from).commit("150000")
        selector.findViewById<EditText>(R.id.etxt_money_selector_price_to).commit("2500000")

        assertEquals(LocationState("USD", 150000, 2500000), selector.selectionLiveData.value)
        // The upper price is reformatted with thousands separators: 2500000 becomes "2,500,000".
        assertEquals("2,500,000", selector.findViewById<EditText>(R.id.etxt_money_selector_price_to).text.toString())
        assertTrue(selector.isValid())
    }

    @Test
    fun areaSelectorPublishesTheRangeWithItsUnitAndShowsItsError() {
        val selector = REAreaSelector(context, null)
        selector.setUnits(listOf(UnitMeasurements("m²", "m2"), UnitMeasurements("ha", "ha")))
        // Picks the second unit, "ha", which the published filter must carry.
        selector.findViewById<TextView>(R.id.txt_area_selector_2).performClick()
        val from = selector.findViewById<EditText>(R.id.etxt_area_selector_price_from)
        val to = selector.findViewById<EditText>(R.id.etxt_area_selector_price_to)
        from.commit("80")
        to.commit("120")
        assertEquals(AreaFilter("ha", 80, 120, AreaType.TOTAL), selector.selection.value)

        // An upper bound of 50, below the lower 80, must show the "higher" error.
        to.commit("50")
        val error = selector.findViewById<TextView>(R.id.txt_area_selector_error)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(context.getString(R.string.advanced_filters_error_higher), error.text.toString())
    }

    @Test
    fun rowSelectionTakesItsTitleFromTheLayoutAndShowsTheChoice() {
        val row = inflate<RERowSelection>(R.layout.fragment_rent, R.id.types_button)
        // The title comes from the row's declaration in the layout.
        assertEquals("Tipo de inmueble", row.titleView.text.toString())
        // A non-empty choice shows the selection view; an empty string hides it with GONE.
        row.setOptionsSelected("Casa, Departamento")
        assertEquals(View.VISIBLE, row.selectionView.visibility)
        row.setOptionsSelected("")
        assertEquals(View.GONE, row.selectionView.visibility)

        var clicked = false
        row.setOnClickListener { clicked = true }
        // A click on the inner container must reach the listener set on the row.
        row.findViewById<View>(R.id.lyt_container).performClick()
        assertTrue(clicked)
    }

    @Test
    fun switchPublishesUserTogglesOnly() {
        val switch = inflate<RESwitchSelection>(R.layout.fragment_development, R.id.ages_switch)
        switch.performClick()
        assertEquals(true, switch.selectionState.value)
        // Setting the state from code does not publish: the value stays true from the user's
        // click.
        switch.setSelection(false)
        assertEquals(true, switch.selectionState.value)
    }

    @Test
    fun buttonSelectorBuildsRanges() {
        val selector = inflate<REButtonSelector>(R.layout.welcome_onboarding_page_five_fragment, R.id.button_selector)
        // tap(n) clicks child n - 1, so buttons are counted from 1.
        fun tap(value: Int) = selector.getChildAt(value - 1).performClick()
        // Tapping 2 gives (2, 2); then 4 extends it to (2, 4); after a full range, 5 starts again
        // as (5, null) and 3 gives (3, null); tapping 1 twice leaves no selection at all.
        tap(2)
        assertEquals(2 to 2, selector.selectionLiveData.value)
        tap(4)
        assertEquals(2 to 4, selector.selectionLiveData.value)
        tap(5)
        assertEquals(5 to null, selector.selectionLiveData.value)
        tap(3)
        assertEquals(3 to null, selector.getSelectedValue())
        tap(1)
        tap(1)
        assertNull(selector.selectionLiveData.value)
    }

    @Test
    fun flexboxWrapsItemsIntoRows() {
        val list = RecyclerView(context)
        list.layoutManager = DisplayableFlexbox(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 5
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(40, 10) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // A width of exactly 100 and unbounded height let the layout manager choose the height.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 100, list.measuredHeight)

        // Items are 40 wide, so two fit in 100 (a third would need 120): five items make three
        // rows of 10, 30 in all, placed at (0,0), (40,0), (0,10), (40,10), (0,20).
        assertEquals(30, list.measuredHeight)
        assertEquals(listOf(0 to 0, 40 to 0, 0 to 10, 40 to 10, 0 to 20), (0 until 5).map { list.getChildAt(it).let { v -> v.left to v.top } })
    }
}
