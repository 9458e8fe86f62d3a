package dialogs

import androidx.lifecycle.ViewModel
import mb.AlertRepository

class AccountViewModel(repository: AlertRepository) : ViewModel() {
  /**
   * Read from the repository on every access; nothing is cached.
   */
  val email: String
  get() = repository.savedEmail()


  val repository: AlertRepository

  init {
    this.repository = repository
  }
}
