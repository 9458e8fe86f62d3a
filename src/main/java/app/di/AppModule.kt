package app.di

import analytics.events.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import app.config.UserConfig
import app.observers.CredentialsProvider
import com.elriren.realestate.common.vo.REUrlHelper
import com.elriren.realestate.db.REDb
import com.google.firebase.analytics.FirebaseAnalytics
import contactdata.ContactRepository
import posting.AlertRemote
import retrofit2.Retrofit
import session.SessionManager

/** What the app's bindings are built from: preferences, database, analytics, session and backend. */
class AppModule {

    fun sharedPreferences(app: Application): SharedPreferences = app.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** Alerts are read on the main thread (create-alert), so Room allows it. */
    fun database(app: Application): REDb =
        Room.databaseBuilder(app, REDb::class.java, DATABASE).allowMainThreadQueries().build()

    fun settings(app: Application) = AnalyticsTracker(FirebaseAnalytics.getInstance(app))

    fun session() = SessionManager()

    fun retrofit(): Retrofit = NetworkModule().retrofit()

    fun retrofitBuilder(): Retrofit.Builder = NetworkModule().retrofitBuilder()

    fun urlHelper(preferences: SharedPreferences) = REUrlHelper(preferences)

    fun userConfig(preferences: SharedPreferences) = UserConfig(preferences)

    fun alertRemote(credentials: CredentialsProvider) = AlertRemote(credentials)

    fun contactRepository(credentials: CredentialsProvider, database: REDb, preferences: SharedPreferences) =
        ContactRepository(credentials, database, preferences)

    companion object {
        /** The app's preferences file (the discarded list reads its e-mail from it by name). */
        const val PREFERENCES = "adondevivirADV_prod_shared_pref_3"
        const val DATABASE = "realestate.db"
    }
}
