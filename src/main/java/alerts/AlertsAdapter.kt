/*
 * Shows alert items in a RecyclerView and diffs submitted lists with AlertDiffCallback. Binding
 * sets the switch and the frequency buttons from each item. It then attaches a new
 * AlertClickListener to five views, each with its own index. Those listeners reach the fragment
 * manager, action listener and tracker through the view holder, which gets them from the adapter
 * when it is created.
 */
package alerts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import model.AlertItem
import analytics.events.AnalyticsTracker
import app.databinding.SwitchOptionsBinding

class AlertsAdapter(
    private val fragmentManager: FragmentManager?,
    private val listener: AlertActionListener,
    private var tracker: AnalyticsTracker?
) : ListAdapter<AlertItem, AlertsAdapter.AlertViewHolder>(AlertDiffCallback()) {

    interface AlertActionListener {
        /**
         * Called when the alert's switch is turned on.
         */
        fun onAlertToggled(id: String, isActive: Boolean)

        /**
         * Called with the alert's posting id when its label is clicked.
         */
        fun onAlertDetailRequested(id: String)
    }

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.switchControl.isChecked = item.checked

        // Frequency "0" activates secondButton and "1" activates firstButton; any other value
        // leaves the activated state of both buttons as it was.
        when (item.frequency) {
            "0" -> {
                binding.secondButton.isActivated = true
                binding.firstButton.isActivated = false
            }
            "1" -> {
                binding.secondButton.isActivated = false
                binding.firstButton.isActivated = true
            }
        }

        binding.secondLabel.text = item.description
        // Listeners are replaced on every bind so that they capture the item now at this position.
        // The indices are 0 detail, 1 daily dialog, 2 immediate dialog, 3 switch and 4 delete
        // dialog.
        holder.binding.thirdLabel.setOnClickListener(AlertClickListener(holder, item, 0))
        holder.binding.firstButton.setOnClickListener(AlertClickListener(holder, item, 1))
        holder.binding.secondButton.setOnClickListener(AlertClickListener(holder, item, 2))
        holder.binding.switchControl.setOnClickListener(AlertClickListener(holder, item, 3))
        holder.binding.firstLabel.setOnClickListener(AlertClickListener(holder, item, 4))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: SwitchOptionsBinding = SwitchOptionsBinding.inflate(layoutInflater, parent, false)
        return AlertViewHolder(binding, listener, fragmentManager, tracker)
    }

    /**
     * Holds the dependencies that AlertClickListener reads, since that listener gets only the
     * holder, the item and an index.
     */
    class AlertViewHolder(
        val binding: SwitchOptionsBinding,
        val listener: AlertActionListener,
        val fragmentManager: FragmentManager?,
        var tracker: AnalyticsTracker?
    ) : RecyclerView.ViewHolder(binding.root)
}
