package maps.internal;

import android.os.IInterface;

/**
 * Stand-in for the Google Maps initializer delegate (play-services-maps, not served).
 */
public interface MapInitializerDelegate extends IInterface {
}
