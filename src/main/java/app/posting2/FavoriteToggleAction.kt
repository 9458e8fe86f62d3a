/*
 * Flips a recommendation's favorite state when its heart is tapped, observing the request's result
 * on the holder's lifecycle; a same-named function builds the multi-lead variant.
 */
package app.posting2

import com.elriren.realestate.common.vo.Multilead
import com.elriren.realestate.common.vo.Recommendation

class FavoriteToggleAction(
    private val holder: RecommendationsAdapter.RecommendationViewHolder,
    private val recommendation: Recommendation
) : () -> Unit {
    override fun invoke() {
        // Requests the negation of the current flag, so a favorited card asks for false.
        holder.listener.requestLikeToggle(recommendation.postingId, !recommendation.favorite)
            .observe(holder.lifecycleOwner!!, QuestionsClickListener)
    }
}

typealias RecommendationFavoriteToggleAction = FavoriteToggleAction

/** The same toggle for a multi-lead card. */
fun FavoriteToggleAction(holder: MultileadRecommendedAdapter.MultileadViewHolder, multilead: Multilead) =
    FavoriteToggleTask(holder, multilead)
