/*
 * Handles clicks on the ask-user-info dialog's buttons. With mode 0 it only dismisses the dialog;
 * any other mode checks the phone, name and email fields with the AskUserInfoDialog's own
 * validators. When all three pass, the trimmed values are saved through the view model's
 * repository, copied into the shared ContactFormState object, and the lead is sent. When any check
 * fails, a ContactEvent is logged to analytics instead. The binding, view model, posting fields
 * and analytics object all come from the fragment passed in.
 */
package dialogs

import analytics.events.ContactEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elriren.realestate.adondevivir.R
import app.nav.logFb
import state.ContactFormState

/**
 * mode chooses the action: 0 means cancel, and every other value means submit.
 */
class AskUserInfoClickListener(private val fragment: AskUserInfoDialog, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.dismiss()
            }
            else -> {
                // Each check is stored in its own val before the results are combined, so all
                // three run and each field can show its error. Chaining the calls directly with &&
                // would skip the later checks once one had failed.
                val fullUserInfoEntered =
                    fragment.run {
                        val phoneData = binding.findViewById<EditText>(R.id.askUserInfoInputPhone)
                        val phoneDataError = binding.findViewById<TextView>(R.id.phoneInputError)
                        // Check phone input validation
                        val isPhoneValid = validateInputField(phoneData, phoneDataError)
                        // Check name input validation
                        val nameData = binding.findViewById<EditText>(R.id.askUserInfoInputName)
                        val nameDataError = binding.findViewById<TextView>(R.id.nameInputError)
                        val isNameValid = validateInputField(nameData, nameDataError)
                        // Check email input validation
                        val isEmailValid = validateEmail()
                        return@run isPhoneValid && isNameValid && isEmailValid
                    }

                // Run the validations again when any of the stored contact data is still empty
                if (ContactFormState.email == "" || ContactFormState.name == "" || ContactFormState.phone == "") {
                    // The results of this second pass are ignored. It runs only while a stored
                    // ContactFormState field equals the empty string, and because the comparison
                    // uses ==, a null field does not trigger it.
                    fragment.run {
                        val phoneData = binding.findViewById<EditText>(R.id.askUserInfoInputPhone)
                        val phoneDataError = binding.findViewById<TextView>(R.id.phoneInputError)
                        // Check phone input validation
                        validateInputField(phoneData, phoneDataError)

                        // Check name input validation
                        val nameData = binding.findViewById<EditText>(R.id.askUserInfoInputName)
                        val nameDataError = binding.findViewById<TextView>(R.id.nameInputError)
                        validateInputField(nameData, nameDataError)

                        // Check email input validation
                        validateEmail()
                    }
                }
                if (fullUserInfoEntered) {
                    // Read the trimmed input values
                    val name = fragment.binding.findViewById<EditText>(R.id.askUserInfoInputName).text.toString().trim()
                    // Values are read again from the views and trimmed, so an entry of " Ana " is
                    // saved and stored as "Ana". The name line above is trimmed the same way.
                    val email = fragment.binding.findViewById<EditText>(R.id.askUserInfoInputEmail).text.toString().trim()
                    val phone = fragment.binding.findViewById<EditText>(R.id.askUserInfoInputPhone).text.toString().trim()

                    // Save user info
                    fragment.viewModel.repository.saveUserInfo(name, email, phone)

                    // Keep the entered data in ContactFormState
                    ContactFormState.name = name
                    // ContactFormState is updated only after saveUserInfo returns, so an exception
                    // there leaves the earlier state unchanged.
                    ContactFormState.phone = phone
                    ContactFormState.email = email

                    // The lead is sent last, after the values have been saved and stored.
                    fragment.sendLead(email)
                } else {
                    // Invalid input logs a contact event instead of sending a lead. Each nullable
                    // posting field falls back to an empty string, postingId is passed as it is,
                    // and origin is always App.
                    fragment.logFb(
                        ContactEvent::class.java,
                        fbAnalytics = fragment.fbAnalytics,
                        postingId = fragment.postingId,
                        postingType = fragment.postingType ?: "",
                        postingPosition = fragment.postingPosition ?: "",
                        origin = "App",
                        postingLevel = fragment.postingLevel ?: "",
                        siteSection = fragment.siteSection ?: "",
                        categoryListing = fragment.categoryListing ?: "",
                        operationType = fragment.operationType ?: "",
                        screenName = fragment.screenName ?: "",
                        secondLead = fragment.secondLead ?: ""
                    )
                }
            }
        }
    }
}
