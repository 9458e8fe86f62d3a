/*
 * Drives the second onboarding page from the activity-scoped search filter view model. Filter
 * events decide which of rows 4 to 7 shows its check. The current filter decides whether rows 4 to
 * 6 show their text and which string row 7 shows, and development searches hide the texts. The
 * view model is fetched in onActivityCreated, after onCreateView has set the binding that every
 * observer writes to.
 */
package app.auction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import analytics.events.SearchStep
import base.BaseFragment
import base.autoCleared
import app.crash.CrashReporter
import app.di.AnalyticsScreen
import app.listing.vm.SearchFilterViewModel
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.ListingType
import app.databinding.OnboardingRowBaseBinding
import javax.inject.Inject

class WelcomeOnboardingPageTwoFragment : BaseFragment(), AnalyticsScreen {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: SearchFilterViewModel
    var binding: OnboardingRowBaseBinding by autoCleared()

    /**
     * False when no filter has been set yet, since the null search type does not equal
     * DEVELOPMENT.
     */
    fun isDevelopmentSearch(): Boolean =
        viewModel.filterLiveData.value?.searchType == ListingType.DEVELOPMENT

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Records this onboarding step for crash reports before any observers are registered.
        CrashReporter.getInstance().setCustomKey("Onboarding", SearchStep.DOS.value)

        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SearchFilterViewModel::class.java)
        viewModel.filterEvents.observe(viewLifecycleOwner) {
            // Each row's check is visible only when the event equals that row's constant and GONE
            // otherwise, so a new event also clears the earlier check.
            binding.row4.onboardingCheck.visibility = if (it == EVENT_FILTER_HOME_MATCH) View.VISIBLE else View.GONE
            binding.row5.onboardingCheck.visibility = if (it == EVENT_FILTER_BUILDING_MATCH) View.VISIBLE else View.GONE
            binding.row6.onboardingCheck.visibility = if (it == EVENT_FILTER_LAND_MATCH) View.VISIBLE else View.GONE
            binding.row7.onboardingCheck.visibility = if (it == EVENT_FILTER_PROJECT_MATCH) View.VISIBLE else View.GONE
        }

        viewModel.filterLiveData.observe(viewLifecycleOwner) {
            val showText = it.searchType == ListingType.DEVELOPMENT

            binding.row4.onboardingText.visibility = if (showText) View.GONE else View.VISIBLE
            binding.row5.onboardingText.visibility = if (showText) View.GONE else View.VISIBLE
            binding.row6.onboardingText.visibility = if (showText) View.GONE else View.VISIBLE
            // Row 7 keeps its text visible and swaps the string instead of hiding it.
            binding.row7.onboardingText.setText(
                if (showText) R.string.welcome_onboarding_row_4_text_2 else R.string.welcome_onboarding_row_7_text
            )
        }
        // The property type row: the types chosen so far, and the list to choose them from.
        viewModel.filterCount.observe(viewLifecycleOwner, RowSelectionObserver(this, 0))
        // Both observers get this fragment and a distinct index: 0 for the count and 1 for the
        // filter.
        viewModel.filterLiveData.observe(viewLifecycleOwner, RowSelectionObserver(this, 1))
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate<OnboardingRowBaseBinding>(
            inflater, R.layout.welcome_onboarding_page_two_fragment, group, false
        )
        return binding.root
    }

}
