package contact

import android.app.Application
import android.content.SharedPreferences
import app.network.result.ApiRequest
import app.network.result.ApiResponse
import app.network.result.AuthType
import app.network.result.HttpMethod
import app.observers.CredentialsProvider
import app.profile.listeners.OAuthCredentialLookup
import com.elriren.realestate.db.REDb
import remote.RemoteRepository
import session.SessionManager
import support.NetworkClient

/** The contact email the notifications go to, and the device's push token on the backend. */
class ContactStore(
    val app: Application,
    val database: REDb,
    val networkClient: NetworkClient,
    val remote: RemoteRepository,
    val session: SessionManager,
    val sharedPreferences: SharedPreferences,
    val authRepository: CredentialsProvider
) {
    val email: String? get() = sharedPreferences.getString("email", null) ?: authRepository.getEmail()

    /** Registers the push token for the signed-in user; runs on the calling thread. */
    fun registerToken(token: String): ApiResponse<String> = remote.execute(
        ApiRequest(networkClient.baseUrl + "notifications/token/" + token, HttpMethod.POST,
            authType = AuthType.BASIC, credentialLookup = OAuthCredentialLookup)
    )
}
