package dialogs

import androidx.lifecycle.ViewModel
import posting.PostingRepository

/**
 * This only exposes the repository as a public property and holds no state of its own.
 */
class ViewModelWithRepository(
    val repository: PostingRepository
) : ViewModel()
