/*
 * Takes the result of a last-location request and either puts the coordinates into the onboarding
 * filter or shows an error.
 */
package app.auction

import android.location.Location
import app.nav.FragmentUtils
import app.search.CoordinatesFilter
import com.elriren.realestate.adondevivir.R
import com.google.android.gms.tasks.OnSuccessListener

/** The device's last location becomes the filter's location; none known shows an error. */
class LastLocationListener(private val fragment: LocationOnboardingFragment) : OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) {
        // The last location is null when the device has no recent fix.
        if (location == null) {
            // The message is shown only while the fragment is attached, because getString and the
            // message both need its context.
            if (fragment.isAdded) FragmentUtils.showMessage(fragment, fragment.getString(R.string.error_retrieve_location), 1)
        } else {
            fragment.viewModel.updateSort(CoordinatesFilter(location.latitude, location.longitude))
        }
    }
}
