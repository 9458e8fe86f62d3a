/*
 * On a click, opens the vertical gallery through the listing's navigation action and passes six
 * posting fields in a Bundle. Nothing happens when postingId is null.
 */
package app.listing.ui

import android.os.Bundle
import android.view.View

import androidx.navigation.Navigation

import com.elriren.realestate.adondevivir.R

class PostingGalleryClickListener(
    val postingId: String?,
    val postingType: String?,
    val postingPosition: String?,
    val postingLevel: String?,
    val categoryListing: String?,
    val operationType: String?
) : View.OnClickListener {

    override fun onClick(view: View) {

        var postingId = this.postingId
        var postingType = this.postingType
        var postingPosition = this.postingPosition
        var postingLevel = this.postingLevel
        var categoryListing = this.categoryListing
        var operationTypeNP = this.operationType
        if (postingId != null) {
            // Only type and position are turned from null into ""; level, category and operation
            // type go into the bundle as they are and may be null.
            val postingTypex = postingType ?: ""
            val posHolder = postingPosition ?: ""
            // The NavController is found from the clicked view, so the view must sit inside a
            // navigation host.
            Navigation.findNavController(view).navigate(R.id.action_listing_to_vertical_gallery,
                Bundle().apply {
                    putString("postingId", postingId)
                    putString("postingType", postingTypex)
                    putString("postingPosition", posHolder)
                    putString("postingLevel", postingLevel)
                    putString("categoryListing", categoryListing)
                    putString("operationType", operationTypeNP)
                }, null, null)
        }
    }
}
