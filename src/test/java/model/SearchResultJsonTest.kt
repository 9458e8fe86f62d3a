/*
 * Parses one search results page with Moshi's reflective Kotlin adapter and checks that nested
 * posting fields, paging and defaults come through. It also checks that the page survives a write
 * and a reread unchanged, and that a page lacking paging is refused. The JSON mixes snake_case and
 * camelCase keys and carries an unknown top-level key, so the adapter must map each name and skip
 * what it does not know.
 */
package model

import com.elriren.realestate.listing.vo.PostingsResult
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchResultJsonTest {
    /**
     * addLast gives the reflective factory the lowest priority, so it handles only the classes
     * that no earlier adapter claims.
     */
    private val adapter = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        .adapter(PostingsResult::class.java)

    @Test
    fun readsAPageWithAPostingAndItsPaging() {
        val page = adapter.fromJson(
            """
            {"result": [{
               "posting_id": "4711", "title": "Casa con jardín", "description": null, "statuses": ["ONLINE"],
               "real_estate_type": {"id": "1", "metadata": {"translation": {"singular": "Casa", "plural": "Casas"}},
                                    "category": null, "realEstateSubTypes": []},
               "real_estate_subtype": null,
               "units_quantity": null, "units_total_area_range": "120 m²", "units_rooms_quantity_range": "4",
               "units_garages_quantity_range": null, "units_bathroom_quantity_range": "2",
               "tags": [{"tagId": 5}],
               "price_operation_types": [{"operationType": {"id": "1"},
                                          "prices": [{"amount": "USD 250.000", "currency": "USD"}]}],
               "location": {"location": {"id": "V1-C-4", "name": "Palermo",
                                         "parent": {"id": "V1-B-1", "name": "Capital Federal"}},
                            "postingGeolocation": {"visibility": "EXACT",
                                                   "geolocation": {"latitude": -34.58, "longitude": -58.42}},
                            "address": {"name": "Gorriti 4800"}},
               "contact_info": {"contactName": "Inmobiliaria Sur", "emails": ["ventas@sur.example"],
                                "phone": [{"number": "+54 11 5555 0101", "type": "WHATSAPP"}]},
               "features": [{"featureType": {"id": "CFT2"}, "value": "4"}],
               "url": "/propiedades/4711", "videos": [],
               "publisher": {"approved": true, "publisherType": null, "tags": [],
                             "logos": [{"url": "https://img.example/logo.png"}], "premier": true, "id": "77"},
               "publication": {"beginDate": "2024-01-02", "endDate": null, "onHold": false, "publicationPlan": null},
               "posting_type": {"postingType": "PROPERTY", "metadata": null},
               "has_whatsapp": true,
               "pictures": [{"id": "p1", "order": 1, "sizes": [{"url": "https://img.example/wxh/p1.jpg"}],
                             "multimediaType": {"id": "2", "metadata": null}}],
               "projectStage": null, "projectStageId": null
             }],
             "paging": {"total": 1324, "page": 2, "limit": 20, "totalPages": 67},
             "unknown": {"skipped": true}}
            """
        )!!

        assertEquals(1324, page.paging.total)
        assertEquals(2, page.paging.page)
        // facets is absent from the JSON, so it reads as null.
        assertNull(page.facets)
        val posting = page.result.single()
        assertEquals("4711", posting.postingId)
        // The name comes from the singular translation in the real_estate_type metadata, "Casa",
        // and not from the id or the plural.
        assertEquals("Casa", posting.type?.name)
        // contactFor returns the number of the phone entry whose type is the one asked for.
        assertEquals("+54 11 5555 0101", posting.contactInfo?.contactFor("WHATSAPP"))
        // displayName(false) joins the location's name and its parent's name with a comma and a
        // space.
        assertEquals("Palermo, Capital Federal", posting.location?.location?.displayName(false))
        assertEquals(-34.58, posting.location?.postingGeolocation?.geolocation?.latitude)
        assertEquals("https://img.example/logo.png", posting.publisher?.logoUrl())
        assertEquals("USD 250.000", posting.priceOperationTypes?.first()?.prices?.first()?.amount)
        assertTrue(posting.hasWhatsapp)
        // Neither favorite nor search appears in the JSON, so these values are the class's
        // defaults, false and NO_SEARCH.
        assertEquals(false, posting.favorite)
        assertEquals("NO_SEARCH", posting.search)

        // Writing the page and reading it back must give an equal object, so every field the
        // reader fills is also written.
        assertEquals(page, adapter.fromJson(adapter.toJson(page)))
    }

    /**
     * paging is required: without it, Moshi throws JsonDataException, which this test expects.
     */
    @Test(expected = JsonDataException::class)
    fun aPageWithoutPagingIsRefused() {
        adapter.fromJson("""{"result": [], "facets": []}""")
    }
}
