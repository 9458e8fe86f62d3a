package search

import android.app.Application
import androidx.lifecycle.ViewModel
import listings.ListingsRepository

/** Keyed in AppComponent's view-model map; no screen asks for it yet. */
class ListingDetailsViewModel(val app: Application, val repository: ListingsRepository) : ViewModel()
