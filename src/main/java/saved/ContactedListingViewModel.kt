/*
 * Pages through the contacted postings with a PostingListState keyed "contacted" that loads
 * through repository.contacted, and asks for the first page as soon as the view model is built.
 * The adapter's PostingListener callbacks send favourite changes to the repository and pass the
 * new state on to the list state.
 */
package saved

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.detail.DetailInfo
import app.network.result.Resource
import listings.ListingsRepository
import paging.PostingListState
import posting.PostingRepository
import viewmodels.mapData

/** The postings the user contacted, a page at a time. */
class ContactedListingViewModel(
    val postingRepository: PostingRepository,
    val repository: ListingsRepository
) : ViewModel(), app.listing.ui.PostingListAdapter2.PostingListener {

    val state = PostingListState(repository.database, repository.appExecutors, "contacted") { page -> repository.contacted(page) }

    val detailInfo: LiveData<DetailInfo> by lazy { Transformations.map(repository.config(false)) { it.data } }

    init {
        state.refresh()
    }

    override fun updateLikeState(postingId: String, liked: Boolean) = state.setFavorite(postingId, liked)

    /**
     * The result goes through mapData with a lambda that yields postingId, so the caller gets a
     * Resource<String>.
     */
    override fun requestLikeToggle(postingId: String, isLiked: Boolean): LiveData<Resource<String>> =
        Transformations.map(repository.setFavorite(postingId, isLiked)) { it.mapData { postingId } }

    override val isLoggedIn: Boolean get() = repository.authRepository.isLoggedIn()

    /**
     * An empty string when no id is known.
     */
    override val userId: String get() = repository.authRepository.getUserId() ?: ""

    override fun onRefresh() = state.refresh()
}
