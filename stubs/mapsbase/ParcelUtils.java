package mapsbase;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the parcel helpers of the Google Play services clients (play-services-maps, not
 * served): a Parcelable goes as a presence flag (0 or 1) and then its fields, an interface as its
 * binder or null.
 */
public class ParcelUtils {
    public static final int CLASS_INIT = 0;

    protected ParcelUtils() {}

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
