/*
 * Shows filter options as rows with a label and a checkmark, and reports a tapped row's value to a
 * listener. Item diffing is left to DiffCallback. The listener's onOptionSelected forwards to
 * onItemSelected by default, so implementers need only the latter.
 */
package app.auction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.listing.vm.FilterOption
import app.nav.setVisible
import app.databinding.ListItemOptionBinding
import com.elriren.realestate.db.FeatureSpecificationValue

class FilterAdapter2(val listener: FilterListener) :
    ListAdapter<FilterOption, FilterAdapter2.FilterViewHolder>(DiffCallback()) {

    interface FilterListener {
        fun onItemSelected(value: FeatureSpecificationValue)

        fun onOptionSelected(value: FeatureSpecificationValue) = onItemSelected(value)
    }

    class FilterViewHolder(val binding: ListItemOptionBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        getItem(position).let { item ->
            val clickListener = View.OnClickListener { listener.onItemSelected(item.getValue()) }
            holder.binding.run {
                txtOption.text = item.getValue().label
                imgChecked.setVisible(item.isChecked())
                setClickListener(clickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder =
        ListItemOptionBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { FilterViewHolder(it) }

}
