package viewmodels

import androidx.lifecycle.ViewModel

/** Keyed in AppComponent's view-model map; no screen asks for it yet, so it only holds its repository. */
class UserDataViewModel(val repository: posting.PostingRepository) : ViewModel()
