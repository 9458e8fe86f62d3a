/*
 * Keeps the property-type row of WelcomeOnboardingPageTwoFragment in step with the search. Type 0
 * shows the summary of the current property-type selection, or a blank one for development
 * searches. Any other type reacts to the SearchFilter: for development searches it disables and
 * dims the row and gives it a generic title, and otherwise it makes the row clickable through
 * ClickDispatcher.
 */
package app.auction

import android.view.View
import androidx.lifecycle.Observer
import com.elriren.realestate.adondevivir.R
import app.search.FeatureSelection as FilterOptionState
import app.search.SearchFilter
import app.ui.listeners.ClickDispatcher

class RowSelectionObserver(
    private val fragment: WelcomeOnboardingPageTwoFragment,
    private val type: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val selection = value as FilterOptionState?
                val development = fragment.isDevelopmentSearch()
                fragment.binding.propertyType.setOptionsSelected(if (!development) selection!!.summary else "")
            }
            else -> {
                val searchFilter = value as SearchFilter?
                if (fragment.isDevelopmentSearch()) {
                    // The listener is removed as well as isClickable being cleared, so taps cannot
                    // reach ClickDispatcher. The else branch restores both.
                    fragment.binding.propertyType.apply {
                        isClickable = false
                        setOnClickListener(null)

                        alpha = 0.5f
                        titleView.text = context.getString(R.string.filter_all_property_types)

                        selectionView.visibility = View.GONE
                    }

                } else {
                    fragment.binding.propertyType.apply {
                        isClickable = true
                        setOnClickListener(ClickDispatcher(fragment))

                        alpha = 1.0f
                        titleView.text = context.getString(R.string.filter_property_type_onboarding)

                        selectionView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
