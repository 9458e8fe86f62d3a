package app.observers

import android.content.SharedPreferences
import com.elriren.realestate.auth.vo.OAuthCredential
import json.JsonProvider
import session.SessionManager

/**
 * The session kept on the device: the credential the backend granted, as JSON under
 * "user_access_token", and the user's email under "user_email". It also tells the process-wide
 * SessionManager when a session starts or ends.
 */
class CredentialsProvider(
    val preferences: SharedPreferences,
    val session: SessionManager
) {
    private val adapter = JsonProvider.parser.adapter(OAuthCredential::class.java)

    @Volatile
    private var cached: OAuthCredential? = null

    init {
        refresh()
    }

    /** The stored credential, null when nobody is signed in. */
    fun getCredentials(): OAuthCredential? = cached

    fun credential(): OAuthCredential? = cached

    val accessToken: String? get() = cached?.accessToken

    fun getToken(): String? = accessToken

    @get:JvmName("userIdValue")
    val userId: String? get() = cached?.userId

    fun getUserId(): String? = userId

    fun userId(): String? = userId

    fun userInfo(): String? = userId

    fun getEmail(): String? = preferences.getString(EMAIL_KEY, null)

    fun getUserEmail(): String? = getEmail()

    fun getUserType(): String = preferences.getString(USER_TYPE_KEY, "") ?: ""

    fun isLoggedIn(): Boolean = cached != null

    /** Reads the session again from the preferences. */
    fun refresh() {
        cached = preferences.getString(TOKEN_KEY, null)?.let { runCatching { adapter.fromJson(it) }.getOrNull() }
        cached?.let { session.start(it, getEmail()) } ?: session.end()
    }

    fun save(credential: OAuthCredential, email: String?) {
        preferences.edit().putString(TOKEN_KEY, adapter.toJson(credential)).putString(EMAIL_KEY, email).commit()
        refresh()
    }

    fun clear() {
        preferences.edit().remove(TOKEN_KEY).remove(EMAIL_KEY).remove(USER_TYPE_KEY).commit()
        refresh()
    }

    companion object {
        const val TOKEN_KEY = "user_access_token"
        const val EMAIL_KEY = "user_email"
        const val USER_TYPE_KEY = "user_type"
    }
}
