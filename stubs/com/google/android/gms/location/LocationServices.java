// Stand-in for Play services location's LocationServices (com.google.android.gms.location).
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    /**
     * Each call makes a new client whose last location comes from the device's own location
     * providers, not from the fused provider in Google Play services as in the library.
     */
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
