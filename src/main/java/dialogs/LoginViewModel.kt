/*
 * Wraps a ContactRepository for the recover-password dialog and adds no logic.
 */
package dialogs

import androidx.lifecycle.ViewModel
import contactdata.ContactRepository

class LoginViewModel(val repository: ContactRepository) : ViewModel()
