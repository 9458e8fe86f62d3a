package app.listing.ui

import android.view.View
import com.elriren.realestate.common.vo.ListingType
import dialogs.MoreListDialog

// kind 0 opens the dialog, any other value switches the search to temporary listings
class ActionClickListener(private val owner: FilterFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                MoreListDialog().show(owner.parentFragmentManager, "dialog")
            }
            else -> {
                with(owner.viewModel) {
                    updateSearchTypes(ListingType.TEMPORARY)
                }
            }
        }
    }
}
