/*
 * Handles the two location buttons of LocationOnboardingFragment. Type 0 opens the location search
 * screen. Any other type uses the device position: it asks for fine-location permission when that
 * is not yet granted, and otherwise reads the last known location at once.
 */
package app.auction

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.adondevivir.R

class LocationClickListener(private val fragment: LocationOnboardingFragment,
                     private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(type){
            0 -> {
                NavHostFragment.findNavController(fragment).navigate(R.id.action_global_location_fragment)
            }
            else ->{

                if (ContextCompat.checkSelfPermission(fragment.requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                    //arranca aca no contestaron permisos
                    fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_REQ_LOCATION)
                } else {

                    fragment.fetchLastLocation()
                }

            }
        }

    }
}

/**
 * Request code for the permission prompt. The private constant in LocationOnboardingFragment.kt
 * has the same value, so its result handler recognises this request.
 */
private const val PERMISSION_REQ_LOCATION = 1411
