/*
 * Builds any of 27 objects from a single dependency, chosen by the id fixed when the provider is
 * created. Most ids make a view model from one repository, but some outputs feed others: the
 * NetworkStore of id 19 is the type that id 20 takes, and the ViewModelFactory of id 21 takes a
 * whole map of view-model providers. Each get calls the wrapped provider once and builds a new
 * object.
 */
package core

import activitylog.MyActivityViewModel
import alertlist.AlertsListViewModel
import alerts.AlertViewModel
import androidx.lifecycle.ViewModel
import app.observers.CredentialsProvider
import app.viewmodel.RecentFiltersViewModel
import app.viewmodel.ViewModelFactory
import auth.storage.CredentialsStore
import dialogs.AccountViewModel
import dialogs.LikeViewModel
import dialogs.RepositoryViewModel
import dialogs.ViewModelWithRepository
import javax.inject.Provider
import listings.ListingsRepository
import posting.AlertRemote
import posting.PostingRepository
import search.FilterResultsViewModel
import search.MapSearchViewModel
import store.NetworkStore
import viewers.UsersViewersViewModel
import viewmodel.RealEstateTypesViewModel
import viewmodels.ChangePasswordViewModel
import viewmodels.ContactFormViewModel
import viewmodels.ContactInfoViewModel
import viewmodels.CreateAlertViewModel
import viewmodels.DialogViewModel
import viewmodels.LoginViewModel
import contactdata.ContactRepository
import viewmodels.MultipleLocationsViewModel
import viewmodels.PendingViewModel
import viewmodels.ReportViewModel
import viewmodels.SuggestedLocationsViewModel
import viewmodels.UserDataViewModel

/** Builds what the component binds with one dependency; id tells which (the component gives each one id). */
@Suppress("UNCHECKED_CAST")
class SingleDependencyProvider<T>(private val dependency: Provider<*>, private val id: Int) : Provider<T> {

    /**
     * The dependency is fetched before the id is checked, so its provider runs even for an id that
     * then throws.
     */
    override fun get(): T {
        val d = dependency.get()
        // Each branch's cast must match what the wrapped provider supplies, or the call fails here
        // with ClassCastException. An id outside 0 to 26 throws an AssertionError carrying the id.
        return when (id) {
            0 -> ViewStateViewModel(d as ListingsRepository)
            1 -> AlertViewModel(d as PostingRepository)
            2 -> AlertsListViewModel(d as ListingsRepository)
            3 -> AccountViewModel(d as PostingRepository)
            4 -> LikeViewModel(d as PostingRepository)
            5 -> ViewModelWithRepository(d as PostingRepository)
            6 -> RepositoryViewModel(d as ListingsRepository)
            7 -> ChangePasswordViewModel(d as PostingRepository)
            8 -> ContactInfoViewModel(d as AlertRemote)
            9 -> ContactFormViewModel(d as PostingRepository)
            10 -> CreateAlertViewModel(d as PostingRepository)
            11 -> PendingViewModel(d as ListingsRepository)
            12 -> DialogViewModel(d as ListingsRepository)
            13 -> UserDataViewModel(d as PostingRepository)
            14 -> ReportViewModel(d as PostingRepository)
            15 -> LoginViewModel(d as ListingsRepository)
            // CredentialsStore is itself built from two dependencies, by DualDependencyProvider at
            // its id 5.
            16 -> MyActivityViewModel(d as CredentialsStore)
            17 -> MapSearchViewModel(d as ListingsRepository)
            18 -> FilterResultsViewModel(d as ListingsRepository)
            19 -> NetworkStore(d as CredentialsProvider)
            20 -> UsersViewersViewModel(d as NetworkStore)
            // The map cast is unchecked because of erasure, so wrong key or value types surface
            // only when ViewModelFactory uses the map.
            21 -> ViewModelFactory(d as Map<Class<out ViewModel>, Provider<ViewModel>>)
            22 -> SuggestedLocationsViewModel(d as ListingsRepository)
            23 -> MultipleLocationsViewModel(d as ListingsRepository)
            24 -> RecentFiltersViewModel(d as ListingsRepository)
            25 -> RealEstateTypesViewModel(d as ListingsRepository)
            // Written with its full name because viewmodels.LoginViewModel, imported above and
            // built at id 15, has the same simple name; this one takes a ContactRepository.
            26 -> dialogs.LoginViewModel(d as ContactRepository)
            else -> throw AssertionError(id)
        } as T
    }
}
