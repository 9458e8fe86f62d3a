package com.elriren.realestate.profile.vo

/** The user's notification settings: {"subscriptions": {"enabled": true}}. */
data class Profile(
    val subscriptions: Subscriptions?
) {
    data class Subscriptions(val enabled: Boolean?)
}
