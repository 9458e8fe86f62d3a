/*
 * Handles the map screen's buttons, where one action code per listener picks between clearing the
 * drawn zone, centring on the user's last location, toggling draw mode, or hiding the card view.
 * Centring checks both fine and coarse permission and requests fine permission only when neither
 * is held. When a permission is held, it disables the map's own my-location button and asks the
 * fragment for the last location. Draw mode flips the fragment's pendingUpdate flag and swaps the
 * draw button's tints.
 */
package app.listing.ui

import analytics.events.*
import android.Manifest
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat as ColorResources
import com.elriren.realestate.adondevivir.R

class MapButtonClickListener(private val fragment: MapListingsFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            FILTER_BY_MAP -> {
                fragment.fbAnalytics.logEvent(ZoneMapEvent())
                // The tapped button hides itself before the map is cleared.
                v.visibility = View.GONE
                fragment.clearMap()
            }
            GET_LAST_LOCATION -> {
                fragment.fbAnalytics.logEvent(SelectMapContentEvent("Centrar ubicacion"))
                // Either permission is enough to go ahead, and a request is made only when both
                // are missing.
                if (ColorResources.checkSelfPermission(fragment.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ColorResources.checkSelfPermission(fragment.requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The result is delivered to the fragment's onRequestPermissionsResult, tagged
                    // with LOCATION_REQUEST_CODE.
                    fragment.requestPermissions(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        LOCATION_REQUEST_CODE
                    )
                } else {
                    fragment.mMap.uiSettings.isMyLocationButtonEnabled = false
                    fragment.requestLastLocation()
                }
            }
            DRAWING_ON_MAP -> {
                fragment.fbAnalytics.logEvent(SelectMapContentEvent("Dibujar en el mapa"))
                fragment.isCleared = false
                fragment.pendingUpdate = !fragment.pendingUpdate
                fragment.binding.drawButton.apply {
                    // The clicked view's current tint decides the new one: a primary background
                    // becomes white with a primary icon, and any other background becomes primary
                    // with a white icon.
                    if (v.backgroundTintList == ColorStateList.valueOf(fragment.requireContext().getColor(R.color.newColorPrimary))) {
                        backgroundTintList = ColorStateList.valueOf(fragment.requireContext().getColor(R.color.white))
                        imageTintList = ColorStateList.valueOf(fragment.requireContext().getColor(R.color.newColorPrimary))
                    } else {
                        backgroundTintList = ColorStateList.valueOf(fragment.requireContext().getColor(R.color.newColorPrimary))
                        imageTintList = ColorStateList.valueOf(fragment.requireContext().getColor(R.color.white))
                    }
                }
            }
            else -> {
                fragment.binding.cardView.visibility = View.GONE
            }
        }
    }

    companion object {
        private const val FILTER_BY_MAP = 0
        private const val GET_LAST_LOCATION = 1
        private const val DRAWING_ON_MAP = 2
        /**
         * This shares the value 1 with GET_LAST_LOCATION but only tags the permission request.
         */
        private const val LOCATION_REQUEST_CODE = 1
    }
}
