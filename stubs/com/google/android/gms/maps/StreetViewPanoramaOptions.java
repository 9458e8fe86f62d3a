// Stand-in for Google Maps' StreetViewPanoramaOptions (com.google.android.gms.maps): the app sets none.
package com.google.android.gms.maps;

public final class StreetViewPanoramaOptions {
}
