/*
 * Applies LiveData values to a ListFeaturesFragment: kind 0 submits the value as a list to the
 * fragment's adapter, if it has one, and any other kind uses the value to colour the apply button
 * and set whether it is clickable.
 */
package app.listing.ui

import androidx.lifecycle.Observer
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.listing.ui.ListFeaturesFragment

class ListFeaturesObserver(
    private val fragment: ListFeaturesFragment,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = t as List<Nothing>?
                fragment.adapter?.submitList(list)
            }
            else -> {
                // A null or non-Boolean value throws here.
                val isEnabled = t as Boolean
                fragment.applyViewButton.setTextColor(
                    fragment.requireContext().getColor(
                        if (isEnabled) R.color.orange_F55200 else R.color.transparencia_aplicar
                    )
                )

                fragment.applyViewButton.isClickable = isEnabled
            }
        }
    }
}
