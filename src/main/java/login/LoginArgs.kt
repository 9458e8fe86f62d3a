package login

/** Arguments of the login screen: the title to show. */
data class LoginArgs(val title: String)
