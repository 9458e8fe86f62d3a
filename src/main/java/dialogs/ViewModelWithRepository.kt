package dialogs

import androidx.lifecycle.ViewModel
import contactdata.ContactRepository
import posting.PostingRepository
import viewmodels.ContactFormViewModel

/**
 * The contact dialogs' view model: the repository their leads go through, the stored email and
 * the lead state they clear once the answer is handled.
 */
class ViewModelWithRepository(
    val repository: PostingRepository
) : ViewModel() {

    val email: String? get() = repository.getEmail()

    /** The email the call lead goes with. */
    fun contactOptions(): String? = email

    val request = ContactFormViewModel.LeadRequest(repository)
    val leadRequest: ContactFormViewModel.LeadRequest get() = request

    /** Where the contact data typed in the dialog is kept. */
    val contactRepository: ContactRepository
        get() = ContactRepository(repository.authRepository, repository.database, repository.sharedPreferences)
}

/** The call-options dialog's name for this view model. */
typealias AskUserInfoViewModel = ViewModelWithRepository
