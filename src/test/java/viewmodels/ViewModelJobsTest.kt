/*
 * Tests that build view models directly on the repositories, server and credentials from
 * BackendRepositoriesTest and check what their LiveData and paging flows give. The until helper
 * starts observing when it is called and returns a function that runs the main looper until a
 * matching value arrives. Tests therefore call until first, start the action in .also, and only
 * then call the function, so a value the action sets right away is not missed. await and waitFor
 * are built the same way, with one 10 s limit.
 */
package viewmodels

import alerts.AlertViewModel
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import app.config.UserConfig
import app.listing.ui.ResultsState
import app.listing.vm.SearchFilterViewModel
import app.network.result.Resource
import app.network.result.ResultStatus
import app.search.NamedLocationFilter
import app.search.SearchFilter
import com.elriren.realestate.common.vo.ListingType
import com.elriren.realestate.db.BSRELocation
import com.elriren.realestate.discarded.vo.Posting
import com.elriren.realestate.listing.data.repos.ContactRequest
import contactdata.ContactRepository
import core.ViewStateViewModel
import discarded.DiscardedPostingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import posting.PostingRepository
import saved.FavoritePostingViewModel
import network.BackendRepositoriesTest

/** The view models' jobs through their repositories against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ViewModelJobsTest : BackendRepositoriesTest("vm") {
    @Test
    fun searchShowsTheFilterResultsAndRestoresTheKeptFilter() {
        val vm = ListingViewModel(postings, listings, app)
        val filter = SearchFilter(ListingType.FOR_RENT, parameters = mapOf("bedroom.from" to "2"),
            locationFilter = NamedLocationFilter(BSRELocation("x-1-1", "Lima")))
        // The observer is registered before applyFilter runs, and status() then waits for the
        // first state other than LOADING.
        val status = until(vm.statusLiveData) { it != ResultsState.LOADING }.also { vm.applyFilter(filter) }
        assertEquals(ResultsState.DONE_WITHOUT_ERROR, status())
        // The pair holds the filter that was searched and its results. The wait skips the empty
        // lists that come before the results.
        val (searched, results) = until(vm.resultsLiveData) { it.second.isNotEmpty() }()
        assertEquals(filter, searched)
        assertEquals(vm.resultCount.value, results.size)
        // single() throws unless each result has exactly one price operation type, and each one
        // must have id "2".
        results.forEach { assertEquals("2", it!!.priceOperationTypes!!.single().operationType!!.id) }

        // applyFilter saved the serialized filter in shared preferences under this key, and a
        // second view model restores it from that text.
        val kept = listings.sharedPreferences.getString(ListingViewModel.SERIALIZED_FILTER_KEY, null)!!
        val restored = ListingViewModel(postings, listings, app)
        restored.setSerializedFilter(kept)
        assertEquals(filter, restored.searchFilter.value)
        // The applied filter also goes first in the recent filters.
        assertEquals(filter, listings.recentFilters.first())
    }

    @Test
    fun splashStatusIsSuccessThenMaintenanceOnRetry() {
        val vm = ViewStateViewModel(listings)
        val first = until(vm.status) { it !is Resource.Loading }()
        assertTrue("$first", first is Resource.Success)
        // The maintenance flag is set and the next observer is registered before retry, so the
        // retried status must come out as Maintenance.
        server.maintenance = true
        val next = until(vm.status) { it is Resource.Maintenance || it is Resource.Error<*> }
        vm.retry()
        assertTrue(next() is Resource.Maintenance)
    }

    @Test
    fun leadIsSentAndOneWithoutAnEmailIsRefused() {
        val vm = ContactFormViewModel(postings)
        vm.leadResult.observeForever {}
        val sent = await(vm.sendContactRequest("1003", ContactRequest("ana@example.com", "Hola", "Ana", "999", true)))
        assertTrue(sent is Resource.Success)
        assertEquals(PostingRepository.SENT, vm.getState())
        assertEquals(1, server.leads.size)
        // An address without "@" is refused: the result is not Success, it is kept as leadResult,
        // and the server still holds one lead.
        val refused = await(vm.sendContactRequest("1003", ContactRequest("ana.example.com", "Hola", "Ana", "999", true)))
        assertFalse(refused is Resource.Success)
        assertEquals(refused, vm.leadResult.value)
        assertEquals(1, server.leads.size)
    }

    @Test
    fun alertIsCreatedAndItsFrequencyChanged() {
        signIn()
        val filter = SearchFilter(ListingType.FOR_SALE, parameters = mapOf("bedroom.from" to "3"))
        val created = await(CreateAlertViewModel(postings).createAlert(filter, "1")).data!!
        assertEquals(filter, SearchFilter.fromJson(created.postingId))
        val alerts = AlertViewModel(postings)
        assertEquals(listOf(created.id), until(alerts.alerts) { it is Resource.Success }().data!!.map { it.id })
        val changed = await(alerts.updateAlertFrequency(created.id, "0"))
        assertEquals("0", changed.data!!.frequency)
    }

    @Test
    fun favouriteIsToggled() {
        signIn()
        val vm = FavoritePostingViewModel(postings, listings)
        // A like toggled on answers with the posting's id as its data.
        assertEquals("1010", await(vm.requestLikeToggle("1010", true)).data)
        // The page is observed before onRefresh, so the refreshed list holding "1010" is caught.
        val pages = until(vm.uiState.page) { it.isNotEmpty() }.also { vm.onRefresh() }
        assertEquals(listOf("1010"), pages().map { it!!.id })
        await(vm.requestLikeToggle("1010", false))
        // After the like is removed, a refresh must give an empty page and a count of 0.
        val empty = until(vm.uiState.page) { it.isEmpty() }.also { vm.onRefresh() }
        assertEquals(0, empty().size)
        assertEquals(0, until(vm.uiState.count) { it == 0 }())
    }

    @Test
    fun discardedPageIsLoadedAndAPostingShownAgainLeavesIt() {
        signIn()
        val vm = DiscardedPostingsViewModel(ContactRepository(credentials, db, listings.sharedPreferences), credentials)
        // The discard status is observed before addDiscarded runs, so its SUCCESS is caught.
        val status = until(vm.discardedPostingObserver) { it != null }.also { vm.addDiscarded("1003") }
        assertEquals(ResultStatus.SUCCESS, status())
        val page = until(vm.list.page) { it.isNotEmpty() }()
        assertEquals(listOf("1003"), page.map { it!!.id })
        // discardedList holds the number of discarded postings, 1 here.
        assertEquals(1, vm.discardedList.value)

        // A differ with no-op callbacks collects the paging data so that the loaded items can be
        // read with snapshot(). Items count as the same when their b fields are equal.
        val shown = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<Posting>() {
            override fun areItemsTheSame(oldItem: Posting, newItem: Posting) = oldItem.b == newItem.b
            override fun areContentsTheSame(oldItem: Posting, newItem: Posting) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        })
        // submitData suspends while the data is live, so the collection runs in its own job, which
        // is cancelled once the check is done.
        val job = CoroutineScope(Dispatchers.Main).launch { vm.errorItem.collectLatest { shown.submitData(it) } }
        waitFor { shown.itemCount > 0 }
        val posting = shown.snapshot().items.single()
        assertEquals("1003" to true, posting.postingId to posting.discarded)
        // The call needs a view holder, so an empty one around a bare View is passed in.
        vm.recoverDiscardedPosting(object : RecyclerView.ViewHolder(View(app)) {}, posting)
        waitFor { shown.itemCount == 0 }
        job.cancel()
        assertEquals(0, shown.itemCount)
    }

    private fun signIn() {
        // Registering also signs the user in, as the next line checks.
        await(listings.register("ana@example.com", "secret1"))
        assertTrue(credentials.isLoggedIn())
    }

    /** The first state after Loading. */
    private fun <T> await(live: LiveData<Resource<T>>): Resource<T> = until(live) { it !is Resource.Loading }()

    /** Runs the main looper until the test passes (10 s at most). */
    private fun waitFor(test: () -> Boolean) {
        // Unlike until, this returns quietly on timeout, so callers follow it with their own
        // assertions.
        val end = System.currentTimeMillis() + 10_000
        while (!test() && System.currentTimeMillis() < end) {
            // Each idle round runs the queued main-looper tasks. The sleep gives background
            // threads time to post their results.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun creditSwitchesShowForAPurchaseOnceTheConfigurationIsIn() {
        val vm = SearchFilterViewModel(listings, postings, UserConfig(listings.sharedPreferences), listings.sharedPreferences)
        vm.setFilter(SearchFilter(ListingType.FOR_SALE))
        // The credit switches stay off for a purchase until polygonResult has data, and a rent
        // filter turns them off again.
        assertFalse(vm.isShowComercialEnabled())
        until(vm.polygonResult) { it.data != null }()
        assertTrue(vm.isShowComercialEnabled())
        vm.setFilter(SearchFilter(ListingType.FOR_RENT))
        assertFalse(vm.isShowComercialEnabled())
    }

    @Test
    fun chosenPropertyTypesAreSummedUpByName() {
        val vm = SearchFilterViewModel(listings, postings, UserConfig(listings.sharedPreferences), listings.sharedPreferences)
        until(vm.realEstateTypes) { it.data != null }()
        // A test that is always true takes the first non-null summary. The observer is registered
        // before setFilter, so the summary for that filter is caught.
        val summary = until(vm.filterCount) { true }
        vm.setFilter(SearchFilter(ListingType.FOR_SALE, realEstateTypes = listOf("2"), realEstateSubTypes = listOf("21")))
        // Type "2" and subtype "21" are summed up by name and joined with ", ".
        assertEquals("Departamento, Flat", summary()!!.summary)
    }

    @Test
    fun propertyTypesListEachTypeThenItsSubtypesCheckedAsChosen() {
        val vm = viewmodel.RealEstateTypesViewModel(listings)
        val rows = until(vm.displayableTypes) { it.isNotEmpty() }()
        assertEquals(listOf("Casa", "Casa", "Casa de playa", "Departamento", "Flat"), rows.take(5).map { it.label })
        val checked = until(vm.displayableTypes) { list -> list.any { it.isChecked } }
        // rows[4] is the "Flat" row. Selecting its kind must leave only id "21" checked.
        vm.selectedItems.value = listOf(rows[4].value as com.elriren.realestate.db.RealEstateKind)
        assertEquals(listOf("21"), checked().filter { it.isChecked }.map { it.id })
    }

    /** Observes now; the returned call runs the main looper until a value passes the test. */
    private fun <T> until(live: LiveData<T>, test: (T) -> Boolean): () -> T {
        // last holds the newest value that passed the test, and seen records that one did, so even
        // a null T can be told apart from a timeout.
        var last: T? = null
        var seen = false
        // Null values are skipped before the test runs, so the test never receives null.
        val observer = Observer<T> { if (it != null && test(it)) { last = it; seen = true } }
        live.observeForever(observer)
        return {
            val end = System.currentTimeMillis() + 10_000
            while (!seen && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            // The observer is removed whether or not a value came. On timeout an error names the
            // LiveData.
            live.removeObserver(observer)
            @Suppress("UNCHECKED_CAST")
            if (seen) last as T else error("no matching value of $live")
        }
    }
}
