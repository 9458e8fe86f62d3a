/*
 * Handles clicks on a discarded-list posting row, with action choosing the path. One path logs a
 * screen view and navigates to the contact form with the holder's text fields. Another opens
 * AskUserInfoFragment with the posting's contact options, or shows an error toast if that list is
 * empty. The third flips the posting's discarded flag through the holder's view model, either at
 * once or after the user accepts a confirmation dialog.
 */
package app.discarded

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.findNavController
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.discarded.vo.Posting
import analytics.events.ScreenViewEvent as AnalyticsEvent
import analytics.events.ContactAction
import analytics.events.DiscardedEvent
import analytics.events.SiteSection
import dialogs.AskUserInfoFragment
import dialogs.DiscardedDialogFragment
import app.discarded.DiscardedPostingAdapter as DiscardedAdapter

// action: 0 opens the contact form, 1 opens the call dialog, any other value toggles the discarded state
class DiscardedClickListener(private val host: DiscardedAdapter.PostingViewHolder, private val posting: Posting, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Logging is skipped when the holder has no listener; navigation still happens.
                host.listener?.logEvent(AnalyticsEvent(SiteSection.DISCARDED.siteSection, "Si"))
                val nc = v.findNavController()
                val postingId = posting.postingId
                // The destination receives only the keys, whose names differ from the holder
                // fields: statusText goes out as postingType, areaText as postingLevel,
                // contactType as categoryListing and dateText as operationType.
                val postingType = host.statusText
                val postingPosition = host.positionText
                val postingLevel = host.areaText
                val seccion = SiteSection.DISCARDED.siteSection
                val actionId = host.contactType
                val operationType = host.dateText
                val bundle = Bundle()
                bundle.putString("postingId", postingId)
                bundle.putString("postingType", postingType)
                bundle.putString("postingPosition", postingPosition)
                bundle.putString("postingLevel", postingLevel)
                bundle.putString("siteSection", seccion)
                bundle.putString("categoryListing", actionId)
                bundle.putString("operationType", operationType)
                bundle.putBoolean("showAppBar", true)
                bundle.putString("screenName", "Listado")
                bundle.putString("secondLead", "")
                nc.navigate(R.id.contact_form_fragment, bundle, null, null)
            }
            1 -> {
                // A null contact info or null options list ends the click with no feedback; only a
                // non-null empty list shows the error toast.
                val list = posting.contactInfo?.options
                if (list != null) {
                    if (list.isNotEmpty()) {
                        val bundleAskUserInfo = Bundle().apply {
                            // Copied into an ArrayList because Bundle.putStringArrayList accepts
                            // only that type.
                            val options = ArrayList(list)
                            putStringArrayList("options", options)
                            putString("posting_id", posting.postingId)
                            putString("posting_type", host.statusText)
                            putString("posting_position", host.positionText)
                            putString("posting_level", host.areaText)
                            putString("site_section", SiteSection.DISCARDED.siteSection)
                            putString("lead_type", ContactAction.CALL_LOGGED.type)
                            putString("category_listing", host.contactType)
                            putString("operation_type", host.dateText)
                            putString("title", null)
                        }
                        val dialog = AskUserInfoFragment().apply {
                            arguments = bundleAskUserInfo
                        }
                        dialog.show(host.parentFragmentManager, "dialog")
                    } else {
                        Toast.makeText(v.context, R.string.call_error_message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {
                // The zoom animation plays on every toggle click, including when a confirmation
                // dialog is shown instead of toggling.
                v.startAnimation(host.zoomInAnimation)
                if (posting.discarded) {
                    if (host.discardedViewModel.dialogSettings.shouldShowUndiscardDialog()) {
                        val id = posting.postingId
                        // This is the target state sent to the dialog, and it is always false here
                        // because this branch runs only for a discarded posting.
                        val boolean = !posting.discarded
                        val listener = DiscardedAcceptListener(host, posting, v)
                        val bundleDiscarded = Bundle()
                        bundleDiscarded.putString("posting_id", id)
                        bundleDiscarded.putBoolean("discarded", boolean)
                        DiscardedDialogFragment().apply {
                            arguments = bundleDiscarded
                            // On accept, the listener runs first and then the local flag is
                            // cleared, since the early return below skips the shared flip.
                            this.onAccept = { listener(); posting.discarded = false }
                            // The outer class is named explicitly because inside apply a bare host
                            // would resolve to the fragment's own host property.
                            show(this@DiscardedClickListener.host.parentFragmentManager, "dialog")
                        }
                        // The shown state is recorded as soon as the dialog opens, before the user
                        // accepts or cancels.
                        host.discardedViewModel.dialogSettings.onUndiscardDialogShown()
                        return
                    } else {
                        // Without a dialog, the posting is removed at once and the icon switches
                        // to its off state.
                        host.discardedViewModel.removeDiscarded(posting.postingId)
                        v.setBackgroundResource(R.drawable.icn_discarded_off)
                    }
                } else {
                    host.discardedViewModel.addDiscarded(posting.postingId)
                    // A missing email is read as the empty string, and a null result is also
                    // logged as empty.
                    val sharedPreferences = host.itemView.context.getSharedPreferences("adondevivirADV_prod_shared_pref_3", Context.MODE_PRIVATE)
                    val email = sharedPreferences.getString("email", "")
                    host.listener?.logEvent(DiscardedEvent(email ?: ""))
                    v.setBackgroundResource(R.drawable.icn_discarded_on)
                }
                // Runs after every path of this branch except the dialog path, whose accept sets
                // the local flag.
                posting.discarded = !posting.discarded
            }
        }
    }
}
