/*
 * Shows the new-search screen: a two-tab pager of new filters and recent searches, a search button
 * shown only on the first tab, and a hidden bottom navigation bar preselected on search.
 * onCreateView builds the views, logs a tab event, records the search section in history and may
 * show a badge. Android then calls onViewCreated, which gets activity-scoped view models, observes
 * search results and wires the search button. Because the view models are scoped to the activity,
 * other fragments in the same activity get the same instances.
 */
package com.elriren.realestate.listing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.di.AnalyticsScreen
import app.listing.ui.SearchClickListener
import app.listing.ui.TabsPagerAdapter
import app.listing.vm.SearchFilterViewModel
import app.nav.showBadge
import app.nav.canAttach
import app.nav.setOnTabSelectedListener
import app.nav.updateHistory
import app.observers.ObserverDispatcher
import app.observers.bind
import analytics.events.AnalyticsTracker
import analytics.events.TabsNavbarEvent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.User
import base.BaseFragment
import app.screens.NavSection
import viewmodels.ListingViewModel
import activitylog.MyActivityViewModel
import javax.inject.Inject

class NewSearchFragment : BaseFragment(), AnalyticsScreen {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fbAnalytics: AnalyticsTracker

    lateinit var searchViewModel: ListingViewModel
    /**
     * Alias that reads searchViewModel, so it throws UninitializedPropertyAccessException if read
     * before onViewCreated.
     */
    val listingViewModel: ListingViewModel get() = searchViewModel

    lateinit var viewModel: SearchFilterViewModel

    /**
     * Assigned in onCreateView so that onViewCreated, which runs later, can attach its click
     * listener; the tab listener also changes its visibility.
     */
    lateinit var btnSearch: Button
    lateinit var progressBar: ProgressBar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        searchViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ListingViewModel::class.java)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SearchFilterViewModel::class.java)

        // Observing with viewLifecycleOwner stops delivery to this fragment once its view is
        // destroyed, even if the activity-scoped view model lives on.
        viewModel.searchResults.observe(viewLifecycleOwner, ObserverDispatcher(this))
        btnSearch.setOnClickListener(SearchClickListener(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_new_search, container, false)

        val viewPager = view.findViewById<ViewPager>(R.id.pager)
        val tabLayout = view.findViewById<TabLayout>(R.id.tabs)
        btnSearch = view.findViewById(R.id.btn_search)
        progressBar = view.findViewById(R.id.progressBar)

        view.findViewById<TextView>(R.id.toolbar_title).setText(R.string.new_search_title)
        view.findViewById<View>(R.id.up).setOnClickListener(SearchClickListener(this, 0))

        val tabTitles = listOf(
            getString(R.string.advanced_filters_tab_new),
            getString(R.string.advanced_search_tab_recents)
        )

        // Adding the viewpager pager
        viewPager.adapter = TabsPagerAdapter(childFragmentManager, tabTitles, false)
        tabLayout.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        // Position 0 (new filters) shows the search button; any other tab, here only recents at
        // position 1, hides it with GONE so it takes no layout space.
        tabLayout.setOnTabSelectedListener { tab ->
            btnSearch.visibility = if (tab.position == 0) View.VISIBLE else View.GONE
        }

        val bottomBar = view.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bottomBar.selectedItemId = R.id.bottom_bar_search
        // INVISIBLE hides the bar but keeps its layout space, unlike GONE.
        bottomBar.visibility = View.INVISIBLE

        // Logged each time the view is created, so returning to this screen logs the event again.
        fbAnalytics.logEvent(TabsNavbarEvent("Buscar"))

        val vm = ViewModelProvider(this, viewModelFactory).get(MyActivityViewModel::class.java)
        bind(bottomBar)

        // History is updated only while the fragment has a context.
        if (context != null) updateHistory(NavSection.SEARCH.id)
        if (canAttach()) showBadge(bottomBar, User.badgeCount, requireContext())

        return view.rootView
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
