/*
 * Runs each repository job against the local backend and turns its LiveData into one settled
 * Resource with await. await pumps the main looper until a non-Loading state arrives or ten
 * seconds pass. The tests cover search with its facet count, login and stored credentials, lead
 * sending, favourites marked in the cache, and how failures map to Resource kinds.
 */
package network

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.login.LoginResource
import app.network.result.Resource
import app.search.NamedLocationFilter
import app.search.SearchFilter
import com.elriren.realestate.common.vo.LeadType
import com.elriren.realestate.common.vo.ListingType
import com.elriren.realestate.db.BSRELocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import posting.PostingRepository

/** The repositories' jobs through the app's API against the backend stand-in on a free local port. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest : BackendRepositoriesTest("session") {
    @Test
    fun searchGivesOnlyMatchingPostingsAndTheirCount() {
        val filter = SearchFilter(ListingType.FOR_RENT, parameters = mapOf("bedroom.from" to "2"),
            locationFilter = NamedLocationFilter(BSRELocation("x-1-1", "Lima")))
        // limit = 5 caps the page, but paging.total still counts every match, which is then
        // compared with the facet count.
        val page = await(listings.search(filter, limit = 5)).data!!
        val count = await(postings.getCurrentFacets(filter)).data!!
        assertTrue(page.paging.total in 1..19)
        assertEquals(page.paging.total, count.paging.total)
        page.result.forEach { posting ->
            assertEquals("2", posting.priceOperationTypes!!.single().operationType!!.id)
            assertTrue(posting.features!!.first { it.featureType.id == "CFT2" }.value.toInt() >= 2)
            // When the parent has a parent of its own, that grandparent's name is checked, so
            // postings whose location sits one level deeper still count as Lima.
            assertEquals("Lima", posting.location!!.location!!.parent!!.let { it.parent ?: it }.name)
        }
    }

    @Test
    fun loginFailsWithAWrongPasswordThenOpensASession() {
        await(listings.register("ana@example.com", "secret1"))
        // clear drops what register stored, so the wrong login starts with no token, which the
        // assertNull below depends on.
        credentials.clear()
        val wrong = await(LoginResource(listings, "ana@example.com", "wrong!!", listings.executors).result)
        assertTrue(wrong is Resource.Unauthorized)
        assertNull(credentials.accessToken)
        val right = await(LoginResource(listings, "ana@example.com", "secret1", listings.executors).result)
        assertEquals(right.data!!.accessToken, credentials.accessToken)
        assertEquals("ana@example.com", credentials.getEmail())
    }

    @Test
    fun leadIsSentWithTheSavedContactData() {
        postings.saveUserInfo("Ana", "ana@example.com", "999111222")
        val answer = await(postings.sendLead("1003", LeadType.FOR_CALL, null))
        // The lead id returned to the app must equal the id the server stored for its only lead.
        assertEquals(answer.data!!.leadId, server.leads.single()["id"].toString())
        assertEquals("Ana", server.leads.single()["name"])
        assertEquals(PostingRepository.SENT, postings.getState())
    }

    @Test
    fun favouriteIsAddedListedAndMarkedInTheCache() {
        await(listings.register("ana@example.com", "secret1"))
        // Loading the posting before setting the favourite lets the later posting call show
        // favorite marked on the cached copy.
        await(postings.posting("1010"))
        await(listings.setFavorite("1010", true))
        assertEquals(listOf("1010"), await(listings.favorites()).data!!.result.map { it.id })
        assertTrue(await(postings.posting("1010")).data!!.favorite)
    }

    @Test
    fun failuresBecomeTheirResourceKinds() {
        // No session has been opened in this test, so alerts comes back as Unauthorized.
        assertTrue(await(postings.alerts()) is Resource.Unauthorized)
        server.maintenance = true
        assertTrue(await(listings.count(SearchFilter.EMPTY)) is Resource.Maintenance)
        // With the server stopped, the connection fails, and that failure maps to Offline.
        server.stop()
        assertTrue(await(listings.count(SearchFilter.EMPTY)) is Resource.Offline)
    }

    /** The first state after Loading, running the main looper while the call is under way. */
    private fun <T> await(live: LiveData<Resource<T>>): Resource<T> {
        var last: Resource<T>? = null
        val observer = Observer<Resource<T>> { last = it }
        live.observeForever(observer)
        val end = System.currentTimeMillis() + 10_000
        // Loading states are passed over; the loop ends on the first other state or when the
        // ten-second deadline passes.
        while ((last == null || last is Resource.Loading) && System.currentTimeMillis() < end) {
            // idle runs the tasks queued on the main looper, so values the repositories post there
            // reach the observer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        live.removeObserver(observer)
        // If no state arrived at all, the test fails with an error; a Loading that outlasts the
        // deadline is returned as it is.
        return last ?: error("no answer")
    }
}
