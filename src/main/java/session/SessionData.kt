package session

/** The signed-in session as the screens read it; emptied on logout. */
object SessionData {
    /** Where the user signs in from, for analytics. */
    @JvmStatic
    var channel: String = "App"
    @JvmStatic
    var token: String = ""
    @JvmStatic
    var refreshToken: String = ""
    @JvmStatic
    var email: String = ""
}
