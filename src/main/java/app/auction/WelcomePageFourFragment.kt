/*
 * Shows the fourth onboarding page, which holds only a price selector tied to the activity-scoped
 * SearchFilterViewModel. The view model's page results set up the selector's ranges and currency.
 * Any current price filter is restored into the selector, and each selector change is written back
 * to the view model. The binding is created in onCreateView, which must happen before
 * onActivityCreated uses it.
 */
package app.auction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import base.autoCleared
import app.crash.CrashReporter
import app.databinding.WelcomeOnboardingPageFourFragmentBinding
import app.di.AnalyticsScreen
import app.listing.vm.SearchFilterViewModel
import app.search.LocationState
import com.elriren.realestate.adondevivir.R
import analytics.events.SearchStep as OnboardingStep
import javax.inject.Inject

class WelcomePageFourFragment : BaseFragment(), AnalyticsScreen {

    var binding: WelcomeOnboardingPageFourFragmentBinding by autoCleared()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: SearchFilterViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Records the onboarding step reached in crash reports before any other setup.
        CrashReporter.getInstance().setCustomKey("Onboarding", OnboardingStep.CUATRO.value)
        // Same activity scope as AuctionFragment, so both screens share one filter state when
        // hosted by the same activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SearchFilterViewModel::class.java)
        viewModel.pages.observe(
            viewLifecycleOwner,
            WelcomePageObserver(this)
        )
        // Unlike AuctionFragment, the price is restored without checking the search type.
        viewModel.filterLiveData.value?.let {
            binding.priceSelector.setSelection(it.getPriceFilter())
        }
        binding.priceSelector.selectionLiveData.observe(
            viewLifecycleOwner,
            object : Observer<LocationState> {
                override fun onChanged(locationState: LocationState) {
                    viewModel.updateCondoFeePrice(locationState)
                }
            }
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.welcome_onboarding_page_four_fragment, container, false)
        return binding.root
    }
}
