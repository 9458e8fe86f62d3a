// Stand-in for Google Maps' Cap (com.google.android.gms.maps.model): the end of a polyline; this
// base one is the flat (butt) end.
package com.google.android.gms.maps.model;

public class Cap {
}
