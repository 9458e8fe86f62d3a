/*
 * Lets the list adapter match recommendations by posting id and skip rebinding a card only when
 * old and new items compare equal.
 */
package app.posting2

import androidx.recyclerview.widget.DiffUtil
import com.elriren.realestate.common.vo.Recommendation

class RecommendationDiffCallback : DiffUtil.ItemCallback<Recommendation>() {
    override fun areItemsTheSame(oldItem: Recommendation, newItem: Recommendation) =
        oldItem.postingId == newItem.postingId

    override fun areContentsTheSame(oldItem: Recommendation, newItem: Recommendation) =
        oldItem == newItem
}
