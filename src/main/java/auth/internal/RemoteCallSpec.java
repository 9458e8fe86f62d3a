package auth.internal;

import apicall.RemoteCall;

/** RemoteCall interface. */
public interface RemoteCallSpec<A extends com.google.android.gms.common.api.a_2.b_2, ResultT> {
    /**
     * Name that identifies the call returned by getRemoteCall.
     */
    String getName();

    RemoteCall<A, ResultT> getRemoteCall();
}
