package auth.internal;

import android.content.Context;

import apicall.ClientExceptionMapper;

/** API client for the given API and options. */
public final class ApiClientWrapper<O extends com.google.android.gms.common.api.a_2.d_2>
        extends com.google.android.gms.common.api.b_2<O> {
    /**
     * Adds nothing to the base client. The constructor passes the context, API, options and
     * exception mapper straight through.
     */
    public ApiClientWrapper(Context context, com.google.android.gms.common.api.a_2<O> api, O options, ClientExceptionMapper exceptionMapper) {
        super(context, api, options, exceptionMapper);
    }
}
