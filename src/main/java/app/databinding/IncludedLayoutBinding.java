package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/** Holds the root of an included layout whose views are read through the root itself. */
public final class IncludedLayoutBinding {
    @NonNull
    private final View rootView;

    private IncludedLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View rootView) {
        return new IncludedLayoutBinding(rootView);
    }
}
