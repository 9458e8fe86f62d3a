/*
 * Holds the required API key that serves as options for the auth API, and rejects a null or empty
 * key when constructed. A copy is rebuilt from the key alone, so its inherited verified flag
 * starts at false. Equality and hashing look only at the key.
 */
package auth.internal;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;

/** Options holding an API key. */
public final class ApiKeyOptions extends ApiOptions {
    public final String apiKey;

    /**
     * copy delegates to this method, and this method never calls copy back, so the inherited
     * clone-to-copy path ends here without looping.
     */
    @Override
    public final Object clone() {
        String str = this.apiKey;
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str);
        return new ApiKeyOptions(str, null);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ApiKeyOptions)) {
            return false;
        } else {
            ApiKeyOptions apiKeyOptions = (ApiKeyOptions) obj;
            return Objects.equal(this.apiKey, apiKeyOptions.apiKey);
        }
    }

    @Override
    public final ApiOptions copy() {
        return (ApiKeyOptions) clone();
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[] {this.apiKey});
    }

    public ApiKeyOptions(String str, AuthClientFactory factory) {
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str, "A valid API key must be provided");
        this.apiKey = str;
    }
}
