package app.discarded

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.elriren.realestate.adondevivir.R
import androidx.recyclerview.widget.RecyclerView

/**
 * A photo of a card in a list (results or hidden postings) opens the posting's detail, as a tap
 * on the card does, with the photo as the shared element. The photo adapter hands in the posting
 * id and its analytics values.
 */
class PictureListClickListener(
    private val postingId: String?,
    private val holder: RecyclerView.ViewHolder,
    private val postingType: String?,
    private val postingPosition: String?,
    private val postingLevel: String?,
    private val categoryListing: String?,
    private val operationType: String?
) : View.OnClickListener {

    override fun onClick(view: View) {
        // With a null postingId the click does nothing.
        val postingId = postingId ?: return
        ViewCompat.setTransitionName(view, postingId)
        Navigation.findNavController(holder.itemView).navigate(
            R.id.action_global_to_posting_detail,
            Bundle().apply {
                putString("postingId", postingId)
                putString("postingType", postingType)
                putString("postingPosition", postingPosition)
                putString("postingLevel", postingLevel)
                putString("categoryListing", categoryListing)
                putString("operationType", operationType)
                putBoolean("originRecommendation", false)
                putString("recommendationPosition", "0")
                putBoolean("originListing", true)
            },
            null,
            FragmentNavigatorExtras(view to postingId)
        )
    }
}
