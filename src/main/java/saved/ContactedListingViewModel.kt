package saved

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.detail.DetailInfo
import listings.ListingsRepository
import paging.PostingListState
import posting.PostingRepository

/** The postings the user contacted, a page at a time. */
class ContactedListingViewModel(
    val postingRepository: PostingRepository,
    val repository: ListingsRepository
) : ViewModel() {

    val state = PostingListState(repository.database, repository.appExecutors, "contacted") { page -> repository.contacted(page) }

    val detailInfo: LiveData<DetailInfo> by lazy { Transformations.map(repository.config(false)) { it.data } }

    init {
        state.refresh()
    }
}
