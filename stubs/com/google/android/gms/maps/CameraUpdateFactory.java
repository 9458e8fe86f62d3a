// Stand-in for Google Maps' CameraUpdateFactory (com.google.android.gms.maps).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((from, width, height, density) -> new CameraPosition(latLng, from.zoom));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((from, width, height, density) -> new CameraPosition(latLng, zoom));
    }

    /** Centres the bounds and takes the largest zoom that shows them inside the padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((from, width, height, density) -> {
            double left = Projection.worldX(bounds.southwest);
            double right = Projection.worldX(bounds.northeast);
            if (right < left) {
                right += 1.0; // the bounds cross longitude 180
            }
            double top = Projection.worldY(bounds.northeast);
            double bottom = Projection.worldY(bounds.southwest);
            LatLng centre = Projection.fromWorld((left + right) / 2, (top + bottom) / 2);
            int innerWidth = width - 2 * padding;
            int innerHeight = height - 2 * padding;
            // A map not laid out yet, or padding wider than the map, keeps the old zoom here; the
            // real update fails on a map of size 0.
            if (innerWidth <= 0 || innerHeight <= 0) {
                return new CameraPosition(centre, from.zoom);
            }
            double scale = Math.min(innerWidth / Math.max(right - left, 1e-12),
                    innerHeight / Math.max(bottom - top, 1e-12)) / Projection.worldSize(0f, density);
            return new CameraPosition(centre, (float) (Math.log(scale) / Math.log(2.0)));
        });
    }
}
