/*
 * Reacts to checkbox and switch toggles for two kinds of fragment, with the branch fixed by the
 * kind given at construction. Kinds 0 and 1 keep the questions fragment's submit button in step
 * with its yes and no checkbox pair. Kind 2 stores the notifications preference, turns on loading
 * and logs an analytics event. It then requests or deletes the messaging token.
 */
package dialogs

import android.widget.CompoundButton
import app.profile.listeners.FcmTokenTaskListener
import com.google.firebase.messaging.FirebaseMessaging
import com.elriren.realestate.profile.ui.NotificationsFragment
import app.nav.FragmentUtils
import analytics.events.NotificationSwitchEvent

/**
 * onCheckedChanged casts target according to kind, so each kind must be paired with the matching
 * target type; the NotificationsFragment constructor always supplies kind 2.
 */
class CheckedChangeListener private constructor(target: Any, kind: Int) : CompoundButton.OnCheckedChangeListener {
  val kind: Int
  val target: Any
  constructor(target: QuestionsStateFragment, kind: Int) : this(target as Any, kind)
  constructor(target: NotificationsFragment) : this(target, 2)

  override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    when (kind) {
      // When checked, submit is enabled only if yesCheckBox is not also checked; for example,
      // checked while yes is checked gives false. Unchecking always enables submit.
      0 -> {
        (target as QuestionsStateFragment).`setSubmitEnabled`(if (isChecked) !target.binding.`yesCheckBox`.`isChecked` else true)
      }
      1 -> {
        (target as QuestionsStateFragment).`setSubmitEnabled`(if (isChecked) !target.binding.`noCheckBox`.`isChecked` else true)
      }
      else -> {
        (target as NotificationsFragment).sharedPreferences
            .edit()
            .`putBoolean`("enable_notifications", isChecked)
            .`apply`()
        // The preference is saved before any token task starts, so the stored choice does not
        // depend on how the task ends.
        `FragmentUtils`.setLoading(target, true)
        if (isChecked) {
          target.fbAnalytics.`logEvent`(
              NotificationSwitchEvent(
              "Notificaciones",
              "Notificaciones en la App",
              "on"
          ))
          // The same listener class handles both token tasks, built with 0 here and with 1 for
          // deletion.
          FirebaseMessaging.`getInstance`().token.`addOnCompleteListener`(FcmTokenTaskListener(target, 0))
        } else {
          target.fbAnalytics.`logEvent`(
              NotificationSwitchEvent(
              "Notificaciones",
              "Notificaciones en la App",
              "off"
          ))
          `FirebaseMessaging`.getInstance().deleteToken().addOnCompleteListener(FcmTokenTaskListener(target, 1))
        }
      }
    }
  }

  init {
    this.target = target
    this.kind = kind
  }
}
