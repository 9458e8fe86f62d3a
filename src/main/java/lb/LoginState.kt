package lb

/** Whether a user is signed in now (kept by session.SessionManager). */
object LoginState {
    @JvmStatic
    var isLoggedIn: Boolean = false
}
