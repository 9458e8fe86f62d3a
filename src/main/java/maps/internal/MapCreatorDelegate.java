package maps.internal;

import android.os.IInterface;

import com.google.android.gms.maps.GoogleMapOptions;

import mapsbase.DelegateHolder;
import wrapper.ObjectWrapper;

/**
 * Creates map, map view and street view panorama delegates from a wrapped fragment or activity.
 */
public interface MapCreatorDelegate extends IInterface {
    DelegateHolder getViewFactory();

    GoogleMapDelegate newGoogleMap(ObjectWrapper wrappedFragmentOrActivity, GoogleMapOptions options);

    MapViewDelegate newMapView(ObjectWrapper wrappedFragmentOrActivity);

    StreetViewFragmentDelegate newStreetViewFragment(ObjectWrapper wrappedFragmentOrActivity);

    void initialize(ObjectWrapper wrappedActivity, int testingDetails);

    MapInitializerDelegate getMapInitializer();
}
