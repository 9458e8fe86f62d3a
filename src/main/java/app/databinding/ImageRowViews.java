package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Helper to specify the views to bind for a row layout containing a TextView label and an
 * ImageView.
 */
public final class ImageRowViews {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView image;

    public ImageRowViews(@NonNull LinearLayout root, @NonNull TextView label,
            @NonNull ImageView image) {
        this.root = root;
        this.label = label;
        this.image = image;
    }
}
