package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.detail.DetailInfo
import app.network.result.Resource
import com.elriren.realestate.common.vo.BSREFeature
import com.elriren.realestate.common.vo.Multileads
import com.elriren.realestate.common.vo.PostingDisclaimer
import com.elriren.realestate.common.vo.Recommendations
import com.elriren.realestate.db.BSREPosting
import com.elriren.realestate.db.Picture
import gc.Event
import listings.ListingsRepository
import posting.PostingRepository
import rb.MediaType

/**
 * The posting open in the detail and its galleries: the posting (cached, then as the backend has
 * it), its pictures and features, recommendations, the lead state, and liking it.
 */
class PostingViewModel(
    val repository: PostingRepository,
    val listingsRepository: ListingsRepository
) : ViewModel(), app.listing.ui.PostingListAdapter2.PostingListener {

    private val postingId = MutableLiveData<String>()

    val posting: LiveData<Resource<BSREPosting>> = Transformations.switchMap(postingId) { repository.posting(it) }
    val item: LiveData<Resource<BSREPosting>> get() = posting
    val postingLiveData: LiveData<Resource<BSREPosting>> get() = posting
    val postingInfo: LiveData<Resource<BSREPosting>> get() = posting
    val postingResult: LiveData<Resource<BSREPosting>> get() = posting
    val pictureLiveData: LiveData<Resource<BSREPosting>> get() = posting
    val videos: LiveData<Resource<BSREPosting>> get() = posting

    val media: LiveData<List<Picture>> = Transformations.map(posting) { it.data?.pictures.orEmpty() }
    val categories: LiveData<List<BSREFeature>> = Transformations.map(posting) { it.data?.features.orEmpty() }
    val hasMultimedia: LiveData<Resource<Boolean>> = Transformations.map(posting) { it.mapData { p -> !p.videos.isNullOrEmpty() } }

    /** The multimedia tab the user asked to open. */
    val openMultimedia = MutableLiveData<MediaType>()

    /** Whether the posting shown has finished (its statuses list FINISHED), once per posting answer. */
    val eventFinishedPostingDialog = MutableLiveData<Event<Boolean>>()

    val recommendations: LiveData<Resource<Recommendations>> = Transformations.switchMap(postingId) { listingsRepository.recommendations(it) }

    /** The similar postings offered to a multi-lead after contacting this one. */
    val contactState: LiveData<Resource<Multileads>> = Transformations.switchMap(postingId) { listingsRepository.multileads(it) }

    val detailInfo: LiveData<DetailInfo> by lazy { Transformations.map(listingsRepository.config(false)) { it.data } }
    val appState: LiveData<DetailInfo?> by lazy { Transformations.map(detailInfo) { it } }

    val settings get() = repository.settings

    fun setPostingId(id: String) {
        if (postingId.value != id) postingId.value = id
    }

    fun load(id: String) = setPostingId(id)

    fun loadPosting(postingId: String) = setPostingId(postingId)

    /** Loads the posting, and gives its legal disclaimer. */
    fun loadAd(id: String): LiveData<Resource<PostingDisclaimer>> {
        setPostingId(id)
        return repository.disclaimer(id)
    }

    fun toggleLikePosting(id: String, liked: Boolean): LiveData<Resource<String>> =
        Transformations.map(listingsRepository.setFavorite(id, liked)) { it.mapData { id } }

    override fun requestLikeToggle(postingId: String, isLiked: Boolean) = toggleLikePosting(postingId, isLiked)

    /** The cached posting (and its cards) follow a like done here. */
    fun updateLocalData(postingId: String, liked: Boolean) = repository.appExecutors.diskIO.execute {
        repository.database.postingDao().setPostingFavorite(postingId, liked)
        repository.database.postingDao().setMiniFavorite(postingId, liked)
    }

    override fun updateLikeState(postingId: String, liked: Boolean) = updateLocalData(postingId, liked)

    override val isLoggedIn: Boolean get() = repository.authRepository.isLoggedIn()

    override val userId: String get() = repository.authRepository.getUserId() ?: ""

    override fun onRefresh() {
        postingId.value?.let { postingId.value = it }
    }

    /** The "added to favourites" prompt is shown the first time only. */
    fun canAskForSubscription(): Boolean = repository.sharedPreferences.getInt(LIKE_PROMPTS_KEY, 0) < 1

    fun increaseCount() = repository.sharedPreferences.edit()
        .putInt(LIKE_PROMPTS_KEY, repository.sharedPreferences.getInt(LIKE_PROMPTS_KEY, 0) + 1).apply()

    companion object {
        private const val LIKE_PROMPTS_KEY = "like_prompts"
    }
}
