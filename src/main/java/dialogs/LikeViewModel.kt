package dialogs

import androidx.lifecycle.ViewModel
import data.AlertRepository

/**
 * repository is a constructor parameter only, not a property, so nothing outside can read it.
 */
class LikeViewModel(
    repository: AlertRepository
) : ViewModel()
