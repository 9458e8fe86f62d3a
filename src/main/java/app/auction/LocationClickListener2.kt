/*
 * Routes the clicks of LocationFragment by kind. 0 to 3 open the draw, multiple, address and
 * suggested location screens, 4 goes back, and any other value starts the current-location lookup.
 * Navigation passes no arguments, options or extras.
 */
package app.auction

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.onboarding.ui.LocationFragment

class LocationClickListener2(private val fragment: LocationFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_location_to_draw_location, null, null,
                    null
                )
            }

            1 -> {
                NavHostFragment.findNavController(fragment).navigate(R.id.action_location_to_multiple_location, null, null, null)
            }

            2 -> {
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_location_to_address_location,
                    null, null, null
                )
            }

            3 -> {
                NavHostFragment.findNavController(fragment).navigate(R.id.action_location_to_suggested_location, null, null, null)
            }

            4 -> {
                // This goes back through the activity's back handling, not the nav controller.
                fragment.requireActivity().onBackPressed()
            }

            else -> {
                // The lookup needs fine location permission. Without it, only the request is made
                // and fetchLocation is not called here, since the answer comes later through the
                // fragment's permission result callback with this request code. With it, the
                // location is fetched at once.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    // 1411 is the request code for the location permission
                    fragment.requestPermissions(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        1411
                    )
                } else {
                    fragment.fetchLocation()
                }
            }
        }

    }
}
