// Stand-in for Google Maps' StreetViewPanoramaLocation (com.google.android.gms.maps.model): where a
// street view panorama stands.
package com.google.android.gms.maps.model;

public class StreetViewPanoramaLocation {
    public final LatLng position;

    public StreetViewPanoramaLocation(LatLng position) {
        this.position = position;
    }
}
