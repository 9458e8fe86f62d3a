/*
 * Shows the filter dialog and wires its four buttons to FilterDialogClickListener with kinds 0 to
 * 3. It also keeps the serialized filter id from its arguments for the decline action. The binding
 * and the id are both set in onCreateView, so that method must run before any button is clicked.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.di.AnalyticsScreen
import com.elriren.realestate.adondevivir.R
import base.BaseDialogFragment
import app.databinding.DialogLayoutBinding

class FilterDialogFragment : BaseDialogFragment(), AnalyticsScreen {
  override fun onCreateView(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate<DialogLayoutBinding>(inflater, R.layout.dialog_fragment, parent, false)
    dialog?.window?.`setBackgroundDrawableResource`(R.drawable.bkg_border_filtros)
    binding.acceptButton.setOnClickListener(FilterDialogClickListener(this, 0))
    binding.sendFilterButton.setOnClickListener(FilterDialogClickListener(this, 1))
    binding.closeButton.setOnClickListener(FilterDialogClickListener(this, 2))
    // A missing bundle or key stores an empty id, so serializedFilterId is always initialised once
    // the view exists.
    serializedFilterId = `getArguments`()?.`getString`("serialized_filter_id") ?: ""
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The decline button is wired here rather than in onCreateView, and its kind 3 is the branch
    // that opens alert creation.
    binding.declineButton.setOnClickListener(FilterDialogClickListener(this, 3))
  }

  lateinit var binding: DialogLayoutBinding

  lateinit var serializedFilterId: String

  companion object {
    const val DEFAULT_FLAG: Int = 0
  }
}
