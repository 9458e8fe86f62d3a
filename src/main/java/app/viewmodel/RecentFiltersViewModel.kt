package app.viewmodel

import alerts.AlertRecord
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import listings.ListingsRepository

/** The recent searches and alerts kept on the device. */
class RecentFiltersViewModel(val repository: ListingsRepository) : ViewModel() {

    val filterList: LiveData<List<AlertRecord>> = repository.database.alertDao().getAlerts()
}
