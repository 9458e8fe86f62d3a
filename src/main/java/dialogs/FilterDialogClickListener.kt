/*
 * Routes clicks from the filter dialog by kind. Kinds 0 and 1 navigate to the filter screen and
 * then dismiss, and kind 2 only dismisses. Any other kind dismisses and then opens alert creation
 * carrying the dialog's serialized filter id.
 */
package dialogs

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.adondevivir.R
import app.nav.FragmentUtils

class FilterDialogClickListener(owner: FilterDialogFragment, kind: Int) : View.OnClickListener {
  val kind: Int
  val owner: FilterDialogFragment
  override fun onClick(v: View?) {
    when (kind) {
      0 -> {
        `FragmentUtils`.navigate(owner, R.id.`action_listing_to_filter`)
        owner.dismiss()
      }
      1 -> {
        `FragmentUtils`.navigate(owner, R.id.`action_listing_to_filter`)
        owner.dismiss()
      }
      2 -> {
        owner.dismiss()
      }
      else -> {
        owner.dismiss()
        // The id is passed under "serialized_filter_id", the same key the dialog reads from its
        // own arguments.
        val bundle = `Bundle`()
        bundle.`putString`("serialized_filter_id", owner.serializedFilterId)
        `NavHostFragment`.findNavController(owner)
            .navigate(R.id.action_global_to_create_alert, bundle, null, null)
      }
    }
  }

  init {
    this.owner = owner
    this.kind = kind
  }
}
