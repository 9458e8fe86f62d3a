/*
 * Declares the auth Api typed on ApiKeyOptions, linking its name, the AuthClientFactory that
 * builds its clients, and a new ClientKey.
 */
package auth.internal;

/** Firebase Auth APIs. */
public final class FirebaseAuthApis {
        public static final com.google.android.gms.common.api.Api<ApiKeyOptions> FIREBASE_AUTH_API =
        new com.google.android.gms.common.api.Api<>(
            "InternalFirebaseAuth.FIREBASE_AUTH_API",
            new AuthClientFactory(),
            new com.google.android.gms.common.api.Api.ClientKey<>());
}
