/*
 * Deletes a saved alert with DELETE alerts/{id}, then signals that the alert list has changed.
 */
package repository

import app.network.result.AppExecutors
import app.network.result.NetworkBoundResource
import model.AlertItem
import posting.PostingRepository

class DeleteAlertTask(
    private val repository: PostingRepository,
    private val alertId: String,
    executors: AppExecutors
) : NetworkBoundResource<AlertItem, AlertItem>(executors) {
    override fun createCall() = repository.remote.api.deleteAlert(alertId)

    override fun saveCallResult(item: AlertItem?) {
        super.saveCallResult(item)
        // postValue lets observers reload their alerts, whatever thread saves the result.
        repository.alertsChanged.postValue(Unit)
    }
}
