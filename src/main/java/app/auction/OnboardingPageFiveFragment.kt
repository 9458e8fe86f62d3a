/*
 * Fifth onboarding page, where the number of rooms is chosen. The search filter view model is
 * fetched at activity scope, so any fragment of the same activity that asks for it gets the same
 * filter. On creation the page preselects the stored rooms value, then hands every later selection
 * change to PageFiveSelectionObserver.
 */
package app.auction

import android.os.Bundle
import app.crash.CrashReporter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import base.autoCleared
import app.databinding.WelcomeOnboardingPageFiveFragmentBinding
import app.di.AnalyticsScreen
import app.listing.vm.SearchFilterViewModel
import app.search.SearchFilter
import analytics.events.SearchStep
import com.elriren.realestate.adondevivir.R

class OnboardingPageFiveFragment : BaseFragment(), AnalyticsScreen {

    lateinit var viewModel: SearchFilterViewModel

    lateinit var viewModelFactory: ViewModelProvider.Factory
    var binding: WelcomeOnboardingPageFiveFragmentBinding by autoCleared()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        CrashReporter.getInstance().setCustomKey("Onboarding", SearchStep.CINCO.value)

        // Scoped to the activity, not the fragment. It must be set before the reads below, and
        // viewModelFactory must already be assigned.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(SearchFilterViewModel::class.java)

        // Preselection happens before the observer is attached. If the filter is still null,
        // nothing is preselected.
        viewModel.filterLiveData.value?.let { filter ->
            binding.buttonSelector.setSelection(filter.valueFor(SearchFilter.ROOMS_KEY))
        }

        // The observer is bound to viewLifecycleOwner, so it stops receiving changes when the view
        // is destroyed.
        binding.buttonSelector.selectionLiveData.observe(viewLifecycleOwner, PageFiveSelectionObserver(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.welcome_onboarding_page_five_fragment,
            container,
            false
        )
        return binding.root
    }

}
