/*
 * Registers an FCM token with the server. It does this through a basic-auth POST to the
 * notifications/token endpoint, with the token as the last path segment, sent through the
 * fragment's wsManager.
 */
package app.profile.listeners

import android.util.Log
import app.network.result.ApiRequest
import app.network.result.AuthType
import app.network.result.HttpMethod
import support.NetworkClient
import com.elriren.realestate.profile.ui.NotificationsFragment

/**
 *
 * POST Notification service to update user token
 *
 * */
suspend fun renewFirebaseToken(
    fcmToken: String?,
    ntfFragment: NotificationsFragment
) {
    try {
        val logTag = "FirebaseTokenRenew"
        
        val request = fcmToken?.let {
            ApiRequest(
                NetworkClient.apiBaseUrl + "notifications/token/$it",
                HttpMethod.POST,
                authType = AuthType.BASIC,
                credentialLookup = OAuthCredentialLookup
            )
        }

        // A null token leaves both request and result null, so nothing is sent and the log shows
        // null values.
        val result = request?.let { ntfFragment.wsManager.execute(it) }
        Log.d(
            logTag,
            "renewFirebaseTokenRequest: codeHttp: ${result?.statusCode}" +
                    " isSuccess? ${result?.isSuccessful()}"
        )
    } catch (e: Exception) {
        // Failures are only logged, so the launching coroutine never sees them.
        Log.e(
            "FirebaseTokenRenew",
            "Error sending registration to server: ${e.message}"
        )
    }
}
