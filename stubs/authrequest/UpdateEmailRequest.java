package authrequest;

/** Stand-in for a firebase-auth request (firebase-auth, not served), see AuthRequest. */
public final class UpdateEmailRequest extends AuthRequest {
}
