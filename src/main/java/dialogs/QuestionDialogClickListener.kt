/*
 * Handles the two buttons of a question form dialog owned by QuestionsStateFragment. Index 0
 * dismisses the dialog and stores false under CLICKCROSS in the owner's shared preferences. Any
 * other index logs an AskQuestionEvent with the stored question and listing context, then
 * validates the phone, name and email fields. Only when all three pass does it store the trimmed
 * contact details in the repository and ContactFormState. It then sends a ContactRequest for the
 * posting and passes the result, with the question text, to owner.onQuestionSent.
 */
package dialogs

import analytics.events.AskQuestionEvent
import android.view.View
import androidx.lifecycle.Observer
import com.elriren.realestate.listing.data.repos.ContactRequest
import state.ContactFormState
import app.nav.isLoggedIn

class QuestionDialogClickListener constructor(
    val owner: QuestionsStateFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                owner.dismiss()
                owner.sharedPreferences.edit().putBoolean("CLICKCROSS", false).apply()
            }
            else -> {
                // A missing MESSAGEQUESTION key falls back to the given non-null default, which
                // the !! relies on.
                var messagequesition = owner.sharedPreferences.getString("MESSAGEQUESTION", "")!!
                val questionWithoutNumber = "- $messagequesition"
                val event = AskQuestionEvent(
                    owner.selectedResultsPosition,
                    owner.postingId,
                    owner.solTotalListings,
                    owner.solResultsPageNumber,
                    owner.seoPathFrom,
                    questionWithoutNumber,
                    owner.optTest,
                    owner.contactMailText,
                    owner.devModality,
                    owner.pageTypeReferer,
                    owner.sourceRequest,
                    if (owner.isLoggedIn()) "Si" else "No"
                )
                // The event is logged before validation, so it is sent on every tap even when the
                // form is invalid.
                owner.fbAnalytics.logEvent(event)
                // The three validations are evaluated separately instead of short-circuiting, so
                // every invalid field shows its error at once.
                val validatePhone = owner.validateField(owner.binding.questionInputPhone, owner.binding.phoneInputError)
                val validatePhone2 = owner.validateField(owner.binding.questionInputName, owner.binding.nameInputError)
                val validateEmail = owner.validateEmail()

                // Validate again so the errors show when the stored contact data is incomplete
                if (ContactFormState.email.isEmpty() || ContactFormState.name.isEmpty() || ContactFormState.phone.isEmpty()) {
                    owner.validateField(owner.binding.questionInputPhone, owner.binding.phoneInputError)
                    owner.validateField(owner.binding.questionInputName, owner.binding.nameInputError)
                    owner.validateEmail()
                }

                // True only when phone, name and email all passed.
                val validateOK = when {
                    !validatePhone -> false
                    !validatePhone2 -> false
                    !validateEmail -> false
                    else -> true
                }

                if (validateOK) {
                    val isUserRegistered = false
                    val message = "Pregunta: $messagequesition"
                    val nameString: String = owner.binding.questionInputName.text.toString().trim()
                    val emailString: String = owner.binding.questionInfoInputEmail.text.toString().trim()
                    val phoneString: String = owner.binding.questionInputPhone.text.toString().trim()
                    // The contact details go to the repository and ContactFormState before the
                    // request is sent, whatever its outcome.
                    owner.viewModel.contactRepository.saveUserData(nameString, emailString, phoneString)
                    ContactFormState.name = nameString
                    ContactFormState.phone = phoneString
                    ContactFormState.email = emailString
                    val request = ContactRequest(emailString, message, nameString, phoneString, isUserRegistered)
                    // The result is observed with the view's lifecycle, so it is not delivered
                    // once the view is destroyed.
                    owner.viewModel.sendContactRequest(owner.postingId, request)
                        .observe(owner.viewLifecycleOwner, Observer { result ->
                            owner.onQuestionSent(result, messagequesition)
                        })
                }
            }
        }
    }
}
