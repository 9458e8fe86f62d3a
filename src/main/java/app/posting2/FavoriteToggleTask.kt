/*
 * Asks the holder's listener to flip a multilead's favorite flag, then observes the returned
 * LiveData with an empty observer on the holder's lifecycle owner.
 */
package app.posting2

import com.elriren.realestate.common.vo.Multilead

class FavoriteToggleTask(

    private val holder: MultileadRecommendedAdapter.MultileadViewHolder,

    private val multilead: Multilead,

) : () -> Unit {

    override fun invoke() {
        holder.listener.requestLikeToggle(
            multilead.id,

            !multilead.favorite
        ).observe(
            holder.lifecycleOwner!!
        ) { }
    }
}
