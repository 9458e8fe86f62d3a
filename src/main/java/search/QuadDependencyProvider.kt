package search

import android.content.SharedPreferences
import app.config.UserConfig
import app.di.AppModule
import app.listing.vm.SearchFilterViewModel
import app.observers.CredentialsProvider
import com.elriren.realestate.db.REDb
import contact.ContactDataRepository
import contact.ContactStore
import javax.inject.Provider
import listings.ListingsRepository
import posting.PostingRepository
import saved.NotificationsViewModel

/**
 * Builds what the component binds with four dependencies; id tells which (the component gives
 * each one id). With a module first: the contact data repository.
 */
@Suppress("UNCHECKED_CAST")
class QuadDependencyProvider<T>(
    private val first: Provider<*>?,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val fourth: Provider<*>,
    private val id: Int
) : Provider<T> {
    /**
     * Set only by the module constructor, and read only for id -1.
     */
    private var module: AppModule? = null

    /**
     * Builds the contact repository: there is no first provider, and id is -1.
     */
    constructor(module: AppModule, authRepository: Provider<*>, database: Provider<*>, sharedPreferences: Provider<*>) :
        this(null, authRepository, database, sharedPreferences, -1) {
        this.module = module
    }

    /**
     * Each call gets second, third and fourth, plus first for ids 0 and 1, and builds a new
     * object. If the providers come in another order, the casts fail with ClassCastException.
     */
    override fun get(): T {
        val b = second.get()
        val c = third.get()
        val d = fourth.get()
        return when (id) {
            -1 -> module!!.contactRepository(b as CredentialsProvider, c as REDb, d as SharedPreferences)
            // For example, id 0 gives SearchFilterViewModel(first as ListingsRepository, second as
            // PostingRepository, third as UserConfig, fourth as SharedPreferences); first must not
            // be null.
            0 -> SearchFilterViewModel(first!!.get() as ListingsRepository, b as PostingRepository, c as UserConfig, d as SharedPreferences)
            // For id 1, first is the PostingRepository.
            1 -> NotificationsViewModel(first!!.get() as PostingRepository, b as CredentialsProvider, c as ContactStore, d as ContactDataRepository)
            else -> throw AssertionError(id)
        } as T
    }
}
