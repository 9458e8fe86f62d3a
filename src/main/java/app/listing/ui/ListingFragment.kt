/*
 * Shows search results in a list, as the home feed or the plain listing per the showFeed argument,
 * backed by an activity-wide ListingViewModel. onCreateView stores the list, the no-results view
 * and the filter button, and onActivityCreated relies on those views to build the adapter, may
 * re-run the current search and subscribes the observers. Results from resultsLiveData go into the
 * adapter, and once they are applied the count and app bar state are written back into view model
 * LiveData. statusLiveData switches between the list, the no-results view and a retry dialog, and
 * onResume applies discard flags from shared preferences, then clears them.
 */
package app.listing.ui

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import analytics.events.AnalyticsTracker
import analytics.events.PostingSource
import analytics.events.ScreenViewEvent as ScreenViewEvent2
import analytics.events.SiteSection
import analytics.AnalyticsKeys
import app.screens.ContactFormFlags
import base.BaseFragment
import app.di.AnalyticsScreen
import viewmodels.ListingViewModel
import app.nav.FragmentUtils
import app.nav.setIfChanged
import app.observers.CredentialsProvider
import app.search.SearchFilter
import app.ui.listeners.ClickDispatcher
import com.elriren.realestate.adondevivir.R
import javax.inject.Inject
import com.elriren.realestate.db.PostingMini as Posting

class ListingFragment(showFeed: Boolean = false) : BaseFragment(), AnalyticsScreen {
    init {
        arguments = bundleOf(KEY_SHOW_FEED to showFeed)
    }

    // Kept in the arguments, so the fragment made again after a rotation is still the feed's.
    val showFeed: Boolean get() = requireArguments().getBoolean(KEY_SHOW_FEED)

    /**
     * The four injected fields must be set before onActivityCreated and onResume read them, since
     * reading a lateinit before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    internal lateinit var fbAnalytics: AnalyticsTracker
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var credentialsProvider: CredentialsProvider

    /**
     * Taken from the activity's ViewModelProvider in onActivityCreated, so it is shared with other
     * fragments of the same activity that ask for ListingViewModel.
     */
    private lateinit var viewModel: ListingViewModel
    lateinit var adapter: PostingListAdapter2
    lateinit var recyclerView: RecyclerView
    private lateinit var noResultsView: NestedScrollView
    val noResultView: NestedScrollView get() = noResultsView
    /**
     * Read from the "Source" preference in onActivityCreated, falling back to the app source type,
     * and handed to the adapter.
     */
    private var source: String? = null


    /**
     * Two flags in shared preferences drive this. A non-blank status together with the away flag
     * re-runs the current search, while the status "posting_discarded" without that flag only
     * lowers the count by one. The first case wins when both hold.
     */
    override fun onResume() {
        super.onResume()

        val statusDiscard = sharedPreferences.getString("last_discarded_posting_status", "")
        val discardAwayListing = sharedPreferences.getBoolean("discarded_away_listing", false)

        when {
            discardAwayListing && !statusDiscard.isNullOrBlank() -> {
                viewModel.searchFilterLiveData.value.let { viewModel.updateFilter(it!!) }
            }
            statusDiscard == "posting_discarded" -> {
                // A count of 0 is left alone, so it never drops below zero. For example, 12
                // becomes 11 and resultCount is set to 11 as well.
                if (viewModel.postingCount.value != 0) {
                    setIfChanged(viewModel.postingCount, viewModel.postingCount.value?.minus(1))
                    // the list, shown again, reads the search's total: it is one less too
                    viewModel.resultCount.value = viewModel.postingCount.value
                }
            }
            else -> {
                // nothing happened
            }
        }

        // Both flags are reset on every resume, so the same discard is not applied again on a
        // later one.
        sharedPreferences.edit()
            .putString("last_discarded_posting_status", "")
            .putBoolean("discarded_away_listing", false).apply()
    }

