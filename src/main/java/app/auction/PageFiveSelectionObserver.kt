package app.auction

import androidx.lifecycle.Observer
import app.search.SearchFilter

/** The rooms chosen on the last onboarding page go to the filter. */
class PageFiveSelectionObserver(private val fragment: OnboardingPageFiveFragment) : Observer<Pair<Int?, Int?>?> {
    override fun onChanged(value: Pair<Int?, Int?>?) {
        fragment.viewModel.setRangeFilter(SearchFilter.ROOMS_KEY, value)
    }
}
