/*
 * Holds the posting repository and exposes its saved email, which is read again from the
 * repository on every access.
 */
package dialogs

import androidx.lifecycle.ViewModel
import posting.PostingRepository

class AccountViewModel(repository: PostingRepository) : ViewModel() {
  val email: String
  get() = repository.savedEmail()


  val repository: PostingRepository

  init {
    this.repository = repository
  }
}
