/*
 * Robolectric UI tests that drive the whole app through AppDriver as a user moves from the home
 * feed to the filter forms and back to the results. Each test starts with a driver that was
 * started and set up as returning, then clicks through screens with settleOn and idleUntil. Most
 * checks compare the ids the results list shows with the ids the backend's postings endpoint gives
 * for the same SearchFilter. The helpers build on each other: feed() launches the app, filters()
 * opens the form from the feed, and applyShowsItsResults() and choose() apply a form and check
 * what it finds.
 */
package search

import android.view.View
import org.json.JSONArray
import android.widget.EditText
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject
import backend.BackendServer
import backend.Catalog
import dialogs.LikeDialog
import dialogs.DiscardedDialogFragment
import android.widget.Button
import app.listing.vm.SearchFilterViewModel
import com.elriren.realestate.widget.REKeywordSelector
import dialogs.InfoSearchKeywordDialog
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
    private var driver = AppDriver()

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
        Regex("\"posting_id\":\"(\\d+)\"").findAll(driver.call("GET", "postings?" + filter.toQueryString() + "&limit=100")).map { it.groupValues[1] }.toList()

    /** The search the results screen shows now. */
    private fun applied() = ViewModelProvider(driver.activity, driver.activity.viewModelFactory)[ListingViewModel::class.java].searchFilter.value!!

    /**
     * The feed counts as ready only once at least one result is shown, so every test that calls
     * this needs a backend that has postings.
     */
    private fun feed() {
        driver.launch()
        assertEquals(R.id.feed_fragment, driver.settleOn(R.id.feed_fragment))
        // idleUntil answers false when its condition never held in time, and the assertion turns
        // that into a failure.
        assertTrue(driver.idleUntil { shownIds().isNotEmpty() })
    }

    @Test
    fun theFeedIsStillTheFeedAfterARotation() {
        feed()
        driver.rotate()
        assertEquals(R.id.feed_fragment, driver.settleOn(R.id.feed_fragment))
        // The rotation recreates the fragment, so shown() is called again inside the condition
        // instead of keeping the old instance.
        assertTrue(driver.idleUntil { driver.shown(ListingFragment::class.java)?.showFeed == true })
    }

    /** From the feed to the filters screen (the buy form for a fresh search). */
    private fun filters() {
        feed()
        driver.click(R.id.menu_filters)
        assertEquals(R.id.filters_fragment, driver.settleOn(R.id.filters_fragment))
        // The wait for the tab label is not asserted, so a missing label only delays the test and
        // the next click shows the failure.
        driver.idleUntil { "Comprar" in driver.texts() }
    }

    /** The search button's count, once the form's search has answered. */
    private fun count(): String {
        val button = driver.find<Button>(R.id.action_button)
        // The label starts with "Ver" only once the count has come in, for example "Ver 2
        // resultados", so the text read earlier would be a placeholder.
        driver.idleUntil { button.isShown && button.text.startsWith("Ver") }
        return button.text.toString()
    }

    @Test
    fun theFeedShowsTheKeptSearchsResultsAndOneOpensItsPosting() {
        feed()
        // The first loaded page must equal the backend's whole answer, so the default data fits in
        // one page.
        assertEquals(backendIds(SearchFilter(ListingType.FOR_SALE)), shownIds())
        val first = shownIds().first()
        val list = driver.shown(ListingFragment::class.java)!!.recyclerView
        // The list lays out its rows later, so the view holder at position 0 is null until the
        // looper has run.
        driver.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        driver.click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(R.id.posting_detail_fragment, driver.settleOn(R.id.posting_detail_fragment))
        // The posting screen gets the tapped card's id as its postingId argument.
        assertEquals(first, driver.nav.currentBackStackEntry!!.arguments!!.getString("postingId"))
    }

    /** Starts over with a backend of 24 sale postings (two pages), a returning user's search kept. */
    private fun withMorePostings(): BackendServer {
        // The driver started by @Before is stopped before a new one is built over the larger
        // backend.
        driver.stop()
        val data = JSONObject(BackendServer.defaultData())
        val postings = data.getJSONArray("postings")
        // Posting 0 is copied ten times with ids 2001 to 2010, which gives 24 postings with the 14
        // defaults. The round trip through toString makes each copy a separate object, so changing
        // its id leaves the original alone.
        repeat(10) { postings.put(JSONObject(postings.getJSONObject(0).toString()).put("id", "${2001 + it}")) }
        // The new driver replaces the field and is started as a returning user, just as in
        // @Before.
        return BackendServer(Catalog(data.toString())).also { driver = AppDriver(it).start().returning() }
    }

    @Test
    fun aSearchOfSeveralPagesScrolledToItsEndShowsEveryMatchingPosting() {
        withMorePostings()
        feed()
        val all = backendIds(SearchFilter(ListingType.FOR_SALE))
        assertEquals(24, all.size)
        val list = driver.shown(ListingFragment::class.java)!!.recyclerView
        // Each idle round scrolls to the last loaded row, which asks for the next page, until the
        // shown ids equal all 24 in the backend's order.
        assertTrue(driver.idleUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); shownIds() == all })
        // postingCount holds the total of the search (24), not the size of one page.
        assertEquals(24, ViewModelProvider(driver.activity, driver.activity.viewModelFactory)[ListingViewModel::class.java].postingCount.value)
    }

    @Test
    fun aNextPageThatFailsOffersAReloadThatShowsEveryResult() {
        val backend = withMorePostings()
        val all = backendIds(SearchFilter(ListingType.FOR_SALE))
        // the backend fails on the second page: one of its postings names no known place
        @Suppress("UNCHECKED_CAST") val second = backend.catalog.posting(all[20]) as MutableMap<String, Any?>
        // put returns the old location, which is kept so that it can be put back before the
        // reload.
        val place = second.put("location", "none")
        driver.launch()
        assertTrue(driver.idleUntil { "Volver a cargar" in driver.texts(driver.front) })
        // The failed second page leaves the 20 rows of the first page on screen.
        assertEquals(20, shownIds().size)
        // The place is put back before the reload is tapped, so the retried page can succeed.
        second["location"] = place
        driver.clickText("Volver a cargar")
        val list = driver.shown(ListingFragment::class.java)!!.recyclerView
        assertTrue(driver.idleUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); shownIds() == all })
    }

    @Test
    fun aLikedCardTappedAgainAsksToRemoveTheLike() {
        // Likes are stored for a user, so the test signs in before the feed loads.
        driver.signIn()
        feed()
        val listing = driver.shown(ListingFragment::class.java)!!
        val first = shownIds().first()
        // The heart is looked up again on every call because the row's view holder can be rebound
        // after the like changes.
        fun heart() = listing.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_like)
        driver.idleUntil { listing.recyclerView.findViewHolderForAdapterPosition(0) != null }
        driver.click(heart())
        // The like is checked twice: first the card's own state, then the backend's favorites.
        assertTrue(driver.idleUntil { listing.adapter.currentList!![0]!!.favorite })
        assertTrue(driver.idleUntil { driver.call("GET", "users/me/favorites").contains("\"posting_id\":\"$first\"") })
        driver.click(heart())
        // A second tap on a liked heart opens LikeDialog. Its view must exist before txtAccept can
        // be clicked.
        driver.idleUntil { driver.shown(LikeDialog::class.java)?.view != null }
        driver.shown(LikeDialog::class.java)!!.txtAccept.performClick()
        assertTrue(driver.idleUntil { !listing.adapter.currentList!![0]!!.favorite })
        // Once the like is removed, the backend's favorites answer has an empty result array.
        assertTrue(driver.idleUntil { driver.call("GET", "users/me/favorites").contains("\"result\":[]") })
    }

    @Test
    fun aPostingHiddenFromItsDetailLowersTheResultsCount() {
        driver.signIn()
        feed()
        // A lambda, so each call reads postingCount at that moment: once before the discard and
        // once after going back.
        val count = { ViewModelProvider(driver.activity, driver.activity.viewModelFactory)[ListingViewModel::class.java].postingCount.value }
        val before = count()!!
        val list = driver.shown(ListingFragment::class.java)!!.recyclerView
        driver.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        driver.click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(R.id.posting_detail_fragment, driver.settleOn(R.id.posting_detail_fragment))
        driver.idleUntil { driver.find<android.widget.TextView>(R.id.txt_posting_title).text.isNotEmpty() }
        // The discard button is found inside the photo gallery's view, not inside the posting
        // screen.
        val gallery = driver.openPhotos()
        driver.click(driver.find<View>(R.id.btn_discarded, gallery.requireView()))
        assertTrue(driver.idleUntil { driver.shown(DiscardedDialogFragment::class.java) != null })
        driver.click(driver.shown(DiscardedDialogFragment::class.java)!!.txtAccept)
        assertTrue(driver.idleUntil { driver.call("GET", "users/me/discarded").contains("posting_id") })
        driver.nav.popBackStack()
        assertEquals(R.id.feed_fragment, driver.settleOn(R.id.feed_fragment))
        assertTrue(driver.idleUntil { shownIds().isNotEmpty() })
        // The total must drop by exactly one after the one discarded posting.
        assertEquals(before - 1, count())
    }

    @Test
    fun theSortDialogOrdersTheResultsByTheChosenOrder() {
        feed()
        val before = shownIds()
        driver.click(R.id.menu_sort)
        driver.clickText("Menor precio")
        // The expected order is the backend's answer for the same sale search sorted by price_asc.
        val expected = backendIds(SearchFilter(ListingType.FOR_SALE, sort = "price_asc"))
        assertTrue(driver.idleUntil { shownIds() == expected })
        // This check makes sure the sort really changes the order, so the test cannot pass when
        // the sort has no effect.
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
        // The form reopens on the applied search, so its button shows that search's 2 results.
        assertEquals("Ver 2 resultados", count())
        driver.clickText("Limpiar")
        // Limpiar resets the form to the bare sale search, which matches all 14 default postings.
        assertEquals("Ver 14 resultados", count())
        driver.click(R.id.action_button)
        assertEquals(SearchFilter(ListingType.FOR_SALE), applied())
    }

    @Test
    fun aGuestsMoreButtonSwitchesToTheTemporaryRentalForm() {
        filters()
        // "Más" on the buy form, once applied, gives a TEMPORARY search with age_ranges {"0"}, as
        // checked next.
        driver.clickText("Más")
        driver.click(R.id.action_button)
        assertEquals(R.id.home_fragment, driver.settleOn(R.id.home_fragment))
        val temporary = SearchFilter(ListingType.TEMPORARY, multipleSelectionParameters = mapOf("age_ranges" to setOf("0")))
        assertEquals(temporary, applied())
        assertTrue(driver.idleUntil { shownIds() == backendIds(temporary) && shownIds().isNotEmpty() })
    }

    /**
     * The getter builds a provider on each access, but the activity store always hands back the
     * same SearchFilterViewModel.
     */
    private val filterModel get() = ViewModelProvider(driver.activity, driver.activity.viewModelFactory)[SearchFilterViewModel::class.java]

    /** Applies the form and checks the results are the backend's for the search it made. */
    private fun applyShowsItsResults(): SearchFilter {
        driver.click(R.id.action_button)
        assertEquals(R.id.home_fragment, driver.settleOn(R.id.home_fragment))
        val filter = applied()
        // The message prints the query and both id lists when the check fails. Asking for a
        // non-empty list keeps a search that finds nothing from passing against an empty backend
        // answer.
        assertTrue("${filter.toQueryString()} ${shownIds()} ${backendIds(filter)}", driver.idleUntil { shownIds() == backendIds(filter) && shownIds().isNotEmpty() })
        return filter
    }

    @Test
    fun eachSearchKindsFormSearchesWithItsChoices() {
        driver.signIn()
        filters()
        // Each triple is a tab label, the search type it selects and the rooms choice to click.
        // Traspaso has no tab of its own, so it is reached through "Más".
        for ((tab, type, rooms) in listOf(Triple("Alquilar", ListingType.FOR_RENT, "2"), Triple("Proyectos", ListingType.DEVELOPMENT, "2"), Triple("Traspaso", ListingType.TRASPASO, "1"))) {
            if (tab == "Traspaso") {
                driver.clickText("Más")
                driver.clickText("Traspaso")
            } else driver.clickText(tab)
            // The test waits for the form to switch type before clicking rooms, so the rooms
            // choice lands in the new type's filter.
            driver.idleUntil { filterModel.filterLiveData.value?.searchType == type }
            driver.clickText(rooms)
            val filter = applyShowsItsResults()
            assertEquals(type, filter.searchType)
            assertEquals(rooms, filter.parameters["rooms.from"])
            driver.click(R.id.menu_filters)
            assertEquals(R.id.filters_fragment, driver.settleOn(R.id.filters_fragment))
            driver.clickText("Limpiar")
            // Limpiar keeps the type and clears the rest, so the next round starts from a bare
            // filter of this type.
            driver.idleUntil { filterModel.filterLiveData.value == SearchFilter(type) }
        }
    }

    @Test
    fun aTypeWithAnotherTypesSubtypeFindsPostingsOfEither() {
        filters()
        driver.clickText("Alquilar")
        driver.idleUntil { filterModel.filterLiveData.value?.searchType == ListingType.FOR_RENT }
        // The row's lyt_container child is the part that takes the tap and opens the type list.
        driver.click(driver.find<View>(R.id.lyt_container, driver.find(R.id.row_property_type)))
        assertEquals(R.id.list_real_estate_types_fragment, driver.settleOn(R.id.list_real_estate_types_fragment))
        driver.idleUntil { "Casa de playa" in driver.texts() }
        driver.clickText("Casa de playa")
        // Only rows near the visible part get laid out, so the list is scrolled to position 7 to
        // make "Terreno" appear in the texts.
        driver.find<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_options).scrollToPosition(7)
        driver.idleUntil { "Terreno" in driver.texts() }
        driver.clickText("Terreno")
        driver.click(R.id.txt_apply)
        assertEquals(R.id.filters_fragment, driver.settleOn(R.id.filters_fragment))
        val filter = applyShowsItsResults()
        // Types and then subtypes are joined: one type "3" and one subtype "12", one from each of
        // the two choices.
        assertEquals(listOf("3", "12"), filter.realEstateTypes + filter.realEstateSubTypes)
        assertEquals(5, shownIds().size)
    }

    /** From the form's [row] to its list [screen]: [option] chosen, the row reads it, and the search narrows the results. */
    private fun choose(row: Int, screen: Int, option: String, apply: Int): SearchFilter {
        // apply is the id of the chosen screen's apply button, because the two list screens use
        // different ids (txt_apply and text_apply).
        driver.click(driver.find<View>(R.id.lyt_container, driver.find(row)))
        assertEquals(screen, driver.settleOn(screen))
        driver.idleUntil { option in driver.texts() }
        driver.clickText(option)
        driver.click(apply)
        assertEquals(R.id.filters_fragment, driver.settleOn(R.id.filters_fragment))
        // Back on the form, the row must read the chosen option's name.
        assertTrue(driver.texts().toString(), driver.idleUntil { option in driver.texts() })
        // The search must find fewer postings than the bare sale search, which shows the choice
        // narrowed it.
        return applyShowsItsResults().also { assertTrue(shownIds().size < backendIds(SearchFilter(ListingType.FOR_SALE)).size) }
    }

    @Test
    fun chosenFeaturesFilterTheResults() {
        filters()
        // Piscina is stored in the features map under group "4" as {"40"}.
        assertEquals(setOf("40"), choose(R.id.row_general, R.id.list_features_fragment, "Piscina", R.id.txt_apply).features["4"])
        // a narrowed search whose facets no longer list the feature: its row still reads its name
        driver.click(R.id.menu_filters)
        // The "2" choice added to Piscina leaves no matches, as the count shows.
        driver.clickText("2")
        assertEquals("Ver 0 resultados", count())
        assertTrue(driver.texts().toString(), "Piscina" in driver.texts())
    }

    @Test
    fun anAgeRangeChosenFromItsListNarrowsTheResultsAsTheBackendDoes() {
        filters()
        val filter = choose(R.id.row_antique, R.id.list_filter_option_fragment, "A estrenar", R.id.text_apply)
        assertEquals(setOf("0-0"), filter.multipleSelectionParameters["age_ranges"])
    }

    @Test
    fun aKeptSearchsFeatureRowReadsTheFeaturesNameAfterANewStart() {
        // a search that finds nothing: no facet of it names the feature
        driver.returning(SearchFilter(ListingType.FOR_SALE, features = mapOf("4" to setOf("40")), keyword = "castillo")).launch()
        assertEquals(R.id.home_fragment, driver.settleOn(R.id.home_fragment))
        driver.click(R.id.menu_filters)
        assertEquals(R.id.filters_fragment, driver.settleOn(R.id.filters_fragment))
        assertEquals("Ver 0 resultados", count())
        // the name comes with the search configuration, which may answer after the search
        assertTrue(driver.texts().toString(), driver.idleUntil { "Piscina" in driver.texts() })
    }

    @Test
    fun aTraspasoSearchInDollarsSendsDollarsAndFindsTheirPostings() {
        driver.signIn()
        filters()
        driver.clickText("Más")
        driver.clickText("Traspaso")
        driver.idleUntil { filterModel.filterLiveData.value?.searchType == ListingType.TRASPASO }
        val money = driver.find<View>(R.id.money_selector)
        // type returns the driver, so both prices are typed in a chain. Both field ids are looked
        // up inside the money selector.
        driver.type(R.id.etxt_money_selector_price_from, "60000", money).type(R.id.etxt_money_selector_price_to, "120000", money)
        // The selector's second currency option makes the search send price.currency USD.
        driver.click(driver.find<View>(R.id.txt_money_selector_2, money))
        val filter = applyShowsItsResults()
        assertEquals("USD", filter.parameters["price.currency"])
    }

    @Test
    fun theKeywordsInfoButtonExplainsTheKeywordSearch() {
        filters()
        // Child 1 of the keyword row is its info button. Child 0 is the text field that other
        // tests type into.
        driver.click(driver.find<REKeywordSelector>(R.id.row_keyword).getChildAt(1))
        assertTrue(driver.texts(driver.front).toString(), "Busca avisos que mencionen la palabra que escribas." in driver.texts(driver.front))
        driver.clickText("Entendido")
        // Tapping "Entendido" closes the dialog, so it is no longer shown.
        assertEquals(null, driver.shown(InfoSearchKeywordDialog::class.java))
    }

    /** Creates an alert of the shown results with the [frequency] chosen; gives the backend's alerts. */
    private fun createAlert(frequency: String): JSONArray {
        // The alert is created from the floating button on the results screen and holds the search
        // they show.
        driver.click(R.id.floatingActionButtonAlert)
        assertEquals(R.id.create_alert_fragment, driver.settleOn(R.id.create_alert_fragment))
        driver.clickText(frequency)
        driver.clickText("Crear alerta")
        assertEquals(R.id.successfuly_alert_fragment, driver.settleOn(R.id.successfuly_alert_fragment))
        // All of the backend's alerts are read back, so the caller can check how many there are
        // and what they hold.
        return JSONArray(driver.call("GET", "alerts"))
    }

    @Test
    fun anAlertCreatedFromTheResultsIsListedByTheBackend() {
        driver.signIn()
        feed()
        val alerts = createAlert("Aviso inmediato")
        assertEquals(1, alerts.length())
        // "Aviso inmediato" is stored as frequency "0".
        assertEquals("0", alerts.getJSONObject(0).getString("frequency"))
        // The alert's postingId field carries the serialized search, which fromJson turns back
        // into a SearchFilter.
        assertEquals(SearchFilter(ListingType.FOR_SALE), SearchFilter.fromJson(alerts.getJSONObject(0).getString("postingId")))
        // Each logged event is a pair of name and parameter bundle. The last one named
        // created_alert is the one this alert logged.
        val event = FirebaseAnalytics.getInstance(driver.app).loggedEvents.last { it.first == "created_alert" }.second
        assertEquals(listOf("Venta", "Buscar"), listOf(event.getString("operation_type"), event.getString("custom_firebase_screen")))
        assertEquals("TipoDeOperacion", alerts.getJSONObject(0).getString("description"))
    }

    @Test
    fun anAlertCreatedFromTheHomesResultsKeepsTheirFilter() {
        driver.signIn()
        filters()
        driver.clickText("3")
        val rooms = applyShowsItsResults()
        val alerts = createAlert("Aviso diario")
        assertEquals(rooms, SearchFilter.fromJson(alerts.getJSONObject(0).getString("postingId")))
    }

    @Test
    fun aKeywordNoPostingMentionsLeavesTheNoResultsView() {
        filters()
        (driver.find<REKeywordSelector>(R.id.row_keyword).getChildAt(0) as android.widget.EditText).setText("castillo")
        driver.click(R.id.action_button)
        assertEquals(R.id.home_fragment, driver.settleOn(R.id.home_fragment))
        assertEquals("castillo", applied().keyword)
        val listing = driver.shown(ListingFragment::class.java)!!
        // A search with no matches must show the no-results view and leave the list empty.
        assertTrue(driver.idleUntil { listing.noResultView.isShown && shownIds().isEmpty() })
    }

    @Test
    fun theFiltersOpenOnTheShownSearchWithItsCountAndNames() {
        val rent = SearchFilter(ListingType.FOR_RENT, realEstateTypes = listOf("2"))
        driver.returning(rent)
        feed()
        driver.click(R.id.menu_filters)
        assertEquals(R.id.filters_fragment, driver.settleOn(R.id.filters_fragment))
        // The button's count must equal the number of postings the backend gives for the kept rent
        // search.
        assertEquals("Ver ${backendIds(rent).size} resultados", count())
        assertEquals(rent, filterModel.filterLiveData.value)
        // The type row reads its label and the name of type "2". The names may come in after the
        // form opens, so the test waits for them.
        assertTrue(driver.texts().toString(), driver.idleUntil { driver.texts().containsAll(listOf("Tipo de inmueble", "Departamento")) })
    }

    @Test
    fun aKeywordClearedLeavesTheFormsSearchWithoutIt() {
        filters()
        val keyword = driver.find<REKeywordSelector>(R.id.row_keyword).getChildAt(0) as EditText
        keyword.setText("castillo")
        // Typing updates the form's filter right away, with nothing applied yet.
        assertEquals("castillo", filterModel.filterLiveData.value!!.keyword)
        driver.clickText("Limpiar")
        // Clearing must reset both the filter and the text field to a bare sale search.
        assertTrue(driver.idleUntil { filterModel.filterLiveData.value == SearchFilter(ListingType.FOR_SALE) && keyword.text.isEmpty() })
    }

    @Test
    fun theOnlyRematesChipSearchesRematesAlone() {
        filters()
        driver.clickText("Solo remates")
        val filter = applyShowsItsResults()
        assertEquals(listOf("50000293"), filter.publisherContainedTags)
        assertTrue(shownIds().size < backendIds(SearchFilter(ListingType.FOR_SALE)).size)
    }
}
