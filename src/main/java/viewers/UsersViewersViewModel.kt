package viewers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.network.result.Resource
import com.elriren.realestate.users_viewers.data.service.PostingVisitsResponse
import store.NetworkStore

/** How many people looked at the posting open in the detail. */
class UsersViewersViewModel(val networkStore: NetworkStore) : ViewModel() {

    val newUserViewerLive = MediatorLiveData<PostingVisitsResponse>()

    fun loadPostingVisits(postingId: String): LiveData<Resource<PostingVisitsResponse>> {
        val request = networkStore.postingVisits(postingId)
        newUserViewerLive.addSource(request) { if (it is Resource.Success) newUserViewerLive.value = it.data }
        return request
    }
}
