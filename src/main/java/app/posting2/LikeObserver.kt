/*
 * Reacts to the result of a like toggle on a posting shown in PostingGalleryFragment, and `type`
 * picks one of two behaviours. On a successful Resource it flips the fragment's local liked state
 * for `id`. Type 0 then logs a favourite event and may show LikeDialog, while any other type logs
 * a media event. Results that are not a success are ignored.
 */
package app.posting2

import android.os.Bundle

import androidx.lifecycle.Observer

import dialogs.LikeDialog

import app.nav.getSearchTypeValue
import app.search.SearchFilter
import analytics.events.AddFavouriteDetailEvent
import analytics.events.PostingMediaEvent
import analytics.events.PublishStatus
import app.network.result.Resource

class LikeObserver(
    private val fragment: PostingGalleryFragment,
    private val id: String,
    private val liked: Boolean,
    private val type: Int
) :
    Observer<Any> {
    /**
     * The value is cast to Resource. Null passes the cast and matches no branch, while a value
     * that is not a Resource makes the cast throw.
     */
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val fragment = fragment
                val id = id
                val isLiked = liked
                val r = it as Resource<*>?
                when (r) {
                    is Resource.Success -> {
                        // The stored flag holds the state before the toggle, so the new state is
                        // its negation. A `liked` of true becomes false both in the local data and
                        // in the dialog's "like" argument.
                        fragment.viewModel.updateLocalData(id, isLiked.not())
                        fragment.fbAnalytics.trackEvent(
                            AddFavouriteDetailEvent(
                                status = PublishStatus.CREADO,
                                operationType = SearchFilter.current?.searchType?.getSearchTypeValue()
                            )
                        )
                        // increaseCount runs only when the dialog is about to be shown, and it
                        // runs before the dialog is created.
                        if (fragment.viewModel.canAskForSubscription()) {
                            fragment.viewModel.increaseCount()
                            val bundle = Bundle()
                            bundle.putString("posting_id", id)
                            bundle.putBoolean("like", isLiked.not())
                            LikeDialog().apply {
                                arguments = bundle
                                onConfirm = null
                            }.show(fragment.requireFragmentManager(), "dialog")
                        }
                    }
                }
            }
            else -> {
                val fragment = fragment
                val id = id
                val isLiked = liked
                val r = it as Resource<*>?
                when (r) {
                    is Resource.Success -> {
                        fragment.viewModel.updateLocalData(id, isLiked.not())
                        fragment.fbAnalytics.trackEvent(PostingMediaEvent(0))
                    }
                }
            }
        }
    }
}
