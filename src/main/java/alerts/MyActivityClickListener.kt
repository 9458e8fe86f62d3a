/*
 * Turns a fixed option index into a navigation action and navigates with the owning fragment's
 * controller on each click, so there is one listener per option button.
 */
package alerts

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.activity.ui.MyActivityFragment
import com.elriren.realestate.adondevivir.R

/**
 * The options of my activity: 0 recently viewed, 1 favourites, 2 contacted, 3 hidden, any other
 * value the alerts.
 */
class MyActivityClickListener(private val fragment: MyActivityFragment, private val option: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any index outside 0 to 3 falls through to the alerts destination; option 7, for example,
        // opens the alerts instead of failing.
        val action = when (option) {
            0 -> R.id.to_viewed_listing_fragment
            1 -> R.id.to_favorities_listing_fragment
            2 -> R.id.to_contacted_listing_fragment
            3 -> R.id.to_hidden_posting_fragment
            else -> R.id.to_alerts_fragment
        }
        // With null arguments, options and extras, the action's default arguments and options are
        // used.
        NavHostFragment.findNavController(fragment).navigate(action, null, null, null)
    }
}
