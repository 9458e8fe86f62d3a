// Stand-in for Google Maps' RoundCap (com.google.android.gms.maps.model): a rounded polyline end.
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {
}
