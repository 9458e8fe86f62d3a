/*
 * Each get asks all three providers for a value, then builds a new object for its id from them.
 * Each value is cast to the type that constructor takes.
 */
package viewmodels

import android.app.Application
import contact.ContactDataRepository
import javax.inject.Provider
import listings.ListingsRepository
import posting.PostingRepository
import remote.RemoteRepository
import search.ViewedListingViewModel
import session.SessionManager
import support.NetworkClient

/** Builds what the component binds with three dependencies; id tells which (the component gives each one id). */
@Suppress("UNCHECKED_CAST")
class TripleDependencyProvider<T>(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val id: Int
) : Provider<T> {

    override fun get(): T {
        val a = first.get()
        val b = second.get()
        val c = third.get()
        // Only ids 0 to 2 are known; any other id throws AssertionError. A provider of the wrong
        // type fails at its cast.
        return when (id) {
            0 -> ListingViewModel(a as PostingRepository, b as ListingsRepository, c as Application)
            1 -> ViewedListingViewModel(a as ListingsRepository, b as SessionManager, c as Application)
            2 -> ContactDataRepository(a as NetworkClient, b as RemoteRepository, c as SessionManager)
            else -> throw AssertionError(id)
        } as T
    }
}
