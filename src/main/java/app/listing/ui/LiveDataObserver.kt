/*
 * Serves as one Observer type for two unrelated jobs, selected by a kind tag that the public
 * constructors fix. One job updates a listing screen from a posting count; the other rebuilds
 * merged location suggestions whenever one of two sources changes. The private constructor keeps
 * every argument as Any?, and onChanged casts them back according to kind. Because of this, each
 * secondary constructor's argument order must match the casts in its branch.
 */
package app.listing.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.decoration.HeaderItemDecoration
import app.listing.vm.LocationSearchViewModel
import app.nav.formatNumber
import com.elriren.realestate.adondevivir.R

class LiveDataObserver private constructor(
    kind: Int,
    owner: Any?,
    header: Any?,
    text: Any?,
    view: Any?
) : Observer<Any?> {

    private val kind = kind
    private val owner = owner
    private val header = header
    private val text = text
    private val view = view

    /**
     * Kind 0: the observed value must be a non-null Int count of postings.
     */
    constructor(owner: ListingFragment, header: View, text: TextView, view: View) :
            this(0, owner, header, text, view)

    /**
     * Kind 1: the observed value is ignored, so one instance can watch both locations and recent.
     */
    constructor(
        result: MediatorLiveData<*>,
        viewModel: LocationSearchViewModel,
        locations: LiveData<*>,
        recent: LiveData<*>
    ) : this(1, result, viewModel, locations, recent)

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner as ListingFragment
                val greetingsHeader = header as View
                val txtResult = text as TextView
                val resultView = view as View
                val numberOfPostings = value as Int
                if (numberOfPostings > 0) {

                    if (fragment.showFeed) {

                        val subtitle = fragment.resources.getString(
                            R.string.listing_greetings_subtitle,
                            formatNumber(numberOfPostings)
                        )
                        val subtitleView =
                            greetingsHeader.findViewById<TextView>(R.id.greeting_subtitle)
                        val numberText = numberOfPostings.toString()
                        // Highlight from the first space up to the space following the number
                        val start = subtitle.indexOfFirst { it == ' ' }
                        // For a count of 1234 and a subtitle reading "Found 1234 homes", start is
                        // 5 and the search for end begins at 4 + 5 + 1 = 10. That is the next
                        // space, so the span covers indices 5 to 9: the leading space plus the
                        // digits.
                        val end = subtitle.indexOf(' ', numberText.length + start + 1)
                        val spannable = SpannableString(subtitle)
                        val color = fragment.resources.getColor(R.color.orange_F55200)
                        spannable.setSpan(
                            ForegroundColorSpan(color),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        subtitleView.text = spannable

                    } else {
                        txtResult.text = fragment.resources.getQuantityString(
                            R.plurals.listing_publish_results,
                            numberOfPostings, formatNumber(numberOfPostings)
                        )
                    }

                    // Attaching the header decoration only when the list has none stops repeated
                    // count updates from stacking headers; whichever header showFeed picks first
                    // stays, even if showFeed later changes.
                    if (fragment.recyclerView.itemDecorationCount <= 0) {
                        if (fragment.showFeed) {
                            fragment.recyclerView.addItemDecoration(

                                HeaderItemDecoration(
                                    greetingsHeader
                                )
                            )
                        } else {
                            fragment.recyclerView.addItemDecoration(

                                HeaderItemDecoration(
                                    resultView
                                )
                            )
                        }
                    }

                    fragment.recyclerView.visibility = View.VISIBLE
                    fragment.noResultView.visibility = View.GONE
                } else {

                    // With no postings, the feed variant leaves for home instead of showing the
                    // empty-state view.
                    if (fragment.showFeed) {

                        NavHostFragment.findNavController(fragment).navigate(
                            R.id.action_global_to_home
                        )
                    } else {
                        fragment.recyclerView.visibility = View.GONE
                        fragment.noResultView.visibility = View.VISIBLE
                    }
                }
            }

            else -> {
                // Both sources are read afresh on every change, so the result always combines the
                // latest locations and recent lists, either of which may still be null.
                val result = owner as MutableLiveData<Any?>
                val viewModel = header as LocationSearchViewModel
                val locations = text as LiveData<List<Any>>
                val recent = view as LiveData<List<Any>>
                result.value =
                    viewModel.buildLocationItems(
                        locations.value,
                        recent.value
                    )
            }
        }
    }
}
