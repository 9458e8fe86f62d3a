/*
 * Forwards context, API, options and exception mapper unchanged to GoogleApi, giving a concrete
 * client class for any options type while adding no behavior of its own.
 */
package auth.internal;

import android.content.Context;

import com.google.android.gms.common.api.internal.StatusExceptionMapper;

/** API client for the given API and options. */
public final class ApiClientWrapper<O extends com.google.android.gms.common.api.Api.ApiOptions>
        extends com.google.android.gms.common.api.GoogleApi<O> {
    public ApiClientWrapper(Context context, com.google.android.gms.common.api.Api<O> api, O options, StatusExceptionMapper exceptionMapper) {
        super(context, api, options, exceptionMapper);
    }
}
