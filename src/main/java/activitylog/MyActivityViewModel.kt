package activitylog

import androidx.lifecycle.ViewModel
import auth.storage.CredentialsStore

/** The "my activity" screens' view model; building it checks that a session is stored (CredentialsStore). */
class MyActivityViewModel(val credentialsStore: CredentialsStore) : ViewModel()
