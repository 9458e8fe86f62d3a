package viewmodels

import androidx.lifecycle.ViewModel

/** Keyed in AppComponent's view-model map; no screen asks for it yet, so it only holds its repository. */
class DialogViewModel(val repository: listings.ListingsRepository) : ViewModel()
