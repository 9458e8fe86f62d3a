package alerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.network.result.Resource
import app.search.SearchFilter
import model.AlertItem
import posting.PostingRepository

/**
 * The user's alerts: the list, switching one on or off, its frequency ("0" immediate, "1" daily),
 * and the alert of a serialized filter.
 */
class AlertViewModel(val repository: PostingRepository) : ViewModel() {

    private val reload = repository.alertsChanged

    /** Read again after each change (made here or in another screen's model). */
    val alerts: LiveData<Resource<List<AlertItem>>> = Transformations.switchMap(reload) { repository.alerts() }

    fun updateAlert(id: String, enabled: Boolean): LiveData<Resource<AlertItem>> =
        change({ it.id == id }, null) { it.copy(checked = enabled) }

    fun updateAlertFrequency(id: String, frequency: String): LiveData<Resource<AlertItem>> =
        change({ it.id == id }, null) { it.copy(frequency = frequency) }

    /** The alert on the serialized filter gets the frequency; it is created when there is none. */
    fun updateAlert(filterData: String, frequency: String): LiveData<Resource<AlertItem>> =
        change({ it.postingId == filterData }, {
            // named from the filter's labels, as CreateAlertViewModel names it
            SearchFilter.fromJson(filterData).let { repository.createAlert(it, frequency, it.getActiveFilterLabels().joinToString(", ")) }
        }) { it.copy(frequency = frequency, checked = true) }

    private fun change(match: (AlertItem) -> Boolean, new: (() -> LiveData<Resource<AlertItem>>)?, edit: (AlertItem) -> AlertItem): LiveData<Resource<AlertItem>> {
        val known = alerts.value?.data ?: emptyList()
        val update = Transformations.switchMap(if (known.any(match)) MutableLiveData(Resource.Success(known)) else repository.alerts()) { list ->
            if (list is Resource.Loading) return@switchMap MutableLiveData(Resource.Loading<AlertItem>())
            val alert = list.data?.firstOrNull(match)
            when {
                alert != null -> repository.updateAlert(edit(alert))
                new != null -> new()
                else -> MutableLiveData(Resource.Error<AlertItem>(null, null, "no alert matches"))
            }
        }
        return Transformations.map(update) { result ->
            if (result is Resource.Success) reload.value = Unit
            result
        }
    }
}
