/*
 * Reacts to the result of a favorite change for one posting shown in a PostingAdapter row,
 * ignoring any value that is not a successful Resource. On success it marks the posting as a
 * favorite according to the inverse of project. With categories 0 it also logs an analytics event
 * and may show a LikeDialog; any other categories value only updates the favorite.
 */
package app.listing.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import analytics.events.FavoriteEvent
import app.network.result.Resource
import dialogs.LikeDialog

class FavoriteLikeObserver(
    private val views: PostingAdapter.PostingViewHolder,
    private val metadata: String,
    private val project: Boolean,
    private val categories: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (this.categories) {
            0 -> {
                if (value is Resource.Success<*>) {
                    val listener = views.favoriteListener
                    val liked = !project
                    listener.setFavorite(metadata, liked)
                    views.analytics!!.logEvent(FavoriteEvent("Aviso"))
                    if (views.favoriteListener.shouldShowLikeDialog()) {
                        // The dialog is recorded as shown before it is displayed; it receives the
                        // posting id and the new liked state as arguments.
                        views.favoriteListener.onLikeDialogShown()
                        val bundle = Bundle()
                        bundle.putString("posting_id", metadata)
                        bundle.putBoolean("like", liked)
                        val fragmentManager = views.fragmentManager
                        val dialog = LikeDialog()
                        dialog.arguments = bundle
                        dialog.listener = null
                        dialog.show(fragmentManager, "dialog")
                    }
                }
            }
            else -> {
                if (value is Resource.Success<*>) {
                    views.favoriteListener.setFavorite(metadata, !project)
                }
            }
        }
    }
}
