/*
 * Shows the search-filter screen: a two-tab pager, an action button and texts whose visibility
 * follows the selected tab, plus analytics events for opening the screen and switching tabs.
 * onCreateView must run first because it builds the binding that onActivityCreated later reads.
 * onActivityCreated then pulls three view models scoped to the activity, so filter state is shared
 * with other screens of that activity. Back presses and the dialog's two actions all write to
 * SearchFilterViewModel: either they repost currentFilter into filterLiveData or they raise
 * filterChangeFlag.
 */
package com.elriren.realestate.listing.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.di.AnalyticsScreen
import app.listing.ui.ClickListener
import app.listing.ui.TabsPagerAdapter
import app.listing.vm.SearchFilterViewModel
import app.nav.isLoggedIn
import app.nav.setOnTabSelectedListener
import app.nav.showDialog
import app.observers.BackPressHandler
import app.observers.ObserverDispatcher
import viewmodels.CreateAlertViewModel
import viewmodels.ListingViewModel
import analytics.events.AnalyticsTracker as FbAnalytics
import analytics.events.ListingTab
import analytics.events.BuscarEvent as SearchEvent
import analytics.events.SwitchFilterViewEvent
import com.google.android.material.tabs.TabLayout
import com.elriren.realestate.adondevivir.R
import app.databinding.FragmentFiltersBinding
import javax.inject.Inject

/**
 * Button clicks go through ClickListener instances; the integer (0 to 3) tells which view fired.
 */
class FiltersFragment : BaseFragment(), AnalyticsScreen, BackPressHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fbAnalytics: FbAnalytics

    lateinit var sharedViewModel: ListingViewModel
    lateinit var viewModel: SearchFilterViewModel
    val listingViewModel: ListingViewModel get() = sharedViewModel
    val sharedPreferences: SharedPreferences get() = preferences

    lateinit var binding: FragmentFiltersBinding

    /**
     * Stays false unless the fragment arguments carry a true "comes_from_feed"; it is read in
     * onCreateView and handed to the pager adapter.
     */
    var comesFromFeed = false

    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * Runs after onCreateView, so binding is already set when actionButton is wired here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val alertViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
                .get(CreateAlertViewModel::class.java)
        sharedViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
                .get(ListingViewModel::class.java)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
                .get(SearchFilterViewModel::class.java)
        // Search results are observed only when a filter already exists, else the search the
        // results show. With neither, nothing is set or observed here.
        val currentFilter = viewModel.filterLiveData.value ?: sharedViewModel.searchFilter.value
        if (currentFilter != null) {
            val paramsForEmpty = currentFilter.withoutPublicationDate()
            viewModel.setFilter(paramsForEmpty)
            // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed
            // rather than when the fragment is.
            viewModel.searchResults.observe(viewLifecycleOwner, ObserverDispatcher(this))
        }
        binding.actionButton.setOnClickListener(ClickListener(this, 0))
    }

    /**
     * Reposts the current filter asynchronously and always returns true, whatever state the screen
     * is in.
     */
    override fun onBackPressed(): Boolean {
        viewModel.filterLiveData.postValue(viewModel.currentFilter)
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container:
    ViewGroup?, savedInstanceState: Bundle?): View {
        // Both events send "Si" or "No" depending on isLoggedIn(); the second records the first
        // tab as the starting view.
        fbAnalytics.logEvent(
                SearchEvent(
                    if (isLoggedIn()) "Si" else "No"
                )
        )
        fbAnalytics.logEvent(
                SwitchFilterViewEvent(ListingTab.ACTUALES,
                    if (isLoggedIn()) "Si" else "No"
                )
        )
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_filters, container, false
        )
        binding.menuButton.setOnClickListener(ClickListener(this, 1))
        binding.pager.setOnClickListener(ClickListener(this, 2))
        val tabs = listOf(getString(R.string.advanced_filters_tab_current),
                getString(R.string.advanced_filters_tab_recents))
        val arguments = this.arguments
        if (arguments != null) {
            // getBoolean yields false when the key is absent, so a bundle without the flag keeps
            // the default.
            comesFromFeed =
                    arguments.getBoolean("comes_from_feed")
        }
        val adapter = TabsPagerAdapter(childFragmentManager, tabs, true,
                comesFromFeed)
        binding.pager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.pager)
        // Forwards pager swipes to the tab strip so the selected tab follows the visible page.
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding
                .tabs))
        // Position 0 shows the action button and hides both texts; any other position does the
        // reverse. For example, selecting tab 1 hides actionButton, shows firstText and
        // secondText, and logs GUARDADOS.
        binding.tabs.setOnTabSelectedListener { tab ->
            binding.actionButton.visibility = if (tab.position == 0) View.VISIBLE else View.GONE
            binding.secondText.visibility = if (tab.position == 0) View.GONE else View.VISIBLE
            binding.firstText.visibility = if (tab.position == 0) View.GONE else View.VISIBLE
            fbAnalytics.logEvent(SwitchFilterViewEvent(if (tab.position == 0) ListingTab.ACTUALES
            else ListingTab.GUARDADOS,
                    if (isLoggedIn()) "Si" else "No"))
        }
        binding.thirdText.setOnClickListener(ClickListener(this, 3))
        return binding.root
    }

    /**
     * One dialog action reposts currentFilter to filterLiveData, and the trailing action posts
     * true to filterChangeFlag; both updates reach observers asynchronously.
     */
    fun showConfirmDialog(title: String?, message: String?, textResId: Int) {
        showDialog(
                title,
                message,
                {
                    viewModel.filterLiveData.postValue(viewModel.currentFilter)
                },
                textResId = textResId
        ) {
            viewModel.filterChangeFlag.postValue(true)
        }
    }

    /** The search results' error dialogs (ObserverDispatcher): retry reposts the filter. */
    fun showError(title: String?, message: String?, textResId: Int) = showConfirmDialog(title, message, textResId)

    /**
     * Always returns false, unlike onBackPressed.
     */
    override fun onUpPressed(): Boolean {
        return false
    }
}
