package maps.internal;

import android.os.IInterface;

/**
 * Stand-in for the Google Maps map view delegate, IMapViewDelegate (play-services-maps, not served).
 */
public interface MapViewDelegate extends IInterface {
}
