/*
 * Robolectric tests for where a search looks (typed suggestions, the place tree, a drawn area, an
 * address and the device's location), for the results map and for the recent-searches tab. Each
 * test begins as a returning user on the feed. Helpers chain together: picker opens the filters,
 * then the location row, then one option, and search presses the filters' action button and waits
 * until the listing shows exactly the expected ids. Map tests turn LatLng points into screen
 * points through the map's current projection, so each camera move must come before the touches it
 * aims. Touches are built as MotionEvents and dispatched straight to a view. The expected id sets
 * rest on the backend catalog's postings and their coordinates.
 */
package search

import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listing.ui.ListingFragment
import app.listing.ui.MapListingsFragment
import app.search.SearchFilter
import com.elriren.realestate.common.vo.ListingType
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.listing.ui.DrawLocationFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import launch.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import viewmodel.MarkerCluster

/** Where a search looks (the location pickers), the results map and the recent searches, from the feed of a returning user. */
@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {
    /**
     * A new test instance, and so a new driver, is made for every test.
     */
    private val driver = AppDriver()

    @Before
    fun start() {
        driver.start().returning()
        driver.launch()
        // Setup fails early unless launch settles on the feed.
        assertEquals(R.id.feed_fragment, driver.settleOn(R.id.feed_fragment))
    }

    @After
    fun stop() = driver.stop()

    /**
     * The ids come from the listing adapter's current list. With no listing fragment or adapter
     * this is the empty set, so waits on an expected set simply keep polling.
     */
    private fun shownIds() = driver.shown(ListingFragment::class.java)?.adapter?.currentList.orEmpty().map { it.id }.toSet()

    private fun filters() {
        driver.click(R.id.menu_filters)
        assertEquals(R.id.filters_fragment, driver.settleOn(R.id.filters_fragment))
    }

    /** The filters screen's search: back on the results, which must become [ids]. */
    private fun search(vararg ids: String) {
        driver.click(R.id.action_button)
        assertEquals(R.id.home_fragment, driver.settleOn(R.id.home_fragment))
        // The assertion message prints the ids last shown, so a wrong result set is visible in the
        // failure.
        assertTrue("${shownIds()}", driver.idleUntil { shownIds() == ids.toSet() })
    }

    /** From the filters screen's location row to the picker's option [option]. */
    private fun picker(option: Int, screen: Int) {
        filters()
        // The location row's text is awaited before clickText looks for it.
        driver.idleUntil { "Ubicación" in driver.texts() }
        driver.clickText("Ubicación")
        assertEquals(R.id.location_fragment, driver.settleOn(R.id.location_fragment))
        driver.click(option)
        assertEquals(screen, driver.settleOn(screen))
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        // Down time and event time are both now, and metaState is 0. The event goes straight to
        // the view, not through the window, and is recycled once dispatched.
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /** A finger's stroke round the square of Yanahuara (Arequipa) that holds postings 1001, 1009 and 1013 for sale. */
    private fun stroke(map: GoogleMap, view: View) {
        val corners = listOf(LatLng(-16.3865, -71.55), LatLng(-16.3865, -71.539), LatLng(-16.3975, -71.539), LatLng(-16.3975, -71.55))
        // Repeating the first corner closes the loop: 5 points and 4 edges. Each point is
        // projected with the map's current camera.
        val points = (corners + corners.first()).map { map.projection.toScreenLocation(it) }
        touch(view, MotionEvent.ACTION_DOWN, points[0].x.toFloat(), points[0].y.toFloat())
        // Each edge is cut into 10 moves, and step 10 lands exactly on the next corner, so the 4
        // edges give 40 ACTION_MOVE events. For example, with a.x = 100, b.x = 200 and step 3, the
        // point is 100 + 300 / 10f = 130.0.
        for ((a, b) in points.zipWithNext()) for (step in 1..10) {
            touch(view, MotionEvent.ACTION_MOVE, a.x + (b.x - a.x) * step / 10f, a.y + (b.y - a.y) * step / 10f)
        }
        // The finger lifts where it started, at the first corner.
        touch(view, MotionEvent.ACTION_UP, points[0].x.toFloat(), points[0].y.toFloat())
    }

    /** A tap where the map shows [at], on [view] (the map or what lies over it). */
    private fun tap(map: GoogleMap, view: View, at: LatLng) {
        // Down and up at the same projected point with no move between them make a tap rather than
        // a drag.
        val point = map.projection.toScreenLocation(at)
        touch(view, MotionEvent.ACTION_DOWN, point.x.toFloat(), point.y.toFloat())
        touch(view, MotionEvent.ACTION_UP, point.x.toFloat(), point.y.toFloat())
    }

    @Test
    fun typingSuggestsPlacesAndTheOneChosenIsWhereTheSearchLooks() {
        driver.click(R.id.location_input)
        assertEquals(R.id.location_fragment, driver.settleOn(R.id.location_fragment))
        driver.clickText("Buscar zona")
        assertEquals(R.id.suggested_locations_fragment, driver.settleOn(R.id.suggested_locations_fragment))
        driver.type(R.id.etxt_search_input, "Mira")
        // After "Mira" is typed, the suggestion list must come to include Malecon de Miraflores.
        assertTrue(driver.idleUntil { "Malecon de Miraflores" in driver.texts() })
        driver.clickText("Miraflores")
        assertEquals(R.id.filters_fragment, driver.settleOn(R.id.filters_fragment))
        // Picking the Miraflores suggestion limits the results to these four postings.
        search("1003", "1006", "1011", "1014")
    }

    /** The several-places picker opened from the filters, Lima's districts listed and Barranco chosen; the list of places. */
    private fun chooseBarrancoInLima(): RecyclerView {
        picker(R.id.txt_multiple_locations, R.id.multiple_locations_fragment)
        // The place list is the rv_locations RecyclerView of the several-places picker.
        val list = driver.find<RecyclerView>(R.id.rv_locations)
        assertTrue(driver.idleUntil { "Arequipa" in driver.texts(list) })
        // Only rows currently attached as children are searched. Lima is the row whose first text
        // reads Lima, and first() fails if no such row is attached.
        val lima = (0 until list.childCount).map { list.getChildAt(it) }.first { driver.texts(it).first() == "Lima" }
        // img_next goes down into Lima's districts instead of choosing Lima itself.
        driver.click(lima.findViewById<View>(R.id.img_next))
        assertTrue(driver.idleUntil { "Barranco" in driver.texts(list) })
        driver.clickText("Barranco")
        return list
    }

    @Test
    fun severalPlacesChosenFromTheTreeAreAllSearched() {
        chooseBarrancoInLima()
        driver.clickText("San Isidro")
        // Applying both chosen districts returns to the filters screen.
        driver.click(R.id.txt_apply)
        assertEquals(R.id.filters_fragment, driver.settleOn(R.id.filters_fragment))
        // Both places are searched together, giving 1005 and 1007.
        search("1005", "1007")
    }

    @Test
    fun backInThePlacesTreeClimbsALevelBeforeLeavingAndAChosenPlacesChipUnchoosesIt() {
        val list = chooseBarrancoInLima()
        val chips = driver.find<RecyclerView>(R.id.rv_selected_locations)
        // Choosing Barranco adds exactly one chip, reading Barranco.
        assertTrue(driver.idleUntil { driver.texts(chips) == listOf("Barranco") })

        // The first back climbs from Lima's districts to the top level (Arequipa listed again),
        // while staying on the picker's destination.
        driver.activity.onBackPressed()
        assertTrue(driver.idleUntil { "Arequipa" in driver.texts(list) })
        assertEquals(R.id.multiple_locations_fragment, driver.nav.currentDestination?.id)
        driver.clickText("Barranco")
        // Clicking the Barranco text unchooses it, and once no place is chosen the chips list is
        // hidden.
        assertTrue(driver.idleUntil { !chips.isShown })
        // With nothing deeper to climb, a second back leaves the picker for the location screen.
        driver.activity.onBackPressed()
        assertEquals(R.id.location_fragment, driver.settleOn(R.id.location_fragment))
    }

    /** The draw-on-map picker opened from the filters and a square drawn around Yanahuara; its screen. */
    private fun drawAroundYanahuara(): DrawLocationFragment {
        picker(R.id.txt_draw_in_map, R.id.draw_location_fragment)
        val fragment = driver.shown(DrawLocationFragment::class.java)!!
        // Reading mMap fails until the map is set, so the read is wrapped in runCatching and
        // polled.
        assertTrue(driver.idleUntil { runCatching { fragment.mMap }.isSuccess })
        // Centring on the square at zoom 14 keeps all its projected corners inside the view before
        // the stroke.
        fragment.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(-16.392, -71.5445), 14f))
        driver.click(R.id.btn_draw)
        stroke(fragment.mMap, fragment.lytMap)
        // The apply button appears only once a stroke has been drawn.
        assertTrue(driver.idleUntil { driver.find<View>(R.id.btn_apply).isShown })
        return fragment
    }

    @Test
    fun anAreaDrawnOnTheMapIsSearched() {
        drawAroundYanahuara()
        // Applying the drawn area returns to the filters screen.
        driver.click(R.id.btn_apply)
        assertEquals(R.id.filters_fragment, driver.settleOn(R.id.filters_fragment))
        search("1001", "1009", "1013")
        // drawing again starts from the area searched, still shown on the map after a rotation
        picker(R.id.txt_draw_in_map, R.id.draw_location_fragment)
        // After the rotation the screen is recreated, so the fragment is looked up again rather
        // than reused.
        driver.rotate()
        val fragment = driver.shown(DrawLocationFragment::class.java)!!
        // The restored area must show exactly one polyline and one marker. The check returns false
        // while mMap is not set yet.
        assertTrue(driver.idleUntil { runCatching { fragment.mMap.polylines.size == 1 && fragment.mMap.markers.size == 1 }.getOrDefault(false) })
    }

    @Test
    fun theDrawnAreasClearMarkerWipesItAndHidesApply() {
        val fragment = drawAroundYanahuara()
        // The tap goes to lytMap's parent, at the area's only marker.
        tap(fragment.mMap, fragment.lytMap.parent as View, fragment.mMap.markers.single().position)
        assertTrue(driver.idleUntil { !driver.find<View>(R.id.btn_apply).isShown })
        // Tapping that marker removes both the polyline and the marker, and hides the apply
        // button.
        assertTrue(fragment.mMap.polylines.isEmpty() && fragment.mMap.markers.isEmpty())
    }

    @Test
    fun anAddressTypedIsSearched() {
        picker(R.id.txt_address, R.id.address_location_fragment)
        driver.type(R.id.etxt_search_input, "Av. Larco")
        // The typed address is used through the near-this-address option, which returns to the
        // filters screen.
        driver.click(R.id.txt_address_near_location)
        assertEquals(R.id.filters_fragment, driver.settleOn(R.id.filters_fragment))
        search("1001", "1006", "1014")
    }

    @Test
    fun nearbySearchesAroundTheDevice() {
        // The fix carries the current time so it can be taken as a recent last-known location.
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = -16.39; longitude = -71.545; time = System.currentTimeMillis() }
        // The location is set on the shadow LocationManager before the nearby option is chosen.
        shadowOf(driver.app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        filters()
        driver.clickText("Ubicación")
        assertEquals(R.id.location_fragment, driver.settleOn(R.id.location_fragment))
        driver.click(R.id.txt_near_by)
        assertEquals(R.id.filters_fragment, driver.settleOn(R.id.filters_fragment))
        // Nearby search returns the five postings around that point.
        search("1001", "1008", "1009", "1010", "1013")
    }

    @Test
    fun theResultsMapMarksEachResultAndATappedMarkerShowsItsPosting() {
        assertTrue(driver.idleUntil { shownIds().isNotEmpty() })
        val results = shownIds()
        driver.click(R.id.btn_map)
        var map: MapListingsFragment? = null
        // The map must be ready and have at least one marker before markers are read; map is
        // reassigned on every poll.
        assertTrue(driver.idleUntil { map = driver.shown(MapListingsFragment::class.java); map?.isMapReady == true && map!!.mMap.markers.isNotEmpty() })
        val google = map!!.mMap
        val clusters = google.markers.mapNotNull { it.tag as? MarkerCluster }
        // Marker tags are MarkerClusters. The union of their postings must equal exactly the ids
        // the listing showed.
        assertEquals(results, clusters.flatMap { c -> c.postings.map { it.id } }.toSet())

        // A marker holding a single posting is chosen so the selected id is known in advance.
        val marker = google.markers.first { (it.tag as? MarkerCluster)?.postings?.size == 1 }
        val posting = (marker.tag as MarkerCluster).postings.single()
        // The camera moves before the tap, because the tap's screen point comes from the
        // projection at that moment.
        google.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 18f))
        val mapView = map!!.childFragmentManager.findFragmentById(R.id.map)!!.requireView()
        tap(google, mapView, marker.position)
        // Tapping the marker sets the view model's selected item to that posting's id.
        assertEquals(posting.id, map!!.viewModel.selectedItem.value)
        val cards = map!!.binding.recycler
        // Some attached card must be bound at the index that posting has in the view model's
        // postings list.
        assertTrue(driver.idleUntil { (0 until cards.childCount).any { cards.getChildViewHolder(cards.getChildAt(it)).bindingAdapterPosition == map!!.viewModel.postings.value!!.indexOfFirst { p -> p.id == posting.id } } })
    }

    @Test
    fun anAreaDrawnOnTheResultsMapIsSearched() {
        driver.click(R.id.btn_map)
        var map: MapListingsFragment? = null
        assertTrue(driver.idleUntil { map = driver.shown(MapListingsFragment::class.java); map?.isMapReady == true })
        val google = map!!.mMap
        google.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(-16.392, -71.5445), 14f))
        // The draw button turns map touches into a stroke; the stroke is sent to the map view's
        // parent.
        driver.click(map!!.binding.drawButton)
        val mapView = map!!.childFragmentManager.findFragmentById(R.id.map)!!.requireView()
        stroke(google, mapView.parent as View)
        assertTrue(driver.idleUntil { driver.find<View>(R.id.apply_draw).isShown })
        driver.click(R.id.apply_draw)
        // After the drawn area is applied, switching back to the list must show exactly the three
        // postings in the square.
        driver.click(R.id.btn_listing)
        assertTrue("${shownIds()}", driver.idleUntil { shownIds() == setOf("1001", "1009", "1013") })
    }

    /** The filters screen's recent tab lists searches with [titles], once the last one made or left is kept. */
    private fun recentAre(vararg titles: String) {
        filters()
        // Tab index 1 is the recent-searches tab.
        driver.click(driver.find<TabLayout>(R.id.tabs).getTabAt(1)!!.view)
        val list = driver.find<RecyclerView>(R.id.recycler_view)
        // Titles are read only from rows currently attached to the list.
        fun shown() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txt_title).text.toString() }
        assertTrue("${shown()}", driver.idleUntil { shown() == titles.toList() })
    }

    @Test
    fun theSearchesMadeAreListedAmongTheRecentOnesAndAnOlderOneTappedLeavesTheListButNotTheCurrentOne() {
        assertTrue(driver.idleUntil { shownIds().isNotEmpty() })
        val sale = shownIds()
        filters()
        // Running the feed's sale results again through the filters records that search.
        search(*sale.toTypedArray())
        filters()
        driver.clickText("Alquilar")
        // Switching to renting and searching makes it the newest entry, listed first ahead of
        // Venta.
        search("1015", "1016", "1017", "1018", "1019", "1020", "1021", "1022", "1023", "1024", "1025", "1026")
        recentAre("Alquiler", "Venta")

        val list = driver.find<RecyclerView>(R.id.recycler_view)
        // Tapping the older entry (index 1, Venta) goes back to the results and drops it from the
        // recent list.
        driver.click(list.getChildAt(1).findViewById<View>(R.id.constraintlayout_search_filter))
        assertEquals(R.id.home_fragment, driver.settleOn(R.id.home_fragment))
        recentAre("Alquiler")
        // Tapping the current search (index 0) also goes to the results.
        driver.click(driver.find<RecyclerView>(R.id.recycler_view).getChildAt(0).findViewById<View>(R.id.constraintlayout_search_filter))
        assertEquals(R.id.home_fragment, driver.settleOn(R.id.home_fragment))
        // the current search stays
        recentAre("Alquiler")
    }
}
