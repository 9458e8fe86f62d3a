/*
 * Acts as the client-side stub that turns each AuthService call into one blocking binder
 * transaction. Every method builds a parcel that starts with the service's interface token. It
 * then writes its arguments in the fixed order the remote side reads them, appends the callback as
 * a binder, and passes the parcel to transactAndCheck with a method-specific transaction code. The
 * reply carries nothing beyond a possible exception. The actual outcome comes back later through
 * the callback.
 */
package auth.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import authmodel.AccountRequest;
import authmodel.PhoneVerificationRequest;
import authrequest.AuthParcelWriter;
import authrequest.CustomTokenRequest;
import authrequest.EmailLinkRequest;
import authrequest.LinkAccountRequest;
import authrequest.ProviderRequest;
import authrequest.ReauthRequest;
import authrequest.UpdateEmailRequest;
import authrequest.UpdatePasswordRequest;
import authrequest.UpdateProfileRequest;
import authrequest.VerifyCustomTokenRequest;

public final class AuthServiceProxy implements AuthService, IInterface {
    /**
     * Binder of the remote service; every transaction goes through it, and asBinder returns it.
     */
    public final IBinder binder;

    public AuthServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * The token must be written first, before any argument, so the receiving side can check that
     * the parcel is meant for this interface.
     */
    public final Parcel newRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
        return obtain;
    }

    /**
     * Takes ownership of request: both parcels are recycled in the finally block whether the call
     * succeeds or throws, so callers must not touch the request afterward.
     */
    public final void transactAndCheck(int code, Parcel request) {
        Parcel obtain = Parcel.obtain();
        try {
            try {
                // Flags 0 makes a normal two-way call that waits for the remote side to finish,
                // unlike FLAG_ONEWAY, so a reply exists to be checked.
                binder.transact(code, request, obtain, 0);
                // Rethrows any exception the service wrote into the reply, so remote failures
                // surface in the caller instead of being lost.
                obtain.readException();
            } finally {
                request.recycle();
                obtain.recycle();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw in front of it only tells the compiler that
            // this path ends.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void signInWithCustomToken(CustomTokenRequest request, AuthCallback callback) {
        // As in every request-only call below, the request parcelable is written first and the
        // callback second, matching the order the service reads them. Reordering these writes
        // would make the service misread the parcel.
        Parcel parcel = newRequestParcel();
        AuthParcelWriter.writeParcelable(parcel, request);
        AuthParcelWriter.writeStrongInterface(parcel, callback);
        // Each method has its own code, which must equal the number the service assigns to that
        // operation; two methods sharing a code would reach the same remote handler.
        transactAndCheck(101, parcel);
    }

    @Override
    public final void signInWithEmailLink(EmailLinkRequest emailLinkRequest, AuthCallback callback) {
        Parcel parcel = newRequestParcel();
        AuthParcelWriter.writeParcelable(parcel, emailLinkRequest);
        AuthParcelWriter.writeStrongInterface(parcel, callback);
        transactAndCheck(108, parcel);
    }

    @Override
    public final void verifyPhoneNumber(PhoneVerificationRequest request, AuthCallback callback) {
        Parcel parcel = newRequestParcel();
        AuthParcelWriter.writeParcelable(parcel, request);
        AuthParcelWriter.writeStrongInterface(parcel, callback);
        transactAndCheck(29, parcel);
    }

    @Override
    public final void signInWithIdpCredential(String providerId, String accessToken, String idToken, AuthCallback callback) {
        // The three strings go first and in this order, with no request object; the callback still
        // comes last.
        Parcel parcel = newRequestParcel();
        parcel.writeString(providerId);
        parcel.writeString(accessToken);
        parcel.writeString(idToken);
        AuthParcelWriter.writeStrongInterface(parcel, callback);
        transactAndCheck(11, parcel);
    }

    @Override
    public final void setAccountInfo(String apiKey, AccountRequest request, AuthCallback callback) {
        // Here the key string comes before the request object, unlike the request-only calls.
        Parcel parcel = newRequestParcel();
        parcel.writeString(apiKey);
        AuthParcelWriter.writeParcelable(parcel, request);
        AuthParcelWriter.writeStrongInterface(parcel, callback);
        transactAndCheck(24, parcel);
    }

    @Override
    public final void updateProfile(UpdateProfileRequest updateProfileRequest, AuthCallback callback) {
        Parcel parcel = newRequestParcel();
        AuthParcelWriter.writeParcelable(parcel, updateProfileRequest);
        AuthParcelWriter.writeStrongInterface(parcel, callback);
        transactAndCheck(103, parcel);
    }

    @Override
    public final void reauthenticate(ReauthRequest request, AuthCallback callback) {
        Parcel parcel = newRequestParcel();
        AuthParcelWriter.writeParcelable(parcel, request);
        AuthParcelWriter.writeStrongInterface(parcel, callback);
        transactAndCheck(129, parcel);
    }

    @Override
    public final void linkAccount(LinkAccountRequest request, AuthCallback callback) {
        Parcel parcel = newRequestParcel();
        AuthParcelWriter.writeParcelable(parcel, request);
        AuthParcelWriter.writeStrongInterface(parcel, callback);
        transactAndCheck(123, parcel);
    }

    @Override
    public final void unlinkProvider(ProviderRequest request, AuthCallback callback) {
        Parcel parcel = newRequestParcel();
        AuthParcelWriter.writeParcelable(parcel, request);
        AuthParcelWriter.writeStrongInterface(parcel, callback);
        transactAndCheck(3, parcel);
    }

    @Override
    public final void updateEmail(UpdateEmailRequest updateEmailRequest, AuthCallback callback) {
        Parcel parcel = newRequestParcel();
        AuthParcelWriter.writeParcelable(parcel, updateEmailRequest);
        AuthParcelWriter.writeStrongInterface(parcel, callback);
        transactAndCheck(124, parcel);
    }

    @Override
    public final void deleteUser(AccountRequest request, AuthCallback callback) {
        Parcel parcel = newRequestParcel();
        AuthParcelWriter.writeParcelable(parcel, request);
        AuthParcelWriter.writeStrongInterface(parcel, callback);
        transactAndCheck(23, parcel);
    }

    @Override
    public final void fetchProviders(String identifier, ProviderRequest request, AuthCallback callback) {
        // The identifier string comes first, then the request, then the callback.
        Parcel parcel = newRequestParcel();
        parcel.writeString(identifier);
        AuthParcelWriter.writeParcelable(parcel, request);
        AuthParcelWriter.writeStrongInterface(parcel, callback);
        transactAndCheck(12, parcel);
    }

    @Override
    public final void sendPasswordReset(String requestType, String username, AuthCallback callback) {
        // Sends two strings, request type and then username, with no request object.
        Parcel parcel = newRequestParcel();
        parcel.writeString(requestType);
        parcel.writeString(username);
        AuthParcelWriter.writeStrongInterface(parcel, callback);
        transactAndCheck(8, parcel);
    }

    @Override
    public final void signOut(String apiKey, AuthCallback callback) {
        // Sends only the key and the callback.
        Parcel parcel = newRequestParcel();
        parcel.writeString(apiKey);
        AuthParcelWriter.writeStrongInterface(parcel, callback);
        transactAndCheck(1, parcel);
    }

    @Override
    public final void updatePassword(UpdatePasswordRequest request, AuthCallback callback) {
        Parcel parcel = newRequestParcel();
        AuthParcelWriter.writeParcelable(parcel, request);
        AuthParcelWriter.writeStrongInterface(parcel, callback);
        transactAndCheck(111, parcel);
    }

    @Override
    public final void verifyCustomToken(VerifyCustomTokenRequest request, AuthCallback callback) {
        Parcel parcel = newRequestParcel();
        AuthParcelWriter.writeParcelable(parcel, request);
        AuthParcelWriter.writeStrongInterface(parcel, callback);
        transactAndCheck(112, parcel);
    }

    // Rethrows any throwable, checked ones such as RemoteException included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
