/*
 * Builds a ListingsRepository from six injected providers, resolving every dependency only when
 * get is called.
 */
package listings

import android.content.SharedPreferences
import app.observers.CredentialsProvider
import com.elriren.realestate.db.REDb
import javax.inject.Provider
import remote.RemoteRepository
import session.SessionManager
import support.NetworkClient

class ListingsRepositoryProvider(
    private val database: Provider<REDb>,
    private val remote: Provider<RemoteRepository>,
    private val networkClient: Provider<NetworkClient>,
    private val authRepository: Provider<CredentialsProvider>,
    private val sharedPreferences: Provider<SharedPreferences>,
    private val session: Provider<SessionManager>
) : Provider<ListingsRepository> {
    /**
     * Nothing is cached: each get call resolves all six providers again and returns a new
     * repository, so whether two repositories share a dependency depends on those providers.
     */
    override fun get(): ListingsRepository = ListingsRepository(
        database.get(), remote.get(), networkClient.get(), authRepository.get(), sharedPreferences.get(), session.get()
    )
}
