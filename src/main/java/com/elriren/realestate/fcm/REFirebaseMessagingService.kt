package com.elriren.realestate.fcm

import analytics.events.AnalyticsTracker
import android.content.SharedPreferences
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.android.AndroidInjection
import remote.RemoteRepository
import session.SessionManager

/** Push messaging: keeps the device's token where the screens read it ("firebase_token"). */
class REFirebaseMessagingService : FirebaseMessagingService() {

    lateinit var repository: RemoteRepository
    lateinit var sharedPreferences: SharedPreferences
    lateinit var session: SessionManager
    lateinit var settings: AnalyticsTracker

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        sharedPreferences.edit().putString("firebase_token", token).apply()
    }
}
