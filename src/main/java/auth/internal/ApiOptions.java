/*
 * Routes clone to copy, so each options subclass decides how it is duplicated.
 */
package auth.internal;

public abstract class ApiOptions implements com.google.android.gms.common.api.Api.ApiOptions, Cloneable {
    public abstract ApiOptions copy();

    public boolean verified;

    @Override
    public Object clone() {
        return copy();
    }
}
