/*
 * One Observer class serves three LiveData streams of the viewed-listings fragment, and kind
 * decides how the untyped value is cast and used. Kind 0 switches between the list and the empty
 * layout, kind 1 drives loading, and any other kind hands a page to the adapter. A value of the
 * wrong type for its kind throws ClassCastException.
 */
package app.listing.ui

import android.view.View
import androidx.lifecycle.Observer
import app.nav.setLoading
import app.network.result.ResultStatus
import com.elriren.realestate.listing.ui.ViewedListingFragment
import paging.PostingPage

class ViewedListingObserver(
    private val owner: ViewedListingFragment,
    private val kind: Int,
) : Observer<Any?> {

    // kind selects which of the fragment's LiveData values this observer handles.
    override fun onChanged(obj: Any?) {
        when (this.kind) {
            0 -> {
                val totalCount = obj as Int?
                if (totalCount != null && totalCount.toInt() == 0) {
                    this@ViewedListingObserver.owner.binding.recyclerView.visibility = View.GONE
                    this@ViewedListingObserver.owner.binding.includedLayout.root.visibility = View.VISIBLE
                } else {
                    this@ViewedListingObserver.owner.binding.recyclerView.visibility = View.VISIBLE
                    this@ViewedListingObserver.owner.binding.includedLayout.root.visibility = View.GONE
                }
            }
            1 -> {
                val status = obj as ResultStatus?
                setLoading(this@ViewedListingObserver.owner, status == ResultStatus.LOADING)
            }
            else -> {
                val page = obj as PostingPage?
                this@ViewedListingObserver.owner.adapter.submitList(page)
            }
        }
    }
}
