/*
 * Pages through recently viewed postings with a PostingListState keyed "viewed" that loads through
 * repository.viewed, asking for the first page when the view model is built. Favourite changes go
 * to the repository and then to the list state.
 */
package search

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.detail.DetailInfo
import app.network.result.Resource
import listings.ListingsRepository
import paging.PostingListState
import session.SessionManager
import viewmodels.mapData

/** The postings the user looked at lately, a page at a time. */
class ViewedListingViewModel(
    val repository: ListingsRepository,
    val session: SessionManager,
    val app: Application
) : ViewModel(), app.listing.ui.PostingListAdapter2.PostingListener {

    val result = PostingListState(repository.database, repository.appExecutors, "viewed") { page -> repository.viewed(page) }

    /** The search config the cards read their feature names from. */
    val status: LiveData<DetailInfo> by lazy { Transformations.map(repository.config(false)) { it.data } }

    init {
        result.refresh()
    }

    override fun updateLikeState(postingId: String, liked: Boolean) = result.setFavorite(postingId, liked)

    /**
     * Maps the result the same way as the other lists: a Resource<String> through mapData with
     * postingId.
     */
    override fun requestLikeToggle(postingId: String, isLiked: Boolean): LiveData<Resource<String>> =
        Transformations.map(repository.setFavorite(postingId, isLiked)) { it.mapData { postingId } }

    /**
     * The signed-in state comes from the session, while userId reads the stored credentials, so
     * the two come from different sources.
     */
    override val isLoggedIn: Boolean get() = session.isLoggedIn

    override val userId: String get() = repository.authRepository.getUserId() ?: ""

    override fun onRefresh() = result.refresh()
}
