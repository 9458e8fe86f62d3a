package authrequest;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the requests that firebase-auth sends its auth service (firebase-auth, not served):
 * nothing in the app fills one, so a request carries no fields.
 */
public abstract class AuthRequest implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
