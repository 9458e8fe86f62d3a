package com.elriren.realestate.listing.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import analytics.events.AnalyticsTracker
import analytics.events.FilterEvent
import analytics.events.HomeScreenViewEvent
import app.di.AnalyticsScreen
import app.listing.ui.HomeClickListener
import app.listing.ui.HomeTabSelectedHandler
import app.listing.ui.PagerClickListener
import app.nav.FragmentUtils
import app.nav.setOnTabSelectedListener
import app.nav.updateHistory
import app.observers.BottomBarBinder
import app.screens.NavSection
import base.BaseFragment
import com.elriren.realestate.adondevivir.R
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.listing.ui.ListingFragment
import app.listing.ui.MapListingsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import listing.AppState
import viewmodels.ListingViewModel
import viewmodels.MapListingsViewModel
import javax.inject.Inject

/**
 * Home screen: the results as a list (tab 0) and on a map (tab 1), with the alert, sort, filter,
 * location and "apply the drawn area" buttons.
 */
class HomeFragment : BaseFragment(), AnalyticsScreen {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var fbAnalytics: AnalyticsTracker
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    lateinit var viewModel: ListingViewModel
    lateinit var mapListingsViewModel: MapListingsViewModel

    lateinit var buttonApply: Button
    lateinit var buttonAlert: Button
    lateinit var buttonAlertEdit: Button
    lateinit var sortButton: View
    lateinit var bottomBar: BottomNavigationView
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    lateinit var mapButton: View
    lateinit var listButton: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ListingViewModel::class.java]
        // Shared with the map page, which reads it from its parent fragment.
        mapListingsViewModel = ViewModelProvider(this, viewModelFactory)[MapListingsViewModel::class.java]
        mapListingsViewModel.polygons.observe(this) { updateApplyButton() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        viewPager = view.findViewById(R.id.pager)
        tabLayout = view.findViewById(R.id.tabs)
        buttonApply = view.findViewById(R.id.apply_draw)
        buttonAlert = view.findViewById(R.id.floatingActionButtonAlert)
        buttonAlertEdit = view.findViewById(R.id.floatingActionButtonAlertEdit)
        sortButton = view.findViewById(R.id.menu_sort)
        bottomBar = view.findViewById(R.id.bottom_navigation)
        mapButton = view.findViewById(R.id.btn_map)
        listButton = view.findViewById(R.id.btn_listing)

        fbAnalytics.logEvent(HomeScreenViewEvent(if (FragmentUtils.isLoggedIn(this)) "Si" else "No"))

        viewPager.adapter = PagesAdapter(childFragmentManager, listOf("Listado", getString(R.string.listing_map)))
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.setOnTabSelectedListener(HomeTabSelectedHandler(this))

        buttonAlert.setOnClickListener(HomeClickListener(this, 0))
        buttonAlertEdit.setOnClickListener(HomeClickListener(this, 1))
        buttonApply.setOnClickListener(HomeClickListener(this, 2))
        sortButton.setOnClickListener(HomeClickListener(this, 3))
        view.findViewById<View>(R.id.menu_filters).setOnClickListener(HomeClickListener(this, 4))
        view.findViewById<View>(R.id.location_input).setOnClickListener(HomeClickListener(this, 5))
        mapButton.setOnClickListener(PagerClickListener(this, viewPager))
        listButton.setOnClickListener(PagerClickListener(viewPager, this))

        // An alert already made for this search is edited; otherwise one can be created.
        buttonAlertEdit.visibility = if (AppState.alertCreated) View.VISIBLE else View.GONE
        buttonAlert.visibility = if (AppState.alertCreated) View.GONE else View.VISIBLE

        bottomBar.selectedItemId = R.id.bottom_bar_home
        BottomBarBinder.bind(this, bottomBar)
        updateHistory(NavSection.HOME.id)
        updateTabButtons()
        updateApplyButton()
        return view
    }

    /** The apply button shows on the map tab while a drawn area waits to be applied. */
    fun updateApplyButton() {
        if (!this::buttonApply.isInitialized) return
        val pending = mapListingsViewModel.polygons.value != null && !mapListingsViewModel.isCleared
        buttonApply.visibility = if (pending && viewPager.currentItem == 1) View.VISIBLE else View.INVISIBLE
    }

    /** One of the two page buttons shows: "list" on the map page, "map" on the list page. */
    fun updateTabButtons() {
        val onMap = viewPager.currentItem == 1
        listButton.visibility = if (onMap) View.VISIBLE else View.GONE
        mapButton.visibility = if (onMap) View.GONE else View.VISIBLE
    }

    /** Page 0 the results list, page 1 the map (not the feed's: no results stay on this screen). */
    class PagesAdapter(fm: FragmentManager, private val titles: List<String>) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = titles.size
        override fun getPageTitle(position: Int): CharSequence = titles[position]
        override fun getItem(position: Int): Fragment = if (position == 0) ListingFragment() else MapListingsFragment()
    }

    companion object {
        /**
         * Opens the alert screen for the search filter stored under [filterId] (a row of the
         * alert table); the filter's labels are tracked first when [track] asks for it.
         */
        fun openCreateAlert(fragment: HomeFragment, filters: Array<String>, filterId: String, track: Any?) {
            if (track == true || track is AnalyticsTracker) {
                val logged = if (FragmentUtils.isLoggedIn(fragment)) "Si" else "No"
                filters.forEach { fragment.fbAnalytics.logEvent(FilterEvent(it, logged)) }
            }
            AppState.isNewFilter = false
            NavHostFragment.findNavController(fragment).navigate(
                R.id.action_global_to_create_alert,
                Bundle().apply { putString("serialized_filter_id", filterId) }
            )
        }
    }
}
