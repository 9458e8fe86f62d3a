/*
 * Runs a five-page onboarding flow in a ViewPager2 that cannot be swiped, so pages change only
 * when code sets the current item, as the back handler here does. Each time a page is selected,
 * the header text, button visibility and button enabled states are refreshed from the current
 * search filter in the shared SearchFilterViewModel. The same callback logs analytics: a
 * completed-step event when the previous page holds a choice, and a skip event otherwise. Global
 * flags in OnboardingFlags, AppState and SearchFlags keep these events from being logged twice or
 * logged when suppressed. The binding is created in onCreateView, and the view models are assigned
 * in onActivityCreated before any page callback reads them.
 */
package com.elriren.realestate.onboarding.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Gravity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import onboarding.OnboardingObserver
import app.auction.OnboardingPageFiveFragment
import app.auction.OnboardingPageOneFragment
import app.auction.LocationOnboardingFragment
import app.auction.WelcomeOnboardingPageTwoFragment
import app.auction.WelcomePageFourFragment
import app.auction.WelcomeOnboardingFlagAction
import app.auction.WelcomeOnboardingSubmitAction
import base.BaseFragment
import base.autoCleared
import app.crash.CrashReporter
import app.databinding.WelcomeOnboardingFragmentBinding
import app.di.AnalyticsScreen
import app.nav.FragmentUtils
import app.observers.BackPressHandler
import listing.AppState
import state.Defaults
import state.OnboardingFlags
import state.SearchFlags
import app.ui.listeners.ClickDispatcher
import viewmodels.ListingViewModel
import viewmodels.PersonalDataViewModel
import app.listing.vm.SearchFilterViewModel
import analytics.events.AnalyticsTracker
import analytics.events.CompletedOnboardingStepEvent
import analytics.events.OnboardingScreenEvent
import analytics.events.OnboardingSkipEvent
import analytics.events.OperationTypeFilter
import analytics.events.PropertyOperation
import analytics.events.SearchStep
import analytics.events.TapEvent as TapOnboardingEvent
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.ListingType
import dialogs.DispatchingClickListener
import javax.inject.Inject

/**
 * Hosts the pager and its header and buttons, and implements BackPressHandler so the back key
 * steps back through the pages.
 */
