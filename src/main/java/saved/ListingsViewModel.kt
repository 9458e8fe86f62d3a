package saved

import androidx.lifecycle.ViewModel
import listings.ListingsRepository
import posting.PostingRepository

/** Keyed in AppComponent's view-model map; no screen asks for it yet. */
class ListingsViewModel(val postingRepository: PostingRepository, val repository: ListingsRepository) : ViewModel()
