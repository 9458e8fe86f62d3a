/*
 * Declares the delegate's setup, lifecycle, state-saving and loaded-listener calls, each of which
 * may throw RemoteException.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Stand-in for the Google Maps Street View fragment delegate, IStreetViewPanoramaFragmentDelegate
 * (play-services-maps, not served): the fragment's lifecycle as the remote side sees it.
 */
public interface StreetViewFragmentDelegate extends IInterface {
    void initialize(IObjectWrapper wrappedActivity, StreetViewPanoramaOptions options, Bundle extras) throws RemoteException;

    IObjectWrapper onCreateView(IObjectWrapper layoutInflater, IObjectWrapper viewGroup, Bundle savedInstanceState) throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void setLoadedListener(StreetViewPanoramaCallback callback) throws RemoteException;
}
