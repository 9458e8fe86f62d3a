/*
 * Checks that SearchFilter survives a round trip through its JSON form, and that it derives its
 * typed sub-filters and active labels from the raw parameter maps. One shared filter sets every
 * kind of criterion, including two ranges added through withRange, so both tests read the same
 * data.
 */
package model

import app.search.AreaFilter
import app.search.LocationState
import app.search.LocationsFilter
import app.search.PolygonFilter
import app.search.SearchFilter
import com.elriren.realestate.common.vo.ListingType
import com.elriren.realestate.db.BSRELocation
import com.elriren.realestate.listing.vo.AreaType
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchFilterTest {

    private val filter = SearchFilter(
        searchType = ListingType.FOR_RENT,
        parameters = mapOf("price.currency" to "ARS", "price.from" to "100000", "total_covered_area.from" to "40",
            "total_area.unit" to "m2"),
        multipleSelectionParameters = mapOf("publication_date" to setOf("7")),
        checkboxFeatures = mapOf("4" to setOf("1000001")),
        keyword = "balcón",
        locationFilter = LocationsFilter(listOf(BSRELocation("V1-C-4", "Palermo", "V1-B-1"), BSRELocation("V1-C-9", "Belgrano"))),
        realEstateTypes = listOf("2"),
        publisherUncontainedTags = listOf("50000293"),
        sort = "MORE_RECENT"
    ).withRange(SearchFilter.ROOMS_KEY, 2 to null).withRange("garage", 1 to 2)

    @Test
    fun aFilterReadsBackEqualFromItsSerializedForm() {
        // Equality after fromJson(toJson()) is checked for both a locations filter and, through
        // withLocation, a drawn polygon, so each location kind must survive serialization.
        assertEquals(filter, SearchFilter.fromJson(filter.toJson()))
        val drawn = filter.withLocation(PolygonFilter(listOf(LatLng(-34.6, -58.4), LatLng(-34.5, -58.3), LatLng(-34.55, -58.5))))
        assertEquals(drawn, SearchFilter.fromJson(drawn.toJson()))
        // priceFilter is built from the price.* entries: currency ARS, from 100000, and null for
        // the upper bound because no price.to is set.
        assertEquals(LocationState("ARS", 100000, null, false), filter.priceFilter)
        assertEquals(AreaFilter("m2", 40, null, AreaType.COVERED), filter.areaFilter)
        // 2 to null means rooms from 2 with no upper limit, as set by withRange above.
        assertEquals(2 to null, filter.getRange(SearchFilter.ROOMS_KEY))
    }

    @Test
    fun activeLabelsNameEachKindOfFilterThatIsSet() {
        assertEquals(
            listOf("TipoDeOperacion", "TipoDePropiedad", "Ubicacion", "Precio", "Superficie", "Ambientes", "Cocheras",
                "Caracteristicas", "FechaDePublicacion", "PalabraClave"),
            filter.getActiveFilterLabels()
        )
        // A filter with only a listing type still reports the operation-type label, and a sort
        // order on its own does not count as a filter.
        assertEquals(listOf("TipoDeOperacion"), SearchFilter(ListingType.DEVELOPMENT).activeFilterLabels)
        assertTrue(SearchFilter(ListingType.DEVELOPMENT, sort = "PRICE").hasNoFilters())

        // Toggling off both selected locations leaves no location, so Ubicacion drops out and
        // Precio moves up to third place.
        val withoutLocation = filter.copy(locationFilter = filter.locationFilter!!.toggle("V1-C-4")!!.toggle("V1-C-9"))
        assertEquals(listOf("TipoDeOperacion", "TipoDePropiedad", "Precio"), withoutLocation.activeFilterLabels.take(3))
    }
}
