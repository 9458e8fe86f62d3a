/*
 * Hosts a two-page pager (a listing page and a map page) together with toolbar buttons and a
 * bottom navigation bar. onCreate takes a listing view model scoped to the activity and a map view
 * model scoped to this fragment, observes the map model's updates and polygon points, and records
 * this screen in preferences. onCreateView inflates the layout, binds views and click listeners,
 * logs analytics events and reacts to tab switches by toggling the sort, alert and apply buttons.
 * updateApplyButton decides whether a freshly drawn polygon can be applied as the location filter.
 * The views are lateinit fields set in onCreateView, so updateApplyButton and updateNavButtons may
 * only run after it.
 */
package com.elriren.realestate.listing.ui.feed

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.di.AnalyticsScreen
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.elriren.realestate.adondevivir.R
import base.BaseFragment
import app.nav.FragmentUtils
import app.nav.getSearchTypeValue
import app.nav.setOnTabSelectedListener
import app.nav.updateHistory
import app.listing.ui.ListingFragment
import app.listing.ui.MapListingsFragment
import constants.ListingConstants
import listing.ListingScreen
import app.screens.NavSection
import app.observers.BottomBarBinder
import listeners.FeedClickListener
import listeners.FeedObserver
import listeners.TabNavigationListener
import viewmodels.ListingViewModel
import viewmodels.MapListingsViewModel
import app.search.PolygonFilter
import app.search.SearchFilter
import analytics.events.AnalyticsTracker
import analytics.events.HomeScreenViewEvent
import analytics.events.ListingScreenEvent
import analytics.events.MapListingView
import analytics.events.SwitchViewModeEvent
import analytics.events.TabsNavbarEvent
import activitylog.MyActivityViewModel
import javax.inject.Inject

