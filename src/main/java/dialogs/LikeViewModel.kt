/*
 * A view model with no state; repository is taken but not stored.
 */
package dialogs

import androidx.lifecycle.ViewModel
import posting.PostingRepository

class LikeViewModel(
    repository: PostingRepository
) : ViewModel()
