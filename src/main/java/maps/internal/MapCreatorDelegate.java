/*
 * Lists the remote factory calls that create map, map view and street view fragment delegates, and
 * that initialize the library. Android objects are passed wrapped in IObjectWrapper.
 */
package maps.internal;

import android.os.IInterface;

import com.google.android.gms.maps.GoogleMapOptions;

import mapsbase.DelegateHolder;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapCreatorDelegate extends IInterface {
    DelegateHolder getViewFactory();

    GoogleMapDelegate newGoogleMap(IObjectWrapper wrappedFragmentOrActivity, GoogleMapOptions options);

    MapViewDelegate newMapView(IObjectWrapper wrappedFragmentOrActivity);

    StreetViewFragmentDelegate newStreetViewFragment(IObjectWrapper wrappedFragmentOrActivity);

    void initialize(IObjectWrapper wrappedActivity, int testingDetails);

    MapInitializerDelegate getMapInitializer();
}
