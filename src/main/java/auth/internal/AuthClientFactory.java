package auth.internal;

import android.content.Context;
import android.os.Looper;

import apicall.ConnectionCallbacks;
import apicall.ConnectionFailedListener;

public final class AuthClientFactory extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 b(Context context, Looper looper, com.google.android.gms.common.internal.b_2 googleApiClient, Object options, ConnectionCallbacks connectedCallbacks, ConnectionFailedListener failedListener) {
        // Options must be ApiKeyOptions. A non-null options object of any other type fails here
        // with a ClassCastException.
        return new FirebaseAuthClient(context, looper, googleApiClient, (ApiKeyOptions) options, connectedCallbacks, failedListener);
    }
}
