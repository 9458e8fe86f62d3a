package app.listing.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import analytics.events.AddFavouriteEvent
import analytics.events.FormStatus
import app.nav.getSearchTypeValue
import app.network.result.Resource
import app.search.SearchFilter
import dialogs.LikeDialog

/**
 * Observer class to handle like state changes for postings in RecyclerView.
 * Implements [Observer] to respond to state changes from the ViewModel.
 *
 * @property presenter The ViewHolder instance.
 * @property postingId The unique identifier of the posting.
 * @property like The current like state.
 */
class LikeObserver(
    private val presenter: PostingListAdapter2.PostingViewHolder,
    private val postingId: String,
    private val like: Boolean,
    val kind: Int
) :
    Observer<Any> {
    /**
     * Called when the ViewModel updates the like state.
     * Updates the UI accordingly and triggers the LikeDialog if needed.
     *
     * @param dataLike The new state emitted by the ViewModel.
     */
    override fun onChanged(dataLike: Any?) {
        // Kind 0 also logs analytics and, for logged-in users, refreshes and shows the dialog; any
        // other kind only updates the like state.
        when (kind) {
            0 -> {
                // Emissions must be a Resource; the generic arguments are erased, so the cast
                // checks only the Resource type.
                val data = dataLike as Resource<*>
                // Non-success results change nothing here.
                if (data is Resource.Success) {
                    // The new state is the inverse of like as given at construction, so the
                    // observer must be built with the state before the toggle.
                    presenter.listener.updateLikeState(
                        postingId,
                        !like
                    )
                    // Logged only when the holder has a search filter; a null siteSection is sent
                    // as an empty string.
                    presenter.searchFilter?.apply {
                        this.logEvent(
                            AddFavouriteEvent(
                                FormStatus.CREADO,
                                presenter.siteSection ?: "",
                                SearchFilter.current?.searchType?.getSearchTypeValue()
                            )
                        )
                    }
                    if (presenter.listener.isLoggedIn) {
                        presenter.listener.onRefresh()
                        val args = Bundle().apply {
                            putString("posting_id", postingId)
                            // The dialog gets the same toggled value sent to updateLikeState.
                            putBoolean("like", !like)
                        }
                        presenter.fragmentManager.let {
                            LikeDialog().apply {
                                arguments = args
                                onConfirm = null
                            }.show(it, "dialog")
                        }
                    }
                }
            }
            else -> {
                val data = dataLike as Resource<*>
                if (data is Resource.Success) {
                    presenter.listener.updateLikeState(
                        postingId,
                        !like
                    )
                }
            }

        }

    }
}