    @SuppressLint("StringFormatInvalid")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ListingViewModel::class.java)

        source = sharedPreferences.getString("Source", PostingSource.APP.getSourceType())
        val siteSection = if (showFeed) SiteSection.HOME.getSiteSection() else SiteSection.LISTING.getSiteSection()

        adapter = PostingListAdapter2(parentFragmentManager,
            fbAnalytics,
            ScreenViewEvent2("Aviso"),
            false,
            false,
            showFeed,
            FragmentUtils.isLoggedIn(this),
            credentialsProvider.getUserId(),
            siteSection,
            source,
            viewModel.userLiveData?.value?.data?.uuid,
            viewModel.detailInfoLiveData,
            viewModel,
            viewLifecycleOwner,
            activity,false)


        recyclerView.adapter = adapter

        // With a filter present, a pending reset flag is cleared and no search runs. Otherwise
        // searchDone is set and the search re-runs: the listing drops the publication date, while
        // the feed adds publication_date from last_search_date and skips the search when no value
        // is stored.
        viewModel.searchFilterLiveData.value?.let { filter ->
            if (ContactFormFlags.resetPending) {
                ContactFormFlags.resetPending = false
                AnalyticsKeys.screenName = "Buscar"
            } else {
                AnalyticsKeys.screenName = "Buscar"
                ContactFormFlags.searchDone = true
                if (!showFeed) {
                    viewModel.updateFilter(filter.withoutPublicationDate())
                } else {
                    sharedPreferences.getString("last_search_date", null)?.let {
                        // Map.plus replaces any existing publication_date key, so a stored value v
                        // always ends up as publication_date=v.
                        val params = filter.parameters.plus("publication_date" to it)
                        val inferredFilter = filter.copy(parameters = params)
                        viewModel.updateFilter(inferredFilter)
                    }

                }

            }
        }
        // Bound to viewLifecycleOwner, so both observers are removed when the view is destroyed.
        viewModel.resultsLiveData.observe(viewLifecycleOwner, resultsObserver)
        viewModel.statusLiveData.observe(viewLifecycleOwner, visibilityObserver)

        // Inflated against recyclerView only for layout params and not attached here; the header
        // views are handed to the postingCount observer below.
        val headerView = LayoutInflater.from(context)
.inflate(R.layout.list_item_header_postings, recyclerView, false)
        val textHeaderView = headerView.findViewById<TextView>(R.id.txt_results)

        val viewGreeting = LayoutInflater.from(context)
