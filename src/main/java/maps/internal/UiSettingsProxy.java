/*
 * Acts as the client-side stub for remote map UI settings. Each setter encodes its boolean as an
 * int, 1 for true and 0 for false, and sends it with a transaction code of its own. Nothing is
 * read back here.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;

import binder.ProxyBase;
import mapsbase.ParcelUtils;

public final class UiSettingsProxy extends ProxyBase implements UiSettingsDelegate {
    @Override
    public final void setZoomGesturesEnabled(boolean enabled) {
        Parcel data = newRequest();
        int classInit = ParcelUtils.CLASS_INIT;
        // The remote side reads this int as the boolean, so any change here must keep the 1/0
        // encoding.
        data.writeInt(enabled ? 1 : 0);
        transactVoid(3, data);
    }

    @Override
    public final void setCompassEnabled(boolean enabled) {
        Parcel data = newRequest();
        int classInit = ParcelUtils.CLASS_INIT;
        data.writeInt(enabled ? 1 : 0);
        transactVoid(1, data);
    }

    public UiSettingsProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 6);
    }

    @Override
    public final void setRotateGesturesEnabled(boolean enabled) {
        Parcel data = newRequest();
        int classInit = ParcelUtils.CLASS_INIT;
        data.writeInt(enabled ? 1 : 0);
        transactVoid(18, data);
    }

    @Override
    public final void setMapToolbarEnabled(boolean enabled) {
        Parcel data = newRequest();
        int classInit = ParcelUtils.CLASS_INIT;
        data.writeInt(enabled ? 1 : 0);
        // The code is this file's own choice: none of the others uses 2.
        transactVoid(2, data);
    }
}
