package authrequest;

import mapsbase.ParcelUtils;

/**
 * Stand-in for firebase-auth's copy of the Google Play services parcel helpers (firebase-auth, not
 * served): the same helpers as mapsbase.ParcelUtils.
 */
public final class AuthParcelWriter extends ParcelUtils {
    private AuthParcelWriter() {}
}
