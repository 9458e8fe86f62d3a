package search

import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import viewmodels.ListingViewModel
import app.listing.ui.ListingFragment
import app.search.SearchFilter
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.ListingType
import launch.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home feed, the results list and the filter forms, as a returning user (a sale search kept) reaches them. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    private val driver = AppDriver()

    @Before
    fun start() {
        driver.start().returning()
    }

    @After
    fun stop() = driver.stop()

    /** The ids of the results the list shows, in order. */
    private fun shownIds() = driver.shown(ListingFragment::class.java)!!.adapter.currentList.orEmpty().map { it.id }

    /** The ids the backend gives for [filter], in its order. */
    private fun backendIds(filter: SearchFilter) =
        Regex("\"posting_id\":\"(\\d+)\"").findAll(driver.call("GET", "postings?" + filter.toQueryString() + "&limit=20")).map { it.groupValues[1] }.toList()

    /** The search the results screen shows now. */
    private fun applied() = ViewModelProvider(driver.activity, driver.activity.viewModelFactory)[ListingViewModel::class.java].searchFilter.value!!

    private fun feed() {
        driver.launch()
        assertEquals(R.id.feed_fragment, driver.settleOn(R.id.feed_fragment))
        assertTrue(driver.idleUntil { shownIds().isNotEmpty() })
    }

    /** From the feed to the filters screen (the buy form for a fresh search). */
    private fun filters() {
        feed()
        driver.click(R.id.menu_filters)
        assertEquals(R.id.filters_fragment, driver.settleOn(R.id.filters_fragment))
        driver.idleUntil { "Comprar" in driver.texts() }
    }

    /** The search button's count, once the form's search has answered. */
    private fun count(): String {
        val button = driver.find<Button>(R.id.action_button)
        driver.idleUntil { button.isShown && button.text.startsWith("Ver") }
        return button.text.toString()
    }

    @Test
    fun theFeedShowsTheKeptSearchsResultsAndOneOpensItsPosting() {
        feed()
        assertEquals(backendIds(SearchFilter(ListingType.FOR_SALE)), shownIds())
        val first = shownIds().first()
        val list = driver.shown(ListingFragment::class.java)!!.recyclerView
        driver.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        driver.click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(R.id.posting_detail_fragment, driver.settleOn(R.id.posting_detail_fragment))
        assertEquals(first, driver.nav.currentBackStackEntry!!.arguments!!.getString("postingId"))
    }

    @Test
    fun theSortDialogOrdersTheResultsByTheChosenOrder() {
        feed()
        val before = shownIds()
        driver.click(R.id.menu_sort)
        driver.clickText("Menor precio")
        val expected = backendIds(SearchFilter(ListingType.FOR_SALE, sort = "price_asc"))
        assertTrue(driver.idleUntil { shownIds() == expected })
        assertNotEquals(before, expected)
    }

    @Test
    fun theBuyFormsChoicesNarrowTheSearchAndClearWidensItAgain() {
        filters()
        driver.clickText("3")
        driver.click(R.id.action_button)
        assertEquals(R.id.home_fragment, driver.settleOn(R.id.home_fragment))
        val rooms = SearchFilter(ListingType.FOR_SALE, parameters = mapOf("rooms.from" to "3", "rooms.until" to "3"))
        assertEquals(rooms, applied())
        assertTrue(driver.idleUntil { shownIds() == backendIds(rooms) })
        assertEquals(2, shownIds().size)
        driver.click(R.id.menu_filters)
        assertEquals("Ver 2 resultados", count())
        driver.clickText("Limpiar")
        assertEquals("Ver 14 resultados", count())
        driver.click(R.id.action_button)
        assertEquals(SearchFilter(ListingType.FOR_SALE), applied())
    }

    @Test
    fun aGuestsMoreButtonSwitchesToTheTemporaryRentalForm() {
        filters()
        driver.clickText("Más")
        driver.click(R.id.action_button)
        assertEquals(R.id.home_fragment, driver.settleOn(R.id.home_fragment))
        val temporary = SearchFilter(ListingType.TEMPORARY, multipleSelectionParameters = mapOf("age_ranges" to setOf("0")))
        assertEquals(temporary, applied())
        assertTrue(driver.idleUntil { shownIds() == backendIds(temporary) && shownIds().isNotEmpty() })
    }
}
