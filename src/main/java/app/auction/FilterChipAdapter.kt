/*
 * Displays a list of FilterItem entries as chips in a RecyclerView. onCreateViewHolder inflates
 * the chip layout into a ChipViewHolder. onBindViewHolder sets the chip text and a
 * DispatchingClickListener built from the item and this adapter. Outside debug builds, each bind
 * also records the chip's name in TrackingData.filterNames.
 */
package app.auction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elriren.realestate.adondevivir.R
import app.databinding.ListItemChipBinding
import ab.FilterItem
import dialogs.DispatchingClickListener
import config.AppConfig
import lb.TrackingData

open class FilterChipAdapter(val listener: FilterItemListener) : ListAdapter<FilterItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

  class ChipViewHolder(val binding: ListItemChipBinding) : RecyclerView.ViewHolder(binding.root)

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
    /**
     * The cast relies on onCreateViewHolder being the only source of holders, and it only ever
     * creates ChipViewHolder.
     */
    with(holder as ChipViewHolder) {
      // Remember each shown chip name once
      if(!AppConfig.DEBUG) {
        val name = getItem(i).name
        // The contains check stops duplicates, so rebinding the same chip while scrolling adds
        // nothing new.
        if(!TrackingData.filterNames.contains(name))
          TrackingData.filterNames += name
      }
      val item = getItem(i)
      with(binding) {
        this.chip.text = item.name
        setClickListener(DispatchingClickListener(item, this@FilterChipAdapter))
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
    val binding = DataBindingUtil.inflate<ListItemChipBinding>(LayoutInflater.from(parent.context), R.layout.list_item_chip, parent, false)
    return ChipViewHolder(binding)
  }
}
