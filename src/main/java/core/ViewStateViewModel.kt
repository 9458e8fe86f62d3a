package core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.network.result.NetworkBoundResource
import app.network.result.Resource
import listings.ListingsRepository

/**
 * The start screen's check (SplashFragment): the backend's status is asked for; status tells
 * success, offline, maintenance or the error, and retry asks again.
 */
class ViewStateViewModel(val repository: ListingsRepository) : ViewModel() {

    private val attempts = MutableLiveData(0)

    val status: LiveData<Resource<*>> = Transformations.switchMap(attempts) { check() }

    fun retry() {
        attempts.value = (attempts.value ?: 0) + 1
    }

    @Suppress("UNCHECKED_CAST")
    private fun check(): LiveData<Resource<*>> =
        object : NetworkBoundResource<Map<String, Any?>, Map<String, Any?>>(repository.appExecutors) {
            override fun createCall() = repository.remote.api.status()
        }.asLiveData() as LiveData<Resource<*>>
}
