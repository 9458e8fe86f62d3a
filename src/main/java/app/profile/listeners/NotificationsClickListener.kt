/*
 * Handles taps on the notifications screen. A save request gets the switch state and the
 * repository's executors, and its result goes to a NotificationsObserver with predicate 1. That
 * observer only passes each resource to the fragment's resource handling.
 */
package app.profile.listeners

import android.view.View
import analytics.events.NotificationSwitchEvent
import com.elriren.realestate.profile.ui.NotificationsFragment
import repository.NotificationSettingsUseCase

/**
 * Predicate 0 goes back. Any other value saves the e-mail recommendation setting from its switch and
 * logs it.
 */
class NotificationsClickListener constructor(
        val fragment: NotificationsFragment,
        val predicate: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (predicate) {
            0 -> fragment.requireActivity().onBackPressed()
            else -> {
                val repository = fragment.viewModel.repository
                // Observing with viewLifecycleOwner removes the observer when the view is
                // destroyed, so later results never reach the fragment.
                NotificationSettingsUseCase(
                        repository,
                        fragment.binding.ivSetting.isChecked,
                        repository.appExecutors
                ).result.observe(
                        fragment.viewLifecycleOwner,
                        NotificationsObserver(
                                fragment,
                                1
                        )
                )

                // The switch is read again after the request starts, on the same thread, so the
                // logged on or off matches the value sent.
                if (fragment.binding.ivSetting.isChecked) {
                    fragment.fbAnalytics.logEvent(
                        NotificationSwitchEvent(
                            "Notificaciones",
                            "Recomendaciones por e-mail",
                            "on"
                        )
                    )
                } else {
                    fragment.fbAnalytics.logEvent(
                        NotificationSwitchEvent(
                            "Notificaciones",
                            "Recomendaciones por e-mail",
                            "off"
                        )
                    )
                }
            }
        }
    }
}
