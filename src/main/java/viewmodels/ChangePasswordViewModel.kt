package viewmodels

import androidx.lifecycle.ViewModel
import posting.PostingRepository

/** Changing the password: the screen sends EditPasswordUseCase through repository. */
class ChangePasswordViewModel(val repository: PostingRepository) : ViewModel()
