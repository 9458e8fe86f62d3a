package authmodel;

import authrequest.AuthRequest;

/** Stand-in for a firebase-auth request (firebase-auth, not served), see AuthRequest. */
public final class AccountRequest extends AuthRequest {
}
