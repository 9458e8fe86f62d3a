/*
 * Plain holder for a full-screen slide's views: the constructor stores the root ConstraintLayout,
 * an empty-state image and a zoomable PhotoView, and getRoot returns the stored root. No view
 * lookup or rebinding happens here.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;

public final class FragmentFullScreenSlideBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgEmpty;
    @NonNull
    public final PhotoView photoView;

    public FragmentFullScreenSlideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgEmpty, @NonNull PhotoView photoView) {
        this.rootView = rootView;
        this.imgEmpty = imgEmpty;
        this.photoView = photoView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
