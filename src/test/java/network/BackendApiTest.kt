package network

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.network.result.Resource
import app.observers.CredentialsProvider
import app.search.NamedLocationFilter
import app.search.SearchFilter
import backend.BackendServer
import com.elriren.realestate.common.vo.ListingType
import com.elriren.realestate.db.BSRELocation
import com.elriren.realestate.listing.data.repos.ContactRequest
import com.elriren.realestate.onboarding.data.repos.NewUserRequest
import model.AlertItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remote.RemoteRepository
import session.SessionManager
import support.NetworkClient

/** The app's API and its Resource states against the backend stand-in on a free local port. */
@RunWith(RobolectricTestRunner::class)
class BackendApiTest {
    private val server = BackendServer()
    private lateinit var credentials: CredentialsProvider
    private lateinit var remote: RemoteRepository

    @Before
    fun start() {
        System.setProperty(NetworkClient.BASE_URL_PROPERTY, server.start(0))
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE)
        credentials = CredentialsProvider(prefs, SessionManager())
        remote = RemoteRepository.create(credentials)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(NetworkClient.BASE_URL_PROPERTY)
    }

    @Test
    fun searchGivesOnlyMatchingPostingsAndTheirCount() {
        val filter = SearchFilter(ListingType.FOR_RENT, parameters = mapOf("bedroom.from" to "2"),
            locationFilter = NamedLocationFilter(BSRELocation("x-1-1", "Lima")))
        val query = filter.toQueryString() + "&location=x-1-1"
        val page = await(call { remote.api.search("postings?$query&page=1&limit=5") }).data!!
        val count = await(call { remote.api.facets("postings/facets?$query") }).data!!
        assertTrue(page.paging.total in 1..19)
        assertEquals(page.paging.total, count.paging.total)
        assertEquals(page.paging.total, count.facets!!.first { it.key == "operation_type" }.values.single().count)
        page.result.forEach { posting ->
            assertEquals("2", posting.priceOperationTypes!!.single().operationType!!.id)
            assertTrue(posting.features!!.first { it.featureType.id == "CFT2" }.value.toInt() >= 2)
            assertEquals("Lima", posting.location!!.location!!.parent!!.let { it.parent ?: it }.name)
        }
    }

    @Test
    fun loginFailsWithAWrongPasswordThenOpensASession() {
        await(call { remote.api.register(NewUserRequest("ana@example.com", "secret1")) })
        assertTrue(await(call { remote.api.login(NewUserRequest("ana@example.com", "wrong!!")) }) is Resource.Unauthorized)
        val granted = await(call { remote.api.login(NewUserRequest("ana@example.com", "secret1")) })
        credentials.save(granted.data!!, "ana@example.com")
        assertEquals("ana@example.com", await(call { remote.api.user() }).data!!.email)
    }

    @Test
    fun leadIsSent() {
        val answer = await(call { remote.api.sendLead("1003", ContactRequest("ana@example.com", "Hola", "Ana", "999", true)) })
        assertNotNull(answer.data!!.leadId)
        assertEquals("1003", server.leads.single()["postingId"])
    }

    @Test
    fun alertIsCreatedAndListed() {
        signIn()
        val filter = SearchFilter(ListingType.FOR_SALE, realEstateTypes = listOf("2"))
        await(call { remote.api.createAlert(AlertItem("", filter.toJson(), "Deptos", true, "1")) })
        val alert = await(call { remote.api.alerts() }).data!!.single()
        assertEquals(filter, SearchFilter.fromJson(alert.postingId))
    }

    @Test
    fun favouriteIsAddedAndListed() {
        signIn()
        await(call { remote.api.addFavorite("1010") })
        val favorites = await(call { remote.api.favorites(1, 20) }).data!!
        assertEquals(listOf("1010"), favorites.result.map { it.id })
        assertTrue(favorites.result.single().favorite)
    }

    @Test
    fun failuresBecomeTheirResourceKinds() {
        assertTrue(await(call { remote.api.alerts() }) is Resource.Unauthorized)
        server.maintenance = true
        assertTrue(await(call { remote.api.status() }) is Resource.Maintenance)
        server.stop()
        assertTrue(await(call { remote.api.status() }) is Resource.Offline)
    }

    private fun signIn() {
        credentials.save(await(call { remote.api.register(NewUserRequest("ana@example.com", "secret1")) }).data!!, "ana@example.com")
    }
}

/** A call as a network-only resource. */
fun <T> call(create: () -> LiveData<app.network.result.ApiResponse<T>>): LiveData<Resource<T>> =
    object : app.network.result.NetworkBoundResource<T, T>(support.NetworkClientProvider.get().executors) {
        override fun createCall() = create()
    }.asLiveData()

/** The first state after Loading, running the main looper while the call is under way. */
fun <T> await(live: LiveData<Resource<T>>): Resource<T> {
    var last: Resource<T>? = null
    val observer = Observer<Resource<T>> { last = it }
    live.observeForever(observer)
    val end = System.currentTimeMillis() + 10_000
    while ((last == null || last is Resource.Loading) && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    live.removeObserver(observer)
    return last ?: error("no answer")
}
