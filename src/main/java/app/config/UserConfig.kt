package app.config

import android.content.Context
import android.content.SharedPreferences
import app.di.AppModule
import app.observers.CredentialsProvider
import com.google.android.gms.maps.model.LatLng

/** What the site and the device's settings decide for the screens: features, the map's start, the session. */
class UserConfig(val sharedPreferences: SharedPreferences) {

    /** Whether transfers (traspaso) can be searched on this site. */
    val traspasoEnabled: Boolean get() = sharedPreferences.getBoolean(TRASPASO_KEY, true)

    val featureTraspaso: Boolean get() = traspasoEnabled

    val isLoggedIn: Boolean get() = sharedPreferences.getString(CredentialsProvider.TOKEN_KEY, null) != null

    /** Where the maps start: the site's main city. */
    val defaultLocation: LatLng = LatLng(-12.0464, -77.0428)

    companion object {
        private const val TRASPASO_KEY = "feature_traspaso"

        @JvmStatic
        fun getInstance(context: Context): UserConfig =
            UserConfig(context.getSharedPreferences(AppModule.PREFERENCES, Context.MODE_PRIVATE))

        @JvmStatic
        fun get(context: Context): UserConfig = getInstance(context)
    }
}
