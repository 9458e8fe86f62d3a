/*
 * Acts as the client-side stub for a street view panorama fragment in another process, turning
 * each lifecycle or setup call into one binder transaction with its own code. Objects travel as
 * strong binders and bundles as parcelables. Calls with no arguments send a parcel holding only
 * what newRequest puts there. Only two calls read replies: onCreateView returns a wrapped view,
 * and onSaveInstanceState reads state back into the caller's bundle.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

import binder.ProxyBase;
import mapsbase.ParcelUtils;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class StreetViewFragmentProxy extends ProxyBase implements StreetViewFragmentDelegate {

    public StreetViewFragmentProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate", 6);
    }

    @Override
    public final void initialize(IObjectWrapper wrappedActivity, StreetViewPanoramaOptions options, Bundle extras) {
        Parcel data = newRequest();
        // Writes the activity wrapper, then the options slot, then the extras, in the sequence the
        // remote side reads them.
        ParcelUtils.writeStrongInterface(data, wrappedActivity);
        // The options are never sent; a null entry is written in their place.
        ParcelUtils.writeParcelable(data, null);
        ParcelUtils.writeParcelable(data, extras);
        transactVoid(2, data);
    }

    @Override
    public final IObjectWrapper onCreateView(IObjectWrapper layoutInflater, IObjectWrapper viewGroup, Bundle savedInstanceState) {
        Parcel data = newRequest();
        ParcelUtils.writeStrongInterface(data, layoutInflater);
        ParcelUtils.writeStrongInterface(data, viewGroup);
        ParcelUtils.writeParcelable(data, savedInstanceState);
        // The reply holds one strong binder, which is unwrapped into an IObjectWrapper; the reply
        // is recycled only after it has been read.
        Parcel reply = transactWithReply(4, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Parcel data = newRequest();
        ParcelUtils.writeParcelable(data, bundle);
        transactVoid(3, data);
    }

    @Override
    public final void onResume() {
        // Lifecycle calls carry no arguments of their own, only what newRequest writes.
        transactVoid(6, newRequest());
    }

    @Override
    public final void onStart() {
        transactVoid(5, newRequest());
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Parcel data = newRequest();
        ParcelUtils.writeParcelable(data, outState);
        Parcel reply = transactWithReply(10, data);
        // A leading int says whether a bundle follows: nonzero reads the remote state into
        // outState in place, and zero leaves outState as it was.
        if (reply.readInt() != 0) {
            outState.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void onLowMemory() {
        transactVoid(9, newRequest());
    }

    @Override
    public final void onStop() {
        transactVoid(8, newRequest());
    }

    @Override
    public final void onPause() {
        transactVoid(7, newRequest());
    }

    @Override
    public final void onDestroy() {
        transactVoid(14, newRequest());
    }

    @Override
    public final void onDestroyView() {
        transactVoid(13, newRequest());
    }

    @Override
    public final void setLoadedListener(StreetViewPanoramaCallback cb) {
        Parcel data = newRequest();
        // Sends the callback as a binder so the remote side can call back into this process.
        ParcelUtils.writeStrongInterface(data, cb);
        transactVoid(12, data);
    }
}
