package maps.internal;

import android.os.IInterface;

/**
 * Stand-in for the Google Maps map delegate, IGoogleMapDelegate (play-services-maps, not served).
 */
public interface GoogleMapDelegate extends IInterface {
}
