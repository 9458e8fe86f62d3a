/*
 * Builds the auth client for the API. The untyped options are cast to ApiKeyOptions, so passing
 * any other options type fails with ClassCastException. The context, looper, client settings and
 * both listeners pass through unchanged.
 */
package auth.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class AuthClientFactory extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings googleApiClient, Object options, ConnectionCallbacks connectedCallbacks, OnConnectionFailedListener failedListener) {
        return new FirebaseAuthClient(context, looper, googleApiClient, (ApiKeyOptions) options, connectedCallbacks, failedListener);
    }
}
