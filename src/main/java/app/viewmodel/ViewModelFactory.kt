/*
 * Creates view models from a map of providers keyed by class. An exact key match wins; otherwise
 * the first entry whose key is a subclass of the requested class is used, in map iteration order.
 * Unknown classes raise IllegalArgumentException, and any exception from the provider is wrapped
 * in RuntimeException.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(
        val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<ViewModel>? = creators[modelClass]
        if (creator == null) {
            val key = modelClass as Class<*>
            creators.entries
                    .firstOrNull { key.isAssignableFrom(it.key) }
                    ?.run { creator = this.value }
        }

        val vm: Provider<ViewModel> = when {
            creator != null -> creator as Provider<ViewModel>
            else -> throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            return vm.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

}
