package session

import com.elriren.realestate.auth.vo.OAuthCredential
import lb.LoginState

/** The session of the process: starts on login or register, ends on logout. */
class SessionManager {

    val isLoggedIn: Boolean get() = LoginState.isLoggedIn

    fun start(credential: OAuthCredential, email: String?) {
        SessionData.token = credential.accessToken
        SessionData.refreshToken = credential.refreshToken ?: ""
        SessionData.email = email ?: ""
        LoginState.isLoggedIn = true
    }

    fun end() {
        SessionData.token = ""
        SessionData.refreshToken = ""
        SessionData.email = ""
        LoginState.isLoggedIn = false
    }
}
