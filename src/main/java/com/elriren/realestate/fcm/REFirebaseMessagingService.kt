package com.elriren.realestate.fcm

import analytics.events.AnalyticsTracker
import analytics.events.ImagePushEvent
import android.app.PendingIntent
import android.content.Intent
import android.content.SharedPreferences
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.network.result.ApiRequest
import app.network.result.AuthType
import app.network.result.HttpMethod
import app.profile.listeners.OAuthCredentialLookup
import com.bumptech.glide.Glide
import com.elriren.realestate.MainActivity
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.User
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import remote.RemoteRepository
import session.SessionManager
import support.NetworkClient

/**
 * Push messaging: a message is shown as a notification whose tap opens MainActivity on what it is
 * about (a posting, or an alert's new postings); the device's token is kept where the screens read
 * it ("firebase_token") and sent to the backend for a signed-in user.
 */
class REFirebaseMessagingService : FirebaseMessagingService() {

    lateinit var repository: RemoteRepository
    lateinit var sharedPreferences: SharedPreferences
    lateinit var session: SessionManager
    lateinit var settings: AnalyticsTracker

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    /** Runs on the platform's worker thread: the picture is loaded there. */
    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // the tap's intent carries the message's data as extras (postingId is MainActivity's link extra)
        val intent = Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        val id = data.hashCode()
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(R.mipmap.ic_logo_standar)
            .setContentTitle(data[TITLE])
            .setContentText(data[BODY])
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT))
        data[IMAGE]?.let { url ->
            try {
                notification.setStyle(NotificationCompat.BigPictureStyle().bigPicture(Glide.with(this).asBitmap().load(url).submit().get()))
            } catch (e: Exception) {
                settings.logEvent(ImagePushEvent(url))
            }
        }
        val manager = NotificationManagerCompat.from(this)
        manager.createNotificationChannel(NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName(getString(R.string.push_channel_name)).build())
        manager.notify(id, notification.build())
        User.badgeCount++
    }

    override fun onNewToken(token: String) {
        sharedPreferences.edit().putString("firebase_token", token).apply()
        if (session.isLoggedIn) repository.execute(ApiRequest(NetworkClient.apiBaseUrl + "notifications/token/$token",
            HttpMethod.POST, authType = AuthType.BASIC, credentialLookup = OAuthCredentialLookup))
    }

    companion object {
        private const val CHANNEL = "push"

        /** The keys of a push message's data, as the backend sends them. */
        const val TITLE = "title"
        const val BODY = "body"
        const val IMAGE = "image"
        const val TYPE = "type"
        const val ANALYTICS_LABEL = "analyticsLabel"
        const val POSTING_ID = MainActivity.EXTRA_POSTING_ID
        const val ALERT_ID = "alertId"
    }
}
