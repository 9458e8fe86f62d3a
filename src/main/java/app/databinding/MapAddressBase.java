/*
 * Holds the map view and the two address text views passed in by MapAddress as public final
 * fields. The first TextView argument becomes addressTitleText (slot 1) and the second becomes
 * addressText (slot 2).
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class MapAddressBase extends ViewDataBinding {
    public static final int initialState = 0;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final TextView addressTitleText;
    @NonNull
    public final TextView addressText;
    public MapAddressBase(Object obj, View view, int i, MapView mapView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.mapView = mapView;
        this.addressTitleText = textView;
        this.addressText = textView2;
    }
}
