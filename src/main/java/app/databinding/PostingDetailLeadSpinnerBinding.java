/*
 * Holds a spinner container inside a LinearLayout root. The static bind finds it by id and getRoot
 * returns the root it was given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.elriren.realestate.adondevivir.R;

public final class PostingDetailLeadSpinnerBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llRegionsSpinner;

    private PostingDetailLeadSpinnerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRegionsSpinner) {
        this.rootView = rootView;
        this.llRegionsSpinner = llRegionsSpinner;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostingDetailLeadSpinnerBinding bind(@NonNull View rootView) {
        // Searches the root's whole subtree. If ll_regions_spinner is absent the field is null,
        // and a root that isn't a LinearLayout fails the cast.
        LinearLayout llRegionsSpinner = rootView.findViewById(R.id.ll_regions_spinner);
        return new PostingDetailLeadSpinnerBinding((LinearLayout) rootView, llRegionsSpinner);
    }
}
