/*
 * Acts as the client-side stub for a remote street view panorama. Each setter writes one argument
 * into a request parcel and sends it with its own code, reading no reply here. The listener
 * travels as a binder, and the position as a parcelable LatLng.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import binder.ProxyBase;
import mapsbase.ParcelUtils;

public final class StreetViewPanoramaProxy extends ProxyBase implements StreetViewPanoramaDelegate {

    public StreetViewPanoramaProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate", 6);
    }

    @Override
    public final void setCameraChangeListener(StreetViewListener listener) {
        Parcel data = newRequest();
        ParcelUtils.writeStrongInterface(data, listener);
        transactVoid(17, data);
    }

    @Override
    public final void setPosition(LatLng position) {
        Parcel data = newRequest();
        ParcelUtils.writeParcelable(data, position);
        transactVoid(12, data);
    }
}
