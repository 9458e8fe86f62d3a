package app.auction

import androidx.lifecycle.Observer
import app.search.SearchFilter

/** Shows the filter's locations as chips on the location page of the onboarding. */
class FilterLiveDataObserver(private val fragment: LocationOnboardingFragment) : Observer<SearchFilter?> {
    override fun onChanged(filter: SearchFilter?) {
        fragment.filterAdapter.updateFilters(filter?.locationFilter)
    }
}
