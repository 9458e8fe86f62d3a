/*
 * Lets one generic Provider class stand for thirteen bindings that each need two dependencies. The
 * id picks the constructor, and the two wrapped providers supply its arguments in a fixed order.
 * Each get builds a new object, so any scoping has to come from the providers passed in. Outputs
 * can chain: the CredentialsProvider built at id 0 is the type that ids 1 and 5 take as an
 * argument.
 */
package core

import android.app.Application
import android.content.SharedPreferences
import app.listing.vm.ListFeaturesViewModel
import app.observers.CredentialsProvider
import auth.storage.CredentialsStore
import contact.ContactDataRepository
import contactdata.ContactRepository
import discarded.DiscardedPostingsViewModel
import javax.inject.Provider
import listings.ListingsRepository
import posting.PostingRepository
import saved.ContactedListingViewModel
import saved.FavoritePostingViewModel
import saved.ListingsViewModel
import saved.ViewedListingHistoryViewModel
import search.HomeViewModel
import search.ListingDetailsViewModel
import session.SessionManager
import viewmodels.MapListingsViewModel
import viewmodels.PersonalDataViewModel
import viewmodels.PostingViewModel

/** Builds what the component binds with two dependencies; id tells which (the component gives each one id). */
@Suppress("UNCHECKED_CAST")
class DualDependencyProvider<T>(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val id: Int
) : Provider<T> {

    /**
     * Both dependencies are fetched before the id is looked at, and every branch uses both.
     */
    override fun get(): T {
        val a = first.get()
        val b = second.get()
        // The first argument's type varies by branch: SharedPreferences for id 0, Application for
        // id 8 and a repository for most others. Providers given in the wrong order therefore fail
        // here with ClassCastException. An id outside 0 to 12 throws an AssertionError carrying
        // that id.
        return when (id) {
            0 -> CredentialsProvider(a as SharedPreferences, b as SessionManager)
            1 -> DiscardedPostingsViewModel(a as ContactRepository, b as CredentialsProvider)
            2 -> MapListingsViewModel(a as PostingRepository, b as Application)
            3 -> PersonalDataViewModel(a as PostingRepository, b as ContactDataRepository)
            4 -> PostingViewModel(a as PostingRepository, b as ListingsRepository)
            5 -> CredentialsStore(a as CredentialsProvider, b as SharedPreferences)
            6 -> ListFeaturesViewModel(a as ListingsRepository, b as Application)
            7 -> HomeViewModel(a as ListingsRepository, b as Application)
            8 -> ListingDetailsViewModel(a as Application, b as ListingsRepository)
            9 -> ListingsViewModel(a as PostingRepository, b as ListingsRepository)
            10 -> ContactedListingViewModel(a as PostingRepository, b as ListingsRepository)
            11 -> FavoritePostingViewModel(a as PostingRepository, b as ListingsRepository)
            12 -> ViewedListingHistoryViewModel(a as PostingRepository, b as ListingsRepository)
            else -> throw AssertionError(id)
        } as T
    }
}
