/*
 * Handles taps on one posting row of PostingListAdapter2, with kind choosing the action. Kind 0
 * tracks a WhatsApp lead and kind 1 toggles a favourite or asks for login. Kind 2 opens a contact
 * form or a contact dialog, and any other kind shows call options. The view holder supplies the
 * state each action reads (highlightEnabled, analytics fields, host and fragment manager), and
 * highlightEnabled picks the logged or not-logged variant of each event.
 */
package app.listing.ui

import analytics.events.AddFavouriteEvent
import analytics.events.ScreenViewEvent as AnalyticsEvent
import analytics.events.FormStatus
import analytics.events.ContactAction as LoginLeadClick
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.navigation.findNavController
import app.nav.getSearchTypeValue
import app.nav.getItemString as getString
import app.search.SearchFilter
import com.elriren.realestate.MainActivity
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.PostingMini
import dialogs.ContactAlertDialog
import analytics.AnalyticsKeys

class PostingClickListener2(private val posting: PostingMini, val owner : PostingListAdapter2.PostingViewHolder, private val kind: Int) : View.OnClickListener {

        /**
         * Takes the same arguments with the holder first, so either order builds the same
         * listener.
         */
        constructor(owner: PostingListAdapter2.PostingViewHolder, posting: PostingMini, kind: Int) : this(posting, owner, kind)

        override fun onClick(v: View) {
            when(kind){
                0 -> owner.trackLead(posting, null,
                        if (owner.highlightEnabled) {
                            LoginLeadClick.WHATSAPP_LOGGED
                        } else {
                            LoginLeadClick.WHATSAPP_NOT_LOGGED
                        })
                1 -> {
                    // The analytics source is shared state, set before either branch runs.
                    AnalyticsKeys.source = "Favoritos"
                    val blacfavcolor = R.drawable.icn_heart_on
                    // The on-heart and zoom animation play only for a posting not yet marked
                    // favourite.
                    if(!posting.favorite){
                    owner.binding.favoriteIcon.setBackgroundResource(R.drawable.icn_heart_on)
                    val `in` = AnimationUtils.loadAnimation(owner.rootView.context,  R.anim.zoom_in)
                    owner.binding.favoriteIcon.startAnimation(`in`)}
                    // Without highlightEnabled, the click is logged, the posting id is stored in
                    // the adapter's companion for FavoriteLoginCallback, and login is requested;
                    // if the host is not a MainActivity, nothing is requested.
                    if (owner.highlightEnabled) {
                        owner.toggleLike(posting.favorite, posting.postingId)
                    } else {
                        owner.searchFilter?.logEvent(AddFavouriteEvent(
                                FormStatus.DESPLIEGA_FORMULARIO,
                                owner.siteSection ?: "",
                                SearchFilter.current?.searchType?.getSearchTypeValue()))
                        PostingListAdapter2.selectedPostingId = posting.postingId
                        (owner.hostFragment as? MainActivity)?.loginRequiredAction(
                                rootViewMessage = owner.getString(R.string.login_from_favorites),
                                onLogin = FavoriteLoginCallback)
                    }
                    // The final icon follows posting.favorite as read at click time: the off
                    // drawable when false, the on drawable when true.
                    owner.binding.favoriteIcon.setBackgroundResource( if (!posting.favorite) R.drawable.icn_heart_off else blacfavcolor)

                }
                2 -> {

                    // A tag with label 3 sends the tap to the dialog branch.
                    val filter = posting.tags?.firstOrNull { it.label == 3 }
                    // The contact form opens only when that tag is absent and showContacted is
                    // set; in every other case the ContactAlertDialog is shown. Both branches log
                    // the same screen event first.
                    if (filter == null && owner.showContacted) {
                        owner.searchFilter?.let { tracker -> tracker.logEvent(AnalyticsEvent(owner.siteSection?:"", if (!owner.highlightEnabled) "No" else "Si")) }
                        v.findNavController().navigate(R.id.contact_form_fragment,
                            Bundle().apply {
                                // The form takes camelCase keys while the dialog below takes
                                // snake_case keys for the same values.
                                putString("postingId", posting.postingId)
                                putString("postingType", owner.postingType)
                                putString("postingPosition", owner.postingPosition)
                                putString("postingLevel", owner.postingLevel)
                                putString("siteSection", owner.siteSection)
                                putString("categoryListing", owner.category)
                                putString("operationType", owner.operationType)

                                putBoolean("showAppBar", true)
                                putString("screenName", "Listado")
                                // An empty secondLead is passed explicitly.
                                putString("secondLead", "")
                            })
                    } else {
                        owner.searchFilter?.let {
                                    tracker -> tracker.logEvent(AnalyticsEvent(owner.siteSection?:"", if (!owner.highlightEnabled) "No" else "Si"))
                        }
                        ContactAlertDialog().apply {
                            arguments = Bundle().apply {
                                putString("posting_id", posting.postingId)
                                putString("posting_type", owner.postingType)
                                putString("posting_position", owner.postingPosition)
                                putString("posting_level", owner.postingLevel)
                                putString("site_section", owner.siteSection)
                                putString("category_listing", owner.category)
                                putString("operation_type", owner.operationType)
                            }
                        }.show(owner.fragmentManager, "dialog")
                    }

                }
                else ->
                        owner.showContactOptions(
                        posting,
                        v,
                        if (owner.highlightEnabled) LoginLeadClick.CALL_LOGGED else LoginLeadClick.CALL_NOT_LOGGED)
            }

        }

    }
