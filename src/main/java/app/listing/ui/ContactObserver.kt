/*
 * Reacts to the results behind the multi-lead contact screen, and the kind fixed at construction
 * picks which of two branches handles each value. For kind 0, a successful lookup with at least
 * one item stores the first item's id on the fragment, sets loggedIn and shows only that item in
 * the recommendation adapter. An empty or null lookup instead navigates to the post-contact-lead
 * screen and gives the contact button the disabled drawable. For any other kind, every resource
 * goes to handleResource first. A success then logs a lead event, resets the lead request and
 * navigates on, and an error shows a dialog.
 */
package app.listing.ui

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import analytics.events.GenerateLeadEvent
import app.nav.handleResource
import app.nav.isLoggedIn
import app.nav.showErrorDialog
import app.network.result.Resource
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.BSRELeadMessage
import com.elriren.realestate.common.vo.Multileads
import com.elriren.realestate.listing.ui.ContactMultiLeadFragment

class ContactObserver(
    val fragment: ContactMultiLeadFragment,
    val kind: Int
) : Observer<Any> {
    override fun onChanged(t: Any?) {
        // kind 0 observes the multilead lookup, any other kind the contact request
        if (kind == 0) {
            // The cast throws ClassCastException for any non-Resource value, so this observer only
            // fits LiveData that emits Resource values.
            val resource = t as Resource<*>
            (resource as? Resource.Success<*>)?.let {
                // A null data or null items list fails the comparison with true just like an empty
                // list, so all three take the else branch.
                val multileads = resource.data as Multileads?
                if (multileads?.items?.isNotEmpty() == true) {
                    fragment.listingId = multileads?.items?.get(0)?.id
                    fragment.loggedIn = true
                    // subList(0, 1) keeps only the first entry, so three items become a
                    // one-element list. The non-empty check above guarantees that index 0 exists.
                    val sub = multileads?.items?.subList(0, 1)
                    fragment.recommendationAdapter.submitList(sub)
                } else {
                    // The destination receives the fragment's listingDescription under
                    // "publisherUrl" and its currencyCode under "publisherName", and either may be
                    // null.
                    val bundle = Bundle().apply {
                        putString("publisherUrl", fragment.listingDescription)
                        putString("publisherName", fragment.currencyCode)
                    }
                    fragment.findNavController()
                        .navigate(
                            R.id.to_post_contact_lead, bundle
                        )
                    // Only the background drawable changes here, and it changes after navigate has
                    // been called. No click listener is touched.
                    fragment.binding.bottomBar.contactButton.background =
                        ContextCompat.getDrawable(fragment.requireContext(), R.drawable.btn_disabled)
                }
            }
        } else {
            // handleResource sees every resource state before the Success and Error branches below
            // add their own handling.
            val resource = t as Resource<*>
            fragment.handleResource(resource)
            (resource as? Resource.Success<*>)?.let {
                // Null fragment fields are sent as empty strings. If the data or its id is null,
                // Kotlin's toString on null gives the text "null" for leadId. internalLead is "Si"
                // or "No" depending on isLoggedIn.
                fragment.fbAnalytics.logEvent(
                    multiLeadEvent(
                        contactListingId = fragment.listingId ?: "",
                        leadId = (it.data as BSRELeadMessage?)?.id.toString(),
                        accessToken = fragment.accessToken ?: "",
                        listing_code = fragment.listingCode ?: "",
                        offering = "App",
                        full_name = fragment.contactName ?: "",
                        email = fragment.contactEmail ?: "",
                        phone = fragment.contactPhone ?: "",
                        typology = "Enviar mail Multilead",
                        message = fragment.contactMessage ?: "",
                        sourceScreen = fragment.contactSource ?: "",
                        internalLead = if (fragment.isLoggedIn()) "Si" else "No"
                    )
                )
                // The lead request is reset after the event is logged and before navigation to the
                // post-multi-lead screen.
                fragment.viewModel.leadRequest.reset()
                fragment.findNavController()
                    .navigate(
                        R.id.to_post_multi_lead
                    )
            }
            (resource as? Resource.Error<*>)?.let {
                // The dialog shows the generic error_message string and has an empty accept
                // action, so accepting it leaves the screen as it was.
                fragment.showErrorDialog(
                    errorMessage = fragment.getString(R.string.error_message),
                    onAccept = {}
                )
            }
        }
    }
}

/** The lead event under the multi-lead screen's names for its values (same order). */
private fun multiLeadEvent(
    contactListingId: String, leadId: String, accessToken: String, listing_code: String, offering: String,
    full_name: String, email: String, phone: String, typology: String, message: String, sourceScreen: String,
    internalLead: String
) = GenerateLeadEvent(contactListingId, leadId, accessToken, listing_code, offering, full_name, email, phone,
    typology, message, sourceScreen, internalLead)
