/*
 * Creates alerts from search filters. createAlert sends the filter and the chosen frequency to
 * alertRepository with a name built from the filter's active labels, and createAlertFromFilterData
 * first parses a filter kept as JSON. createResult is built once, when the view model is made.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.result.Resource
import app.search.SearchFilter
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.AlertFrequencies
import model.AlertItem
import posting.PostingRepository

/** Creates an alert on a search filter; frequency "0" immediate, "1" daily. */
class CreateAlertViewModel(val alertRepository: PostingRepository) : ViewModel() {

    /** The frequencies the create screen offers, immediate first. */
    val createResult: LiveData<List<AlertFrequencies>> = MutableLiveData(listOf(
        frequency("0", R.string.alerts_alert_dialog_notification_inmediate_title, R.string.alerts_alert_dialog_notification_inmediate_text),
        frequency("1", R.string.alerts_alert_dialog_notification_daily_title, R.string.alerts_alert_dialog_notification_daily_text)
    ))

    /**
     * The alert's name joins the active filter labels with ", ". Labels Rent and Lima give "Rent,
     * Lima"; no active labels give an empty name.
     */
    fun createAlert(filter: SearchFilter, frequency: String): LiveData<Resource<AlertItem>> =
        alertRepository.createAlert(filter, frequency, filter.getActiveFilterLabels().joinToString(", "))

    fun createAlertFromFilterData(filterData: String, frequency: String): LiveData<Resource<AlertItem>> =
        createAlert(SearchFilter.fromJson(filterData), frequency)

    /**
     * Reads both string resources through alertRepository.app as soon as createResult is
     * initialised.
     */
    private fun frequency(id: String, title: Int, text: Int) = AlertFrequencies(
        id, AlertFrequencies.Text(alertRepository.app.getString(title)),
        AlertFrequencies.Detail(AlertFrequencies.Text(alertRepository.app.getString(text)))
    )
}
