/*
 * Dispatches taps on the profile menu by predicate. Predicates 0 to 2 each log a MenuMiCuentaEvent
 * for their section (data, change password, notifications) and then navigate to the matching
 * destination. Predicate 3 opens the log-out dialog, and any other value goes to the login start
 * destination without logging.
 */
package app.profile.listeners

import android.view.View
import analytics.events.MenuMicuenta as MenuMiCuentaEvent
import analytics.events.SettingsSection
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.profile.ui.MyProfileFragment
import dialogs.LogOutDialog

class MyProfileClickListener constructor(
        val fragment: MyProfileFragment,
        val predicate: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (predicate) {
            0 -> {
                fragment.fbAnalytics.logEvent(MenuMiCuentaEvent(SettingsSection.DATA))
                // With null arguments, options and extras, navigation uses only what the action
                // itself defines.
                NavHostFragment.findNavController(fragment).navigate(R.id.action_my_profile_to_personal_data, null, null, null)
            }
            1 -> {
                fragment.fbAnalytics.logEvent(MenuMiCuentaEvent(SettingsSection.CHANGE_PASSWORD))
                NavHostFragment.findNavController(fragment).navigate(R.id.action_my_profile_to_change_password, null, null, null)
            }
            2 -> {
                fragment.fbAnalytics.logEvent(MenuMiCuentaEvent(SettingsSection.NOTIFICATIONS))
                NavHostFragment.findNavController(fragment).navigate(R.id.action_my_profile_to_notifications, null, null, null)
            }
            3 -> {
                // The dialog is shown only when the fragment manager is non-null. Otherwise the
                // click does nothing.
                fragment.fragmentManager?.let {

                    // The tag names the dialog within the fragment manager, so it can later be
                    // looked up by that string.
                    LogOutDialog().show(it, "RELogOutUserDialogFragment")
                }
            }
            else -> NavHostFragment.findNavController(fragment).navigate(R.id.start_login, null, null, null)
        }
    }

}
