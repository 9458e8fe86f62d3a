// Stand-in for Google Maps' SupportStreetViewPanoramaFragment (com.google.android.gms.maps): a blank
// view with one StreetViewPanorama, handed to the callbacks on the main thread once the view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportStreetViewPanoramaFragment extends Fragment {
    private final StreetViewPanorama panorama = new StreetViewPanorama();
    private final List<OnStreetViewPanoramaReadyCallback> waiting = new ArrayList<>();
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A blank layout here, unlike Google Maps, whose fragment shows the panorama's imagery.
        view = new FrameLayout(inflater.getContext());
        for (OnStreetViewPanoramaReadyCallback callback : waiting) {
            getStreetViewPanoramaAsync(callback);
        }
        waiting.clear();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        view = null;
    }

    public void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
        if (view != null) {
            view.post(() -> callback.onStreetViewPanoramaReady(panorama));
        } else {
            waiting.add(callback);
        }
    }
}
