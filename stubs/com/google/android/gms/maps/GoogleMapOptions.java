// Stand-in for Google Maps' GoogleMapOptions (com.google.android.gms.maps): the app sets none.
package com.google.android.gms.maps;

public final class GoogleMapOptions {
}
