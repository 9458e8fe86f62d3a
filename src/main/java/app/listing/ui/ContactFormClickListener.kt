/*
 * Handles clicks on the contact form screen, with one listener per action code given at
 * construction. onClick dispatches on that code to do one of several things: navigate back, toggle
 * the error labels for the two consent checkboxes, submit the form, open the profile screen, or,
 * for any other code, re-enable the email field. Submitting updates the error labels and
 * backgrounds of the message, email, name and phone inputs, then copies the values into
 * ContactFormState and, optionally, preferences. It sends a ContactRequest through the fragment's
 * view model only when every error label is hidden and both checkboxes are ticked. The listener
 * keeps no state but its action code and reads everything else from the fragment's binding and
 * fields at click time.
 */
package app.listing.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import analytics.events.ContactEvent
import app.screens.ContactFormFlags
import state.ContactFormState
import app.nav.FragmentUtils
import app.network.result.ResponseObserver
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.listing.data.repos.ContactRequest
import com.elriren.realestate.listing.ui.ContactFormFragment

/**
 * Holds the fragment it acts on and an action code fixed at construction; each clickable control
 * gets its own instance, and the code decides which branch of onClick runs.
 */
class ContactFormClickListener(
    val fragment: ContactFormFragment,
    val action: Int,
) : View.OnClickListener {

    /**
     * Codes 0 to 4 match the companion constants; any other value falls through to the
     * email-editing branch at the end.
     */
    override fun onClick(v: View) {
        when (action) {
            ACTION_BACK -> {
                // The flag is set before back handling starts, so it already reads true while the
                // activity processes the back press.
                ContactFormFlags.backPressed = true
                fragment.requireActivity().onBackPressed()
            }
            // The error label is visible only while the box is unticked, so ticking it clears an
            // error left by a failed submit.
            ACTION_CHECKBOX_ADVISOR -> {
                fragment.binding.run {
                    if (checkboxAdvisor.isChecked) {
                        fragment.binding.advisorError.visibility = View.GONE
                    } else {
                        fragment.binding.advisorError.visibility = View.VISIBLE
                    }

                }
            }
            // Same rule as the advisor box, applied to the personal-data box and its own error
            // label.
            ACTION_CHECKBOX_PERSONAL -> {
                fragment.binding.run {
                    if (checkboxPersonal.isChecked) {
                        fragment.binding.personalError.visibility = View.GONE
                    } else {
                        fragment.binding.personalError.visibility = View.VISIBLE
                    }
                }
            }
            ACTION_SUBMIT -> {
                val etxtName = fragment.binding.etxtName
                val etxtEmail = fragment.binding.etxtEmail
                val etxtPhone = fragment.binding.etxtPhone
                val etxtMsg = fragment.binding.etxtMsg
                val rememberChecked = fragment.binding.checkboxRemember.isChecked

                // Becomes 1 only when both boxes are ticked; for example, advisor ticked and
                // personal unticked leaves it 0, which blocks sending below.
                var isRealMe: Int = 0
                if (fragment.binding.checkboxAdvisor.isChecked) {
                    if (fragment.binding.checkboxPersonal.isChecked) {
                        isRealMe = 1
                    }
                }
                //validaciones
                if (etxtMsg.text.isEmpty()) {
                    if (etxtMsg.text.toString().trim().isEmpty()) {
                        fragment.binding.msgInputError.setText(R.string.contact_error_msj);
                        etxtMsg.setHintTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.red_C60024))
                        fragment.binding.msgInputError.setVisibility(View.VISIBLE);
                        etxtMsg.background =
                            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ask_user_info_custom_input_error)
                        // Each empty field requests focus in turn, in the order message, email,
                        // name, phone, so the last empty one keeps focus; with message and phone
                        // empty, focus ends on phone.
                        etxtMsg.requestFocus()
                    } else {
                        etxtMsg!!.background =
                            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ask_user_info_custom_input)
                        fragment.binding.msgInputError.setVisibility(View.GONE);
                    }
                } else {
                    // Whitespace-only text lands here too, because only zero-length text counts as
                    // empty, so it is accepted and its error label is hidden.
                    etxtMsg.background =
                        ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ask_user_info_custom_input)
                    fragment.binding.msgInputError.setVisibility(View.GONE)
                }

                // Email is checked only for emptiness; no address format is validated here.
                if (etxtEmail.text.isEmpty()) {
                    if (etxtEmail.text.toString().trim().isEmpty()) {
                        etxtEmail.setHintTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.red_C60024))
                        fragment.binding.emailInputError.text = fragment.getString(R.string.error_email)
                        fragment.binding.emailInputError.setVisibility(View.VISIBLE)
                        etxtEmail.background =
                            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ask_user_info_custom_input_error)
                        etxtEmail.requestFocus()
                    } else {
                        fragment.binding.emailInputError.setVisibility(View.VISIBLE)
                        etxtEmail.background =
                            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ask_user_info_custom_input)
                        fragment.binding.emailInputError.setVisibility(View.GONE)
                    }
                } else {
                    etxtEmail!!.background =
                        ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ask_user_info_custom_input)
                    fragment.binding.emailInputError.setVisibility(View.GONE)
                }
                // Submitting applies the checkbox rules again, so an unticked box is flagged even
                // if the user never touched it.
                if (fragment.binding.checkboxPersonal.isChecked) {
                    fragment.binding.personalError.visibility = View.GONE
                } else {
                    fragment.binding.personalError.visibility = View.VISIBLE
                }

                if (fragment.binding.checkboxAdvisor.isChecked) {
                    fragment.binding.advisorError.visibility = View.GONE
                } else {
                    fragment.binding.advisorError.visibility = View.VISIBLE
                }

                if (etxtName.text.isEmpty()) {
                    if (etxtName.text.toString().trim().isEmpty()) {

                        etxtName.setHintTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.red_C60024))
                        fragment.binding.nameInputError.setVisibility(View.VISIBLE)

                        etxtName.background =
                            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ask_user_info_custom_input_error)
                        etxtName.requestFocus()
                    } else {
                        etxtName.background =
                            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ask_user_info_custom_input)

                        fragment.binding.nameInputError.setVisibility(View.GONE)
                    }
                }

                if (etxtPhone.text.isEmpty()) {
                    if (etxtPhone.text.toString().trim().isEmpty()) {

                        etxtPhone.setHintTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.red_C60024))
                        fragment.binding.phoneInputError.setVisibility(View.VISIBLE)
                        etxtPhone.background =
                            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ask_user_info_custom_input_error)
                        etxtPhone.requestFocus()
                    } else {
                        etxtPhone!!.background =
                            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ask_user_info_custom_input)
                        fragment.binding.phoneInputError.setVisibility(View.GONE)
                    }
                }


                // Name and phone are both written when either is non-blank, so a blank phone is
                // stored alongside a filled name; each edit is committed separately with apply,
                // which writes asynchronously.
                if (rememberChecked) {
                    if (etxtName.text.isNotBlank() || etxtPhone.text.isNotBlank()) {
                        fragment.preferences.edit().putString("first_name", etxtName!!.text.toString()).apply()
                        fragment.preferences.edit().putString("phone", etxtPhone!!.text.toString()).apply()
                    }
                }

                // The shared form state is updated on every submit, before the send check, so it
                // holds the typed values even when no request goes out.
                ContactFormState.name = etxtName.text.toString()
                ContactFormState.phone = etxtPhone.text.toString()
                ContactFormState.email = etxtEmail.text.toString()
                ContactFormState.message = etxtMsg.text.toString()

                // The request is only sent when no input reports an error and both checkboxes are ticked
                if (!fragment.binding.msgInputError.isVisible &&
                    !fragment.binding.emailInputError.isVisible &&
                    !fragment.binding.nameInputError.isVisible &&
                    !fragment.binding.phoneInputError.isVisible &&
                    etxtPhone.text.isNotEmpty() &&
                    etxtName.text.isNotEmpty() &&
                    isRealMe != 0
                ) {
                    // The same contact event is tracked in both branches, so every submit tap is
                    // recorded whether or not validation passes; null fragment fields are passed
                    // as empty strings.
                    FragmentUtils.trackEvent(
                        fragment, ContactEvent::class.java, null,
                        fragment.analytics,
                        fragment.postingId,
                        fragment.userEmail ?: "",
                        fragment.postingType ?: "",
                        "App",
                        fragment.postingPosition ?: "",
                        fragment.postingLevel ?: "",
                        fragment.siteSection ?: "",
                        fragment.contactAction ?: "",
                        fragment.categoryListing ?: "",
                        fragment.operationType ?: ""
                    )
                    // Built from the inputs as they read at this moment, plus the remember choice.
                    val body = ContactRequest(
                        email = etxtEmail.text.toString(),
                        message = etxtMsg!!.text.toString(),
                        name = etxtName.text.toString(),
                        phone = etxtPhone.text.toString(),
                        remember = rememberChecked,
                    )
                    // Observing with the view lifecycle owner ties the observation to the
                    // fragment's view, so it stops when that view is destroyed; the observer also
                    // receives the tapped view and the submitted email.
                    fragment.viewModel.send(fragment.postingId, body).observe(fragment.viewLifecycleOwner, ResponseObserver(fragment, v, etxtEmail.text.toString()))
                } else {
                    FragmentUtils.trackEvent(
                        fragment, ContactEvent::class.java, null,
                        fragment.analytics,
                        fragment.postingId,
                        fragment.userEmail ?: "",
                        fragment.postingType ?: "",
                        "App",
                        fragment.postingPosition ?: "",
                        fragment.postingLevel ?: "",
                        fragment.siteSection ?: "",
                        fragment.contactAction ?: "",
                        fragment.categoryListing ?: "",
                        fragment.operationType ?: ""
                    )
                }
            }
            ACTION_PROFILE -> {
              // findNavController requires the fragment to sit inside a navigation host whose
              // current graph defines this action id.
              NavHostFragment.findNavController(fragment)
                  .navigate(R.id.action_my_profile_to_personal_data)
            }
            else -> {
                // Fallback for any unlisted code: makes the email input editable, moves focus to
                // it and hides the tapped view so it cannot be tapped again.
                fragment.binding.etxtEmail.isEnabled = true
                fragment.binding.etxtEmail.requestFocus()
                v.visibility = View.GONE
            }
        }
    }

    /**
     * Action codes passed to the constructor must stay distinct because onClick matches them in a
     * when; any code outside 0 to 4 gets the email-editing behaviour.
     */
    companion object {
        const val ACTION_BACK = 0
        const val ACTION_CHECKBOX_ADVISOR = 1
        const val ACTION_CHECKBOX_PERSONAL = 2
        const val ACTION_SUBMIT = 3
        const val ACTION_PROFILE = 4
    }
}
