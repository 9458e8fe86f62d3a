/*
 * Routes a click on an alert-frequency dialog by its code: it either dismisses the dialog or
 * updates the alert frequency and observes the result on the dialog's view lifecycle.
 */
package dialogs

import android.view.View
import app.observers.ObserverDispatcher as ListingObserver

class DialogClickListener2(val dialogFragment: DailyAlertDialogFragment, val cod: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (cod) {
            // Code 0 only dismisses. Any other code sets the alert's frequency.
            0 -> {
                dialogFragment.dismiss()
            }
            else -> {
                // The update runs only when both the item id and the frequency arguments are
                // present. Otherwise the click does nothing.
                if (dialogFragment.arguments?.getString("CONST_ITEM_ID")!=null && dialogFragment.arguments?.getString("CONST_ALERT_FREQUENCY")!=null)
                    dialogFragment.viewModel.updateAlertFrequency(dialogFragment.arguments?.getString("CONST_ITEM_ID")!!, dialogFragment.arguments?.getString("CONST_ALERT_FREQUENCY")!!).observe(dialogFragment.viewLifecycleOwner, ListingObserver(dialogFragment))
            }
        }
    }


}
