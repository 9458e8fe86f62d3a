package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Google Maps UI settings delegate, IUiSettingsDelegate (play-services-maps, not
 * served): the map's gesture, compass and toolbar switches.
 */
public interface UiSettingsDelegate extends IInterface {
    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;

    void setCompassEnabled(boolean enabled) throws RemoteException;

    void setRotateGesturesEnabled(boolean enabled) throws RemoteException;

    void setMapToolbarEnabled(boolean enabled) throws RemoteException;
}
