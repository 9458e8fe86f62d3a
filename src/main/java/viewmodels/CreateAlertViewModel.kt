package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.network.result.Resource
import app.search.SearchFilter
import model.AlertItem
import posting.PostingRepository

/** Creates an alert on a search filter; frequency "0" immediate, "1" daily. */
class CreateAlertViewModel(val alertRepository: PostingRepository) : ViewModel() {

    /** The answer of the last alert created here. */
    val createResult = MediatorLiveData<Resource<AlertItem>>()

    fun createAlert(filter: SearchFilter, frequency: String): LiveData<Resource<AlertItem>> {
        val request = alertRepository.createAlert(filter, frequency, filter.getActiveFilterLabels().joinToString(", "))
        createResult.addSource(request) { createResult.value = it }
        return request
    }

    fun createAlertFromFilterData(filterData: String, frequency: String): LiveData<Resource<AlertItem>> =
        createAlert(SearchFilter.fromJson(filterData), frequency)
}
