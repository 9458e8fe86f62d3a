/*
 * Handles taps on the alert-created screen, with the kind given at construction choosing the
 * action. Kind 0 returns home without logging anything, and kind 1 logs a back-to-search
 * interaction and then returns home. Any other kind logs a see-all interaction, opens the alerts
 * screen and then dismisses the fragment.
 */
package app.listing.ui

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import analytics.events.AlertsNavigation
import analytics.events.InteractionScreenSaveAlertEvent
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.listing.ui.AlertCreateSuccessfulyFragment

class AlertCreateClickListener(
    private val fragment: AlertCreateSuccessfulyFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (this.kind) {
            // This kind reaches the same destination as kind 1 but logs no analytics event.
            0 -> {
                NavHostFragment.findNavController(fragment).navigate(R.id.home_fragment, null, null, null)
            }
            1 -> {
                fragment.fbAnalytics.logEvent(
                    InteractionScreenSaveAlertEvent(
                        AlertsNavigation.VOLVER_BUSQUEDA
                    )
                )
                NavHostFragment.findNavController(fragment).navigate(R.id.home_fragment, null, null, null)
            }
            else -> {
                fragment.fbAnalytics.logEvent(
                    InteractionScreenSaveAlertEvent(
                        AlertsNavigation.VER_TODAS
                    )
                )
                NavHostFragment.findNavController(fragment).navigate(R.id.to_alerts_fragment, null, null, null)
                fragment.dismiss()
            }
        }
    }
}
