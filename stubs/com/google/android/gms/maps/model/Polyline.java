// Stand-in for Google Maps' Polyline (com.google.android.gms.maps.model): a line on a GoogleMap.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Copies its options' points and style once: unlike the library's Polyline it has no setters, so
 * changing a line means removing it and adding a new one.
 */
public final class Polyline {
    private final Consumer<Polyline> onRemove;
    private final List<LatLng> points;
    private final int color;
    private final float width;
    private final int jointType;
    private final Cap startCap;
    private final Cap endCap;

    /** Made by GoogleMap.addPolyline; onRemove takes it off the map. */
    public Polyline(PolylineOptions options, Consumer<Polyline> onRemove) {
        this.onRemove = onRemove;
        points = new ArrayList<>(options.points);
        color = options.color;
        width = options.width;
        jointType = options.jointType;
        startCap = options.startCap;
        endCap = options.endCap;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public int getJointType() {
        return jointType;
    }

    public Cap getStartCap() {
        return startCap;
    }

    public Cap getEndCap() {
        return endCap;
    }

    public void remove() {
        onRemove.accept(this);
    }
}
