/*
 * Builds a ContactStore on demand from seven injected providers.
 */
package contact

import android.app.Application
import android.content.SharedPreferences
import app.observers.CredentialsProvider
import com.elriren.realestate.db.REDb
import javax.inject.Provider
import remote.RemoteRepository
import session.SessionManager
import support.NetworkClient

class ContactStoreProvider(
    private val app: Provider<out Application>,
    private val database: Provider<REDb>,
    private val networkClient: Provider<NetworkClient>,
    private val remote: Provider<RemoteRepository>,
    private val session: Provider<SessionManager>,
    private val sharedPreferences: Provider<SharedPreferences>,
    private val authRepository: Provider<CredentialsProvider>
) : Provider<ContactStore> {
    /**
     * Each get makes a new ContactStore and asks every provider for its value at that moment, so
     * any sharing of those values comes from the providers, not from this class. The arguments
     * follow the constructor's order.
     */
    override fun get(): ContactStore = ContactStore(app.get(), database.get(), networkClient.get(), remote.get(),
        session.get(), sharedPreferences.get(), authRepository.get())
}
