/*
 * Drives the onboarding screen's continue and skip buttons, or a shared user name, from whatever
 * LiveData it is attached to. One class serves several observers, so onChanged casts the untyped
 * value to the type its kind expects. A value of another type fails that cast.
 */
package onboarding

import androidx.lifecycle.Observer
import app.auction.FilterItemListener
import app.nav.formatNumber
import app.network.result.Resource
import app.search.SearchFilter
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.User
import com.elriren.realestate.listing.vo.PostingsResult
import com.elriren.realestate.onboarding.ui.WelcomeOnboarding

/**
 * Kind 0 follows the filter: continue and skip of the page shown, as the page set them when it
 * was selected. Kind 1 keeps the signed-in user's name for the last step's event. Kind 3 shows the
 * number of results on the continue button of the last page.
 */
class OnboardingObserver(private val onboarding: WelcomeOnboarding, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val binding = onboarding.binding
        // Any kind other than 0 and 1 takes the results-count branch, not only kind 3.
        when (kind) {
            0 -> {
                val filter = value as SearchFilter?
                val development = onboarding.isDevelopmentSearch()
                // Pages past 3 leave both buttons as they were. A null filter disables continue on
                // every page from 0 to 3.
                when (binding.viewPager.currentItem) {
                    0 -> binding.btnContinue.isEnabled = filter != null
                    1 -> {
                        // On a development search both buttons stay enabled here. Otherwise
                        // exactly one is enabled: continue when types are chosen, skip when none
                        // are.
                        binding.btnContinue.isEnabled = development || !filter?.realEstateTypes.isNullOrEmpty()
                        binding.btnSkip.isEnabled = development || filter?.realEstateTypes.isNullOrEmpty()
                    }
                    2 -> {
                        binding.btnContinue.isEnabled = filter?.locationFilter != null
                        binding.btnSkip.isEnabled = filter?.locationFilter == null
                    }
                    3 -> {
                        val price = filter?.priceFilter
                        // One bound is enough. A min of 100 with no max enables continue and
                        // disables skip.
                        binding.btnContinue.isEnabled = price?.min != null || price?.max != null
                        binding.btnSkip.isEnabled = price?.min == null && price?.max == null
                    }
                }
            }
            1 -> {
                val user = (value as Resource<*>?)?.data as User?
                if (user != null) FilterItemListener.userName = user.name
            }
            else -> {
                // Unlike kind 1, this cast is non-null, so a null value throws.
                val result = value as Resource<*>
                // Continue is disabled only while loading. Any other state enables it, errors
                // included.
                binding.btnContinue.isEnabled = result !is Resource.Loading
                (result.data as PostingsResult?)?.let {
                    // Only a resource carrying data rewrites the label, so an error without data
                    // keeps the last count shown.
                    binding.btnContinue.text =
                        onboarding.getString(R.string.filter_search_with_number, it.paging.total.formatNumber())
                }
            }
        }
    }
}
