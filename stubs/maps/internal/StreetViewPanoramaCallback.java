package maps.internal;

import android.os.IInterface;

/**
 * Stand-in for the Google Maps Street View ready callback (play-services-maps, not served).
 */
public interface StreetViewPanoramaCallback extends IInterface {
}
