/*
 * Lists the operations of a binder-backed auth service. Every method returns nothing and takes an
 * AuthCallback last, so results and errors reach the caller through that callback rather than
 * through a return value. Newer operations take a single request object. Several deprecated ones
 * take loose strings, such as an API key or a provider id, beside the request or in place of it.
 * AuthServiceProxy implements this interface on the client side by sending each call across the
 * binder.
 */
package auth.internal;

import android.os.IInterface;

import authmodel.AccountRequest;
import authmodel.PhoneVerificationRequest;
import authrequest.CustomTokenRequest;
import authrequest.EmailLinkRequest;
import authrequest.LinkAccountRequest;
import authrequest.ProviderRequest;
import authrequest.ReauthRequest;
import authrequest.UpdateEmailRequest;
import authrequest.UpdatePasswordRequest;
import authrequest.UpdateProfileRequest;
import authrequest.VerifyCustomTokenRequest;

public interface AuthService extends IInterface {
    @Deprecated
    void deleteUser(AccountRequest request, AuthCallback callback);

    void updateEmail(UpdateEmailRequest request, AuthCallback callback);

    @Deprecated
    void unlinkProvider(ProviderRequest request, AuthCallback callback);

    void linkAccount(LinkAccountRequest request, AuthCallback callback);

    void reauthenticate(ReauthRequest request, AuthCallback callback);

    void updateProfile(UpdateProfileRequest request, AuthCallback callback);

    @Deprecated
    void fetchProviders(String apiKey, ProviderRequest request, AuthCallback callback);

    @Deprecated
    void sendPasswordReset(String requestType, String username, AuthCallback callback);

    /**
     * Takes only a key and the callback, with no request object.
     */
    @Deprecated
    void signOut(String apiKey, AuthCallback callback);

    @Deprecated
    void signInWithIdpCredential(String providerId, String accessToken, String idToken, AuthCallback callback);

    @Deprecated
    void setAccountInfo(String apiKey, AccountRequest request, AuthCallback callback);

    void signInWithCustomToken(CustomTokenRequest request, AuthCallback callback);

    void signInWithEmailLink(EmailLinkRequest request, AuthCallback callback);

    @Deprecated
    void verifyPhoneNumber(PhoneVerificationRequest request, AuthCallback callback);

    void updatePassword(UpdatePasswordRequest request, AuthCallback callback);

    void verifyCustomToken(VerifyCustomTokenRequest request, AuthCallback callback);
}
