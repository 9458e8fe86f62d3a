// Stand-in for Google Maps' Projection (com.google.android.gms.maps): turns screen pixels of the map
// view into places and back, in the Web Mercator projection the maps use (a world 256 dp wide at
// zoom 0, doubling with each zoom level, centred on the camera's target).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final double worldSize;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        worldSize = worldSize(camera.zoom, density);
    }

    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2.0, zoom);
    }

    /** The place's x in the world, from 0 at longitude -180 to 1 at 180. */
    static double worldX(LatLng place) {
        return (place.longitude + 180.0) / 360.0;
    }

    /** The place's y in the world, from 0 at the top (north) to 1 at the bottom. */
    static double worldY(LatLng place) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(place.latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng fromWorld(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360.0 - 180.0);
    }

    public LatLng fromScreenLocation(Point point) {
        return fromWorld(worldX(camera.target) + (point.x - width / 2.0) / worldSize,
                worldY(camera.target) + (point.y - height / 2.0) / worldSize);
    }

    public Point toScreenLocation(LatLng location) {
        return new Point(
                (int) Math.round(width / 2.0 + (worldX(location) - worldX(camera.target)) * worldSize),
                (int) Math.round(height / 2.0 + (worldY(location) - worldY(camera.target)) * worldSize));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
