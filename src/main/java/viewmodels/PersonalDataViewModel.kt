/*
 * Keeps one MediatorLiveData of the user that every load and save feeds. Construction attaches the
 * user read, and updateUser attaches the save, each through show. Email and phone follow it, as
 * empty text while no user is held.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.network.result.Resource
import com.elriren.realestate.db.User
import contact.ContactDataRepository
import posting.PostingRepository

/** The signed-in user's personal data, read from the backend and saved back. */
class PersonalDataViewModel(
    val postingRepository: PostingRepository,
    val repository: ContactDataRepository
) : ViewModel() {

    val personalData = MediatorLiveData<Resource<User>>()
    val personalDataLiveData: LiveData<Resource<User>> get() = personalData

    val emailValue: LiveData<String> = Transformations.map(personalData) { it.data?.email ?: "" }
    val phoneNumberValue: LiveData<String> = Transformations.map(personalData) { it.data?.phone ?: "" }

    init {
        show(repository.user())
    }

    fun updateUser(user: User): LiveData<Resource<User>> = show(repository.updateUser(user))

    private fun show(request: LiveData<Resource<User>>): LiveData<Resource<User>> {
        // Loading and error states are forwarded and the request stays attached. Its first success
        // is forwarded and detaches it, so a finished request no longer writes here.
        personalData.addSource(request) { resource ->
            if (resource !is Resource.Success) personalData.value = resource
            else {
                personalData.removeSource(request)
                personalData.value = resource
            }
        }
        return request
    }
}
