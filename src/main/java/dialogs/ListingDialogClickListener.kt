/*
 * Handles the two buttons of a BroadSearchAlertDialog by action code. The dismiss code logs a
 * close-modal event and closes the dialog. Any other code logs a go-to-filters event, navigates
 * from the listing to the filter screen with the dialog as the source, and then dismisses.
 */
package dialogs

import android.view.View
import analytics.events.ClickModalAlertsEvent
import analytics.events.SearchFilterAction
import app.nav.FragmentUtils
import com.elriren.realestate.adondevivir.R

class ListingDialogClickListener(private val owner: BroadSearchAlertDialog, private val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            dismiss ->{
                owner.fbAnalytics.logEvent(
                    ClickModalAlertsEvent(SearchFilterAction.CERRAR_MODAL)
                )
                owner.dismiss()
            }
            else -> {
                owner.fbAnalytics.logEvent(
                    ClickModalAlertsEvent(SearchFilterAction.IR_FILTROS)
                )
                FragmentUtils.navigate(owner, R.id.action_listing_to_filter)
                owner.dismiss()
            }
        }
    }

    companion object {
        const val dismiss = 0
    }
}
