package auth.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * Stand-in for firebase-auth's Google Play services client of the auth service (firebase-auth, not
 * served): a GmsClient (play-services-base) whose service, once bound, is reached through
 * AuthServiceProxy. No such service is installed here, so connecting fails.
 */
public final class FirebaseAuthClient extends GmsClient<AuthService> {
    private static final String DESCRIPTOR = "com.google.firebase.auth.api.internal.IFirebaseAuthService";

    public FirebaseAuthClient(Context context, Looper looper, ClientSettings settings, ApiKeyOptions options,
            ConnectionCallbacks connectedCallbacks, OnConnectionFailedListener failedListener) {
        super(context, looper, 0, settings, connectedCallbacks, failedListener);
    }

    @Override
    protected AuthService createServiceInterface(IBinder binder) {
        return new AuthServiceProxy(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    protected String getStartServiceAction() {
        return DESCRIPTOR;
    }
}
