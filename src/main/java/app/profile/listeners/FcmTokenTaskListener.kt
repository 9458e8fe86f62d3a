/*
 * Handles the outcome of a token task for the notifications screen. Predicate 0 treats the result
 * as a fetched token, stores it in the fragment's shared preferences and sends it to the server on
 * a background coroutine. Any other predicate only logs whether a deletion succeeded. Both
 * branches then clear the fragment's loading state.
 */
package app.profile.listeners

import android.util.Log
import app.nav.FragmentUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.elriren.realestate.profile.ui.NotificationsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FcmTokenTaskListener<T>(
    val fragment: NotificationsFragment,
    val predicate: Int
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        val logTag = "NotificationsFragmentToken"
        when (predicate) {
            0 -> {
                if (task.isSuccessful) {
                    // The cast expects a String or null. A null token skips the save, yet the
                    // renewal still runs and then sends nothing.
                    val token = task.result as String?

                    token?.let {
                        fragment.sharedPreferences.edit().putString("firebase_token", it).commit()
                    }
                    GlobalScope.launch(Dispatchers.IO) {
                        renewFirebaseToken(
                            token,
                            fragment
                        )
                    }
                    Log.d(logTag, "FCM token retrieved")
                } else {
                    Log.e(logTag, "Failed to retrieve FCM token")
                }
                FragmentUtils.setLoading(fragment, false)
            }
            else -> {
                if (task.isSuccessful) {
                    Log.d(logTag, "FCM token deleted")
                } else {
                    Log.e(logTag, "Failed to delete FCM token")
                }
                FragmentUtils.setLoading(fragment, false)
            }
        }
    }
}
