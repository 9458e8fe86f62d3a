package com.elriren.realestate.db

/** The signed-in user's profile; "" for a field not given. */
data class User(
    val name: String,
    val surname: String,
    val uuid: String,
    val email: String,
    val phone: String,
    val cellPhone: String
) {
    val firstname: String get() = name

    companion object {
        /** Unread items shown on the bottom bar. */
        @JvmStatic
        var badgeCount = 0

        /** A posting to open when the app was started from a link to it. */
        @JvmStatic
        var deepLinkPostingId: String? = null

        /** An alert whose postings to open when the app was started from its notification. */
        @JvmStatic
        var deepLinkAlertId: String? = null

        @JvmStatic
        var currentUserId = 0
    }
}
