package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Google Maps Street View panorama delegate, IStreetViewPanoramaDelegate
 * (play-services-maps, not served).
 */
public interface StreetViewPanoramaDelegate extends IInterface {
    void setCameraChangeListener(StreetViewListener listener) throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;
}
