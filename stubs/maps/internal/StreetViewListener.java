package maps.internal;

import android.os.IInterface;

/**
 * Stand-in for the Google Maps Street View camera change listener (play-services-maps, not served).
 */
public interface StreetViewListener extends IInterface {
}
