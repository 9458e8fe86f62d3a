/*
 * Click handlers for posting actions. The class serves the gallery's buttons: action 0 handles
 * like and any other value handles discard. It reads the posting from the fragment's view model
 * and animates the button when the flag was off. Logged-in users get the fragment's setLiked or
 * setDiscarded call. Otherwise the posting id and a pending action name are stored on
 * PostingGalleryFragment's companion and MainActivity shows its login with a matching callback.
 * The same-named function builds the detail screen's contact-bar listener.
 */
package app.posting2

import android.view.View
import android.view.animation.Animation
import analytics.events.ContactAction
import com.elriren.realestate.db.BSREPosting
import com.elriren.realestate.listing.ui.detail.PostingDetailFragment
import app.nav.getSearchTypeValue
import app.nav.isLoggedIn
import app.search.SearchFilter
import analytics.events.AddFavouriteDetailEvent
import analytics.events.PublishStatus
import com.elriren.realestate.MainActivity
import com.elriren.realestate.adondevivir.R
import analytics.AnalyticsKeys

class PostingActionClickListener(val fragment: PostingGalleryFragment, val animation: Animation, val action: Int) : View.OnClickListener {
    companion object {
        private const val LIKE = 0
    }

    override fun onClick(view: View) {
        when (action) {
            LIKE -> {
                AnalyticsKeys.screenName = "Favoritos"
                // With no posting data loaded the click does nothing at all.
                fragment.viewModel.posting?.value?.data?.run {
                    // The icon and animation change only when the flag is being turned on, not
                    // when it is cleared.
                    if (!liked) {
                        fragment.btnLike.setBackgroundResource(R.drawable.icn_heart_on)
                        fragment.btnLike.startAnimation(animation)
                    }
                    if (fragment.isLoggedIn()) {
                        // Passes the liked value as it was before the click, since the data object
                        // is not changed here.
                        fragment.setLiked(postingId, liked)
                    } else {
                        fragment.fbAnalytics.logEvent(AddFavouriteDetailEvent(PublishStatus.DESPLEGAR_FORMULARIO, SearchFilter.current?.searchType?.let { getSearchTypeValue(it) }))
                        // Kept in the companion, so the pending posting and action outlive this
                        // listener and the fragment instance.
                        PostingGalleryFragment.pendingPostingId = postingId
                        PostingGalleryFragment.pendingAction = "Favorite"
                        (fragment.activity as? MainActivity)?.showLogin(message = fragment.getString(R.string.login_from_favorites), callback = FavoritesLoginCallback)
                    }
                    // The final background follows the liked value read at click time: false
                    // leaves icn_heart_off and true leaves icn_heart_on, replacing the background
                    // set above.
                    fragment.btnLike.setBackgroundResource(if (!liked) R.drawable.icn_heart_off else R.drawable.icn_heart_on)
                }
            }
            else -> {
                fragment.viewModel.posting?.value?.data?.run {
                    if (!discarded) {
                        fragment.btnDiscarded.setBackgroundResource(R.drawable.icn_discarded_on)
                        fragment.btnDiscarded.startAnimation(animation)
                    }
                    if (fragment.isLoggedIn()) {
                        // Passes the discarded value as it was before the click.
                        fragment.setDiscarded(postingId, discarded)
                    } else {
                        PostingGalleryFragment.pendingPostingId = postingId
                        PostingGalleryFragment.pendingAction = "Discarded"
                        (fragment.activity as? MainActivity)?.showLogin(message = fragment.getString(R.string.login_from_discarded), callback = DiscardedLoginCallback)
                    }
                    // As with like, the final background is picked from the click-time discarded
                    // value.
                    fragment.btnDiscarded.setBackgroundResource(if (!discarded) R.drawable.icn_discarded_off else R.drawable.icn_discarded_on)
                }
            }
        }
    }
}

/**
 * The detail's contact bar: 0 and 1 (call button) offer the publisher's numbers, 2 (broker) asks
 * for the publisher's data.
 */
fun PostingActionClickListener(fragment: PostingDetailFragment, posting: BSREPosting, action: Int) =
    View.OnClickListener {
        // Only action 2 requests contact; any other value, not only 0 and 1, shows the contact
        // options.
        if (action == 2) {
            fragment.onContactRequested()
        } else {
            // The contact action type sent along depends only on whether the user is logged in at
            // click time.
            val call = if (fragment.isLoggedIn()) ContactAction.CALL_LOGGED else ContactAction.CALL_NOT_LOGGED
            fragment.showContactOptions(posting, call.type)
        }
    }
