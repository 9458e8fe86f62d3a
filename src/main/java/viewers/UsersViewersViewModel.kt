package viewers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.result.Resource
import app.network.result.ResultStatus
import com.elriren.realestate.users_viewers.data.service.PostingVisitsResponse
import store.NetworkStore

/** How many people looked at the posting open in the detail. */
class UsersViewersViewModel(val networkStore: NetworkStore) : ViewModel() {

    /** The visits last counted; newUserViewerLive tells when a count has arrived. */
    val myVisits = MutableLiveData<PostingVisitsResponse>()
    val newUserViewerLive = MediatorLiveData<ResultStatus>()

    fun loadPostingVisits(postingId: String): LiveData<Resource<PostingVisitsResponse>> {
        val request = networkStore.postingVisits(postingId)
        newUserViewerLive.addSource(request) {
            if (it is Resource.Success) {
                myVisits.value = it.data
                newUserViewerLive.value = ResultStatus.SUCCESS
            }
        }
        return request
    }
}
