package auth.internal;

import android.os.IInterface;

/**
 * Stand-in for firebase-auth's callbacks interface of the auth service (firebase-auth, not served):
 * the binder that the service answers each call on.
 */
public interface AuthCallback extends IInterface {
}
