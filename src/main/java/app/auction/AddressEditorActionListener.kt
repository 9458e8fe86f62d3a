/*
 * Handles the keyboard's editor action on the address field of AddressLocationFragment: the typed
 * text goes to the view model as an AddressFilter, and the location screen is popped off the
 * navigation back stack.
 */
package app.auction

import android.view.KeyEvent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.search.AddressFilter
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.onboarding.ui.AddressLocationFragment

class AddressEditorActionListener(val fragment: AddressLocationFragment) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        var isHandled = false
        // Only action id 6 is consumed; any other id returns false, so the default handling still
        // runs.
        if (actionId == 6) {
            fragment.viewModel.updateSort(AddressFilter(v.text.toString()))
            NavHostFragment.findNavController(fragment)
                .popBackStack(R.id.location_fragment, true)
            isHandled = true
        }
        return isHandled
    }
}
