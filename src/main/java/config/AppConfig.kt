package config

/** Build switches: social sign-in buttons (Google and Facebook sign-in are stand-ins here) and debug logging. */
object AppConfig {
    @JvmField
    var SHOW_SESSION_SOCIAL_BUTTONS = true

    @JvmField
    var DEBUG = false
}
