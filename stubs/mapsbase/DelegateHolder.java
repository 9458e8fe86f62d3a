package mapsbase;

import android.os.IInterface;

/**
 * Stand-in for the factory delegate that the Google Play services maps creator hands out
 * (play-services-maps, not served).
 */
public interface DelegateHolder extends IInterface {
}
