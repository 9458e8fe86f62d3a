/*
 * Pages through the favourites with a PostingListState keyed "favorites" that loads through
 * repository.favorites, starting as soon as the view model is built. listing is the same state
 * under a second name. The search config for the cards is read lazily.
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

/** The user's favourites, a page at a time; unmarking one loads the list again. */
class FavoritePostingViewModel(
    val postingRepository: PostingRepository,
    val repository: ListingsRepository
) : ViewModel(), app.listing.ui.PostingListAdapter2.PostingListener {

    val uiState = PostingListState(repository.database, repository.appExecutors, "favorites") { page -> repository.favorites(page) }

    val listing: PostingListState get() = uiState

    val details: LiveData<DetailInfo> by lazy { Transformations.map(repository.config(false)) { it.data } }

    init {
        uiState.refresh()
    }

    /**
     * Liking changes nothing here; unliking fetches the list again rather than updating it in
     * place.
     */
    override fun updateLikeState(postingId: String, liked: Boolean) {
        if (!liked) uiState.refresh()
    }

    override fun requestLikeToggle(postingId: String, isLiked: Boolean): LiveData<Resource<String>> =
        Transformations.map(repository.setFavorite(postingId, isLiked)) { it.mapData { postingId } }

    override val isLoggedIn: Boolean get() = repository.authRepository.isLoggedIn()

    override val userId: String get() = repository.authRepository.getUserId() ?: ""

    /**
     * Reloads the list the same way an unlike does.
     */
    override fun onRefresh() = uiState.refresh()
}
