/*
 * Pairs a name with the RemoteCall that runs on client A to yield ResultT.
 */
package auth.internal;

import com.google.android.gms.common.api.internal.RemoteCall;

/** RemoteCall interface. */
public interface RemoteCallSpec<A extends com.google.android.gms.common.api.Api.AnyClient, ResultT> {
    String getName();

    RemoteCall<A, ResultT> getRemoteCall();
}
