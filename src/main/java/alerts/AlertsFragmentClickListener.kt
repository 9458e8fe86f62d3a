/*
 * Handles a click on the alerts screen: type 0 triggers the activity's back press, and any other
 * type navigates to the global home destination.
 */
package alerts

import android.view.View
import app.nav.FragmentUtils.navigate
import com.elriren.realestate.activity.ui.AlertsFragment
import com.elriren.realestate.adondevivir.R

class AlertsFragmentClickListener(private val fragment: AlertsFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            0 -> fragment.requireActivity().onBackPressed()
            else -> navigate(fragment, R.id.action_global_to_home)
        }
    }
}
