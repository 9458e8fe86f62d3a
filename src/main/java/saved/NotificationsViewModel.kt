package saved

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.network.result.Resource
import app.observers.CredentialsProvider
import com.elriren.realestate.profile.vo.Profile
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

    /** The user's notification settings (the e-mail switch reads subscriptions.enabled). */
    val emailValue: LiveData<Resource<Profile>> by lazy { contactDataRepository.notificationSettings() }

    fun isLoggedIn(): Boolean = authRepository.isLoggedIn()

    /** The e-mail recommendations (with the price of the postings) are offered to signed-in users. */
    fun showMontoAviso(): Boolean = isLoggedIn()
}
