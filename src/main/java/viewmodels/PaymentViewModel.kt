package viewmodels

import androidx.lifecycle.ViewModel

/** Keyed in AppComponent's view-model map (through PaymentViewModelProvider); no screen asks for it. */
class PaymentViewModel : ViewModel()