class FeedFragment :
    BaseFragment(),
    AnalyticsScreen {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var fbAnalytics: AnalyticsTracker
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    lateinit var buttonAlert: Button
    lateinit var viewModel: ListingViewModel
    companion object {
        internal const val DEFAULT_INDEX = 0
    }

    lateinit var mapListingsViewModel: MapListingsViewModel
    lateinit var buttonApply: Button
    lateinit var bottomBar: BottomNavigationView
    lateinit var sortButton: View
    lateinit var filtersMenu: View
    lateinit var tabLayout: TabLayout
    lateinit var mapBtn: View
    lateinit var listingBtn: View
    lateinit var locationInput: View

    /**
     * Shows the apply button only when all three checks hold: polygon points exist, they differ
     * from the points of the current filter, and drawing is enabled. If the current location
     * filter is not a PolygonFilter, the safe cast yields null, so any non-null points count as
     * different.
     */
    fun updateApplyButton() {
        if (mapListingsViewModel.polygonPoints.value != null &&
            mapListingsViewModel.polygonPoints.value != viewModel.searchFilter.value?.locationFilter.let { it as? PolygonFilter }?.points &&
            mapListingsViewModel.drawEnabled
        ) {
            buttonAlert.visibility = View.GONE
            buttonApply.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            // The listener reads polygonPoints when clicked, not when attached; if they are null
            // by then, it returns without touching the filter.
            buttonApply.setOnClickListener {
                viewModel.searchFilter.value =
                    viewModel.searchFilter.value?.copy(
                        locationFilter = PolygonFilter(
                            mapListingsViewModel.polygonPoints.value ?: return@setOnClickListener,
                        ),
                    )
            }
            // Even when applicable, the button stays hidden while the first tab is selected.
            buttonApply.visibility = if (tabLayout.selectedTabPosition == 0) View.INVISIBLE else View.VISIBLE
        } else {
            buttonApply.visibility = View.INVISIBLE
        }
    }

    /**
     * Runs after onCreateView in the fragment lifecycle, so the lateinit views used by
     * updateApplyButton are already bound here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        updateApplyButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity shares this ListingViewModel with other fragments of the same
        // activity, while the map model lives only as long as this fragment.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ListingViewModel::class.java]
        mapListingsViewModel = ViewModelProvider(this, viewModelFactory)[MapListingsViewModel::class.java]
        // The result is discarded; the call only creates or retains the instance in this
        // fragment's view model store.
        ViewModelProvider(this, viewModelFactory)[MyActivityViewModel::class.java]

        arguments?.clear()
        savedInstanceState?.clear()

        mapListingsViewModel.updates.observe(this, FeedObserver(this, 0))
        mapListingsViewModel.polygonPoints.observe(this, FeedObserver(this, 1))

        // apply() writes asynchronously, so a read immediately afterwards on another path may
        // still see the old value.
        sharedPreferences.edit().putInt("last_listing_screen",
            ListingScreen.FEED.id).apply()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        val currentFilter = SearchFilter.EMPTY
        // Used only for the analytics event below; when it is null, searchType is null, the safe
        // call yields null, and toString() sends the literal text "null".
        val previousFilter = SearchFilter.current

        val view = inflater.inflate(R.layout.fragment_feed, container, false)

        val viewPager = view.findViewById<ViewPager>(R.id.pager)
        tabLayout = TabLayout(requireContext())
        filtersMenu = view.findViewById(R.id.menu_filters)
        sortButton = view.findViewById(R.id.menu_sort)
        buttonApply = view.findViewById(R.id.apply_draw)
        buttonAlert = view.findViewById(R.id.floatingActionButtonAlert)
        bottomBar = view.findViewById(R.id.bottom_navigation)
        mapBtn =view.findViewById(R.id.btn_map)
        listingBtn =  view.findViewById(R.id.btn_listing)
        locationInput = view.findViewById(R.id.location_input)

        buttonAlert.setOnClickListener(FeedClickListener(this, 0))
        fbAnalytics.logEvent(HomeScreenViewEvent(if(FragmentUtils.isLoggedIn(this)) "Si" else "No"))

        locationInput.setOnClickListener(FeedClickListener(this, 1))
        sortButton.setOnClickListener(FeedClickListener(this, 2))
        filtersMenu.setOnClickListener(FeedClickListener(this, 3))

        val searchType = previousFilter?.searchType
        fbAnalytics.logEvent(
            ListingScreenEvent(
                "NA",
                searchType?.getSearchTypeValue().toString(),
                ListingConstants.DEFAULT_PROPERTY_TYPE,
                if(FragmentUtils.isLoggedIn(this)) "Si" else "No"
            )
        )

        // Title order must match getItem's positions: index 0 is the listing page and index 1 is
        // the map page.
        val fragments =
            listOf("Ordenar",getString(R.string.listing_map))
        viewPager.adapter = TitlesPagerAdapter(childFragmentManager, fragments)
        tabLayout.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                tabLayout
            )
        )
        // Selecting the home item before BottomBarBinder.bind gives the bar its initial state for
        // this screen.
        bottomBar.selectedItemId = R.id.bottom_bar_home
        fbAnalytics.logEvent(TabsNavbarEvent("Propiedades"))

        mapBtn.setOnClickListener(TabNavigationListener(this, viewPager, 0))
        listingBtn.setOnClickListener(TabNavigationListener(this, viewPager, 1))

        // On position 0, the sort button is re-enabled with a listener and the apply button is
        // hidden. On position 1, the alert is hidden, the apply button is re-evaluated, and sort
        // is dimmed and made unclickable. Both paths then run the two lines after the when block.
        setOnTabSelectedListener(tabLayout) {
            when (it.position) {
                0 -> {
                    fbAnalytics.logEvent(SwitchViewModeEvent(MapListingView.HOME,MapListingView.MAPA))
                    buttonApply.visibility = View.INVISIBLE
                    sortButton.alpha = 1f
                    sortButton.setOnClickListener(FeedClickListener(this, 5))
                }
                1 -> {
                    buttonAlert.visibility = View.GONE
                    fbAnalytics.logEvent(SwitchViewModeEvent(MapListingView.MAPA,MapListingView.LISTADO))
                    updateApplyButton()
                    sortButton.alpha = .4f
                    sortButton.setOnClickListener(null)
                }
            }
            // Cleared on every tab switch, so observers of updates see null after each change of
            // page.
            mapListingsViewModel.updates.value = null
            bottomBar.visibility = View.VISIBLE
        }
        BottomBarBinder.bind(this, bottomBar)

        activity?.let { updateHistory(NavSection.HOME.id) }

        return view
    }

    /**
     * Exactly one of the two buttons is visible: listingBtn while tab 1 is selected, mapBtn for
     * any other position, including before any tab is selected.
     */
    fun updateNavButtons() {
        if (tabLayout.selectedTabPosition == 1) {
            listingBtn.visibility = View.VISIBLE
            mapBtn.visibility = View.GONE
        } else {
            listingBtn.visibility = View.GONE
            mapBtn.visibility = View.VISIBLE
        }
    }

    /**
     * The page count comes from the titles list, but getItem maps only position 0 to the listing
     * page and every other position to the map page.
     */
    class TitlesPagerAdapter(
        fm: FragmentManager,
        val titles: List<String>
    ) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        /**
         * FragmentPagerAdapter calls this only when the page's fragment is not already held by the
         * child FragmentManager, so the constructor flags apply to first creation.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> ListingFragment(
                    showFeed = true
                )
                else /*(1)*/ -> MapListingsFragment(
                    fromFeed = true
                )
            }
        }
    }
}