.inflate(R.layout.greetings_header_postings, recyclerView, false)

        // A missing first_name falls back to the default, so it picks the not-logged-in title just
        // as an empty one does.
        val title:String = if (sharedPreferences.getString("first_name", "")!= ""){
            getString(R.string.listing_greetings_title_login, sharedPreferences.getString("first_name", "").toString())
        }else{
            getString(R.string.listing_greetings_title_not_login)
        }

        viewGreeting.findViewById<TextView>(R.id.greeting_title).text = title


        // The observer receives this fragment plus the greeting, the header text and the header
        // view, and runs on each postingCount change.
        viewModel.postingCount.observe(viewLifecycleOwner, app.listing.ui.LiveDataObserver(this, viewGreeting, textHeaderView, headerView))
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        private const val KEY_SHOW_FEED = "listing_show_feed"
    }

    /**
     * Results that arrive while the fragment is not visible are dropped, not queued. The callback
     * runs after the adapter has applied the list, so the count and app bar follow what is shown.
     */
    private val resultsObserver = Observer<Pair<SearchFilter, List<Posting?>>>{ filterAndPostings ->
       if (isVisible) {
            val (filter, postings) = filterAndPostings
            adapter.submitList(postings, {
                // Prefers the search's total over the page size: a resultCount of 120 with 20
                // postings gives 120, and a null resultCount gives 20.
                setIfChanged(viewModel.postingCount, viewModel.resultCount.value ?: postings.size)
                // The first match wins. An empty list goes to the helper, any filter gives
                // (showFeed, btn_filter, true), a feed without filters gives (true, btn_filter,
                // false), and otherwise the result is (true, title view, false).
                when {
                    postings.isEmpty() -> setAppBarLiveDataToFalseForTriple(filter)
                    !filter.hasNoFilters()-> setIfChanged(viewModel.shouldAppBarBeVisibleLiveData, Triple(showFeed,R.id.btn_filter,true))
                    showFeed -> setIfChanged(viewModel.shouldAppBarBeVisibleLiveData, Triple(true,R.id.btn_filter,false))
                    else -> setIfChanged(viewModel.shouldAppBarBeVisibleLiveData, Triple(true,R.id.txt_title_top_application_bar,false))
                }
            })
        }
    }

    private fun setAppBarLiveDataToFalseForTriple(filter: SearchFilter) {
        // With an empty list, only the feed with active filters keeps (true, btn_filter, true); no
        // filters or the plain listing gives (false, btn_filter, false).
        if (filter.hasNoFilters() || !showFeed)  setIfChanged(viewModel.shouldAppBarBeVisibleLiveData, Triple(false, R.id.btn_filter, false))
        else  setIfChanged(viewModel.shouldAppBarBeVisibleLiveData, Triple(true, R.id.btn_filter, true))
    }


    /**
     * LOADING leaves both views as they are. An error also keeps them and opens a cancelable
     * dialog whose ok case re-runs the current filter, if any, while cancel does nothing.
     */
    private val visibilityObserver = Observer<ResultsState>{
        when(it){
            ResultsState.DONE_WITHOUT_ERROR -> {
                recyclerView.visibility = View.VISIBLE
                noResultsView.visibility = View.GONE
            }
            ResultsState.DONE_WITH_ERROR -> FragmentUtils.onCancelableError(this,
                title = getString(R.string.there_was_connection_problem),
                body = getString(R.string.error_did_not_retrieve_postings),
                okCase = {
                    viewModel.searchFilterLiveData.value?.let {
                        viewModel.updateFilter(it)
                    }
                }, cancelCase = {Unit}, cancelResId = R.string.go_to_main_screen,
                titleResId = R.string.reload
            )
            ResultsState.LOADING -> Unit
            ResultsState.DONE_WITHOUT_RESULTS -> {
                recyclerView.visibility = View.GONE
                noResultsView.visibility = View.VISIBLE
            }
        }
    }

    private inner class LiveDataObserver(private val viewGreeting: View,
                                         private val textHeaderView: TextView,
                                         private val headerView: View) : Observer<Int> {
        override fun onChanged(count: Int) {
            val text = if (count > 1) "$count posteos de casas" else "$count posteo de casa"
            if (count > 0) textHeaderView.text = text else {
                headerView.visibility = View.GONE
                viewGreeting.visibility = View.GONE
            }
        }
    }

    /** A failed search (ListingObserver): the button retries it. */
    @JvmName("showRetryDialog")
    fun showDialog(title: String?, message: String?, buttonText: Int) {
        // Nothing happens on ok when the view model holds no filter.
        FragmentUtils.showDialog(this, title, message,
            okCase = { viewModel.searchFilterLiveData.value?.let { viewModel.updateFilter(it) } },
            positiveResId = buttonText)
    }

    private fun showDialog(title: String, body: String, layout:Int){
        FragmentUtils.showDialog(this, title, body,
            okCase = {
                viewModel.searchFilterLiveData.value.let {
                    viewModel.updateFilter(it!!)
                }
            },
            layout = layout, cancelCase = {});
    }

    /**
     * Fills the lateinit view fields that onActivityCreated and the observers use, and routes
     * filter button clicks to a ClickDispatcher holding this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_listing, container, false).apply {
            recyclerView = findViewById(R.id.recycler)
            noResultsView = findViewById(R.id.no_results_view)

            findViewById<View>(R.id.btn_filter)
                .setOnClickListener(ClickDispatcher(this@ListingFragment))
        }
    }
}