class WelcomeOnboarding : BaseFragment(), AnalyticsScreen, BackPressHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fbAnalytics: AnalyticsTracker

    /**
     * Used here only by saveListingType to store the last chosen operation.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * These three are lateinit and are assigned in onActivityCreated; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelPersonalData: PersonalDataViewModel
    lateinit var viewModel: SearchFilterViewModel
    lateinit var searchViewModel: ListingViewModel

    /** The names DispatchingClickListener reads these under. */
    val analyticsTracker get() = fbAnalytics
    val preferences get() = sharedPreferences
    val viewModelListing get() = searchViewModel

    /**
     * The adapter's item count, which must match createFragment's branches 0 to 4 and the page
     * callback's use of position 4 as the last page.
     */
    val pageCount = 5

    var binding by autoCleared<WelcomeOnboardingFragmentBinding>()

    /**
     * A null filter gives false, because the null searchType never equals DEVELOPMENT.
     */
    fun isDevelopmentSearch() = viewModel.filterLiveData.value?.searchType == ListingType.DEVELOPMENT

    /**
     * Runs after onCreateView, so the binding already exists when the adapter and callbacks are
     * attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so these instances are shared with any other fragment of the
        // same activity that uses the same provider and factory.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SearchFilterViewModel::class.java)
        viewModelPersonalData = ViewModelProvider(requireActivity(), viewModelFactory).get(PersonalDataViewModel::class.java)
        searchViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ListingViewModel::class.java)

        binding.viewPager.adapter = OnboardingPagerAdapter(childFragmentManager, lifecycle)
        // With swiping off, only the code paths here change pages.
        binding.viewPager.isUserInputEnabled = false

        // The observers are tied to viewLifecycleOwner, so LiveData stops calling them once the
        // view is destroyed.
        viewModel.filterLiveData.observe(viewLifecycleOwner, OnboardingObserver(this, 0))

        // personalDataLiveData is nullable; when it is null, no observer is registered.
        viewModelPersonalData.personalDataLiveData?.observe(viewLifecycleOwner, OnboardingObserver(this, 1))

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                CrashReporter.getInstance()
                // The step label is one-based; for example, position 2 fills "3" into home_paso.
                binding.txtStep.text = getString(R.string.home_paso, position + 1)
                binding.txtWelcome.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
                binding.txtSelect.gravity = if (position == 0) Gravity.CENTER else Gravity.START
                binding.txtTitle.gravity = if (position == 0) Gravity.CENTER else Gravity.START
                // Skip is hidden on the first and last pages, and Next is hidden on the last page.
                binding.btnSkip.visibility = if (position == 0 || position == 4) View.INVISIBLE else View.VISIBLE
                binding.btnNext.visibility = if (position == 4) View.INVISIBLE else View.VISIBLE
                when (position) {
                    //Slide 1
                    0 -> {
                        // Logged on every visit to page 0, separately from the one-time event in
                        // onCreateView.
                        fbAnalytics.logEvent(OnboardingScreenEvent())
                        binding.txtTitle.text = getText(R.string.home_title)
                        binding.txtSelect.text = getText(R.string.home_select)
                        binding.btnContinue.text = getString(R.string.btn_continue)
                        binding.btnContinue.isEnabled = viewModel.filterLiveData.value != null
                        setNextClickListener(SearchStep.UNO.value)
                        // Clearing this lets the next move to page 1 log the chosen operation
                        // again.
                        OnboardingFlags.searchTypeTracked = false
                    }
                    //Slide 2
                    1 -> {
                        OnboardingFlags.locationTracked = true
                        // Maps the enum name to an analytics label. For example, FOR_RENT gives
                        // OperationTypeFilter.RENT.type with step UNO, and a null searchType turns
                        // into the string "null" and falls to "ERROR".
                        if (viewModel.filterLiveData.value != null && !OnboardingFlags.searchTypeTracked) {
                            OnboardingFlags.searchTypeTracked = true
                            trackSearch(
                                when (viewModel.filterLiveData.value?.searchType.toString()) {
                                    "TEMPORARY" -> OperationTypeFilter.TEMPORAL.type
                                    "FOR_RENT" -> OperationTypeFilter.RENT.type
                                    "FOR_SALE" -> OperationTypeFilter.SALE.type
                                    "AUCTION_BR" -> OperationTypeFilter.AUCTION.type
                                    "DEVELOPMENT" -> OperationTypeFilter.DEVELOPMENT.type
                                    "TRASPASO" -> OperationTypeFilter.TRASPASO.type
                                    else -> "ERROR"
                                }, SearchStep.UNO.value
                            )
                        }
                        Log.d("ONBOARDING ", "TIPO DE INMUEBLE")
                        binding.txtTitle.text = getText(R.string.home_title2)
                        binding.txtSelect.text = getText(R.string.home_select2)
                        binding.btnContinue.text = getString(R.string.btn_continue)
                        // For a development search, Continue is always enabled and Skip is hidden.
                        // Otherwise, Continue needs at least one property type and Skip is enabled
                        // only while none is chosen.
                        binding.btnContinue.isEnabled =
                            if (isDevelopmentSearch()) true else !viewModel.filterLiveData.value?.realEstateTypes.isNullOrEmpty()
                        binding.btnSkip.visibility = if (isDevelopmentSearch()) View.INVISIBLE else View.VISIBLE
                        binding.btnSkip.isEnabled =
                            if (isDevelopmentSearch()) true else viewModel.filterLiveData.value?.realEstateTypes.isNullOrEmpty()
                        setNextClickListener(SearchStep.DOS.value)
                        OnboardingFlags.propertyTypeTracked = false
                        // Reset so that the next page logs its skip event unless something sets
                        // the flag again first.
                        AppState.suppressSkipTracking = false
                    }
                    // Slide 3
                    2 -> {
                        // A non-development search with no types, or with types already tracked,
                        // counts as a skip and is logged only when neither suppress flag is set.
                        // Any other case logs the types label as a completed step and marks it
                        // tracked.
                        if (!isDevelopmentSearch() && (viewModel.filterLiveData.value?.realEstateTypes.isNullOrEmpty() || OnboardingFlags.propertyTypeTracked)) {
                            if (!AppState.suppressSkipTracking && !SearchFlags.suppressTypeSkip) {
                                SearchFlags.suppressTypeSkip = false
                                trackStep(SearchStep.DOS.value)
                            }
                        } else {
                            trackSearch(Defaults.propertyTypesLabel, SearchStep.DOS.value)
                            OnboardingFlags.propertyTypeTracked = true
                        }
                        Log.d("ONBOARDING ", "SELECCION DE UBICACION")
                        binding.txtTitle.text = getText(R.string.home_title3)
                        binding.txtSelect.text = getText(R.string.home_select3)
                        binding.btnContinue.text = getString(R.string.btn_continue)
                        // Assumes the filter exists by this page; a null value throws here.
                        binding.btnContinue.isEnabled = viewModel.filterLiveData.value!!.locationFilter != null
                        binding.btnSkip.isEnabled = viewModel.filterLiveData.value!!.locationFilter == null
                        setNextClickListener(SearchStep.TRES.value)
                        // Cleared so that arriving at page 3 with a location logs it once.
                        OnboardingFlags.locationTracked = false
                        AppState.suppressSkipTracking = false
                    }
                    // Slide 4
                    3 -> {
                        // A location that has not yet been logged is sent as the selected
                        // locations joined by "-", so ["A","B"] becomes "A-B". With no location, a
                        // skip event is logged unless it is suppressed.
                        if (viewModel.filterLiveData.value!!.locationFilter != null && !OnboardingFlags.locationTracked) {
                            trackSearch(Defaults.selectedLocations.joinToString("-"), SearchStep.TRES.value)
                            OnboardingFlags.locationTracked = true
                        } else {
                            if (!AppState.suppressSkipTracking) {
                                trackStep(SearchStep.TRES.value)
                            }
                        }
                        Log.d("ONBOARDING ", "RANGOS DE PRECIOS")
                        binding.txtTitle.text = getText(R.string.home_title4)
                        binding.txtSelect.text = getText(R.string.home_select4)
                        binding.btnContinue.text = getString(R.string.btn_continue)
                        binding.btnSkip.isEnabled = viewModel.filterLiveData.value!!.priceFilter?.min != null
                        // Continue is enabled when either price bound is set.
                        binding.btnContinue.isEnabled = if (viewModel.filterLiveData.value!!.priceFilter?.min != null) true else viewModel.filterLiveData.value!!.priceFilter?.max != null
                        // This later assignment decides the final state: Skip is enabled only when
                        // both the minimum and the maximum are null.
                        binding.btnSkip.isEnabled = viewModel.filterLiveData.value!!.priceFilter?.min == null && viewModel.filterLiveData.value!!.priceFilter?.max == null
                        setNextClickListener(SearchStep.CUATRO.value)
                    }
                    // slide 5
                    4 -> {
                        Log.d("ONBOARDING ", "NUMERO DE DORMITORIOS")
                        setNextClickListener(SearchStep.CUATRO.value)
                        // Logs the price range when either bound is set. For example, currency
                        // USD, min 100 and max null give " USD | 100 - null ", because null values
                        // are interpolated as "null".
                        if (viewModel.filterLiveData.value!!.priceFilter?.min != null || viewModel.filterLiveData.value!!.priceFilter?.max != null) {
                            trackSearch(
                                " ${viewModel.filterLiveData.value!!.priceFilter?.currency} | ${viewModel.filterLiveData.value!!.priceFilter?.min} - ${viewModel.filterLiveData.value!!.priceFilter?.max} ",
                                SearchStep.CUATRO.value
                            )
                        } else {
                            trackStep(SearchStep.CUATRO.value)
                        }
                        binding.txtTitle.text = getText(R.string.home_title5)
                        binding.txtSelect.text = getText(R.string.home_select5)
                        // Removes every observer this view owner has on searchResults before
                        // adding one, so repeated visits to the last page do not stack observers.
                        viewModel.searchResults.removeObservers(viewLifecycleOwner)
                        viewModel.searchResults.observe(viewLifecycleOwner, OnboardingObserver(this@WelcomeOnboarding, 3))
                    }
                }
            }
        })
    }

    /**
     * Shows a dialog through FragmentUtils, using WelcomeOnboardingFlagAction and
     * WelcomeOnboardingSubmitAction bound to this fragment and id as the request code.
     */
    fun showDialog(message: String, siText: String, id: Int) = FragmentUtils.show(
        this,
        message,
        siText,
        WelcomeOnboardingFlagAction(
            this
        ),
        requestCode = id,
        dialogListener = WelcomeOnboardingSubmitAction(this)
    )

    /**
     * Inflates the binding that the rest of the fragment reads. The screen event is logged only
     * while OnboardingFlags.screenTracked is unset. Continue and Skip share one listener type that
     * receives the crash reporter, while Next gets its listener per page.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val crashReporter = CrashReporter.getInstance()
        binding = DataBindingUtil.inflate(inflater, R.layout.welcome_onboarding_fragment, container, false)
        if (!OnboardingFlags.screenTracked) {
            fbAnalytics.logEvent(OnboardingScreenEvent())
            OnboardingFlags.screenTracked = true
        }
        binding.run {
            listOf(btnContinue, btnSkip).forEach {
                it.setOnClickListener(DispatchingClickListener(this@WelcomeOnboarding, crashReporter))
            }
        }
        AppState.onboardingOpened = true
        binding.btnClose.setOnClickListener(ClickDispatcher(this))
        return binding.root
    }

    /**
     * Declared inner so it reads the outer pageCount. It uses the child fragment manager and this
     * fragment's lifecycle, so the pages live and die with the fragment.
     */
    inner class OnboardingPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(
        fm,
        lifecycle
    ) {
        override fun getItemCount(): Int {
            return pageCount
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> OnboardingPageOneFragment()
                1 -> WelcomeOnboardingPageTwoFragment()
                2 -> LocationOnboardingFragment()
                3 -> WelcomePageFourFragment()
                // With five items, the else branch is never reached.
                4 -> OnboardingPageFiveFragment()
                else -> OnboardingPageOneFragment()
            }

        }

    }

    /**
     * Logs a completed step with its label and step value.
     */
    fun trackSearch(searchType: String, paso: String) {
        fbAnalytics.logEvent(CompletedOnboardingStepEvent(searchType, paso))

    }

    /**
     * The when is an expression over ListingType with no else branch, so it must cover every
     * constant of that enum to compile.
     */
    fun trackSearchType(searchType: ListingType) {
        fbAnalytics.logEvent(
            TapOnboardingEvent(
                "onBoarding", when (searchType) {
                    ListingType.FOR_SALE -> PropertyOperation.SALE
                    ListingType.DEVELOPMENT -> PropertyOperation.DEVELOPMENT
                    ListingType.FOR_RENT -> PropertyOperation.RENT
                    ListingType.TRASPASO -> PropertyOperation.TRASPASO
                    ListingType.TEMPORARY -> PropertyOperation.TEMPORAL
                    ListingType.AUCTION_BR -> PropertyOperation.AUCTION
                }
            )
        )
    }

    /**
     * Replaces Next's listener on each page so it carries that page's step value.
     */
    fun setNextClickListener(paso: String) {
        binding.btnNext.setOnClickListener(DispatchingClickListener(this, paso))
    }

    /**
     * Logs a skip event for the given step.
     */
    fun trackStep(paso: String) {
        fbAnalytics.logEvent(OnboardingSkipEvent(paso))
    }

    /** The last step completed by a signed-in user, logged with the user's name. */
    fun trackStepWithName(name: String, paso: String) = trackSearch(name, paso)

    /** The chosen operation is kept as the last searched one, as the search screen does. */
    fun saveListingType(listingType: ListingType) {
        // apply() writes the preference asynchronously, without waiting for it to reach disk.
        sharedPreferences.edit().putString("last_filter_searchtype_id", listingType.id).apply()
    }

    // Goes back one page unless the first page is shown without an open dialog
    override fun onBackPressed() = if (binding.viewPager.currentItem == 0 && !FragmentUtils.isDialogShowing(this)) {
        // Returns true only on the first page with no dialog showing; every other case moves back
        // a page and returns false.
        true
    } else {
        // On page 0 with a dialog open, this asks for item -1, which ViewPager2 clamps to 0.
        binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        false
    }

    /**
     * Always reports false to AnalyticsScreen.
     */
    override fun isScreenTracked(): Boolean = false
}
