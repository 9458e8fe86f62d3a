package saved

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.observers.CredentialsProvider
import contact.ContactDataRepository
import contact.ContactStore
import posting.PostingRepository

/** The notification settings screen: the e-mail they go to and who may see them. */
class NotificationsViewModel(
    val repository: PostingRepository,
    val authRepository: CredentialsProvider,
    val contactStore: ContactStore,
    val contactDataRepository: ContactDataRepository
) : ViewModel() {

    val emailValue: LiveData<String> = MutableLiveData(contactStore.email ?: "")

    fun isLoggedIn(): Boolean = authRepository.isLoggedIn()

    /** The e-mail recommendations (with the price of the postings) are offered to signed-in users. */
    fun showMontoAviso(): Boolean = isLoggedIn()
}
