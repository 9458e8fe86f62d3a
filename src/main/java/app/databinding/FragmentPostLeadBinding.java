/*
 * Plain view holder for a layout whose root is a LinearLayout. The static bind looks up five child
 * views by id, and the private constructor stores them with the root. Unlike the data-binding
 * classes here, it keeps no dirty flags and never rebinds; callers set the views themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elriren.realestate.adondevivir.R;

public final class FragmentPostLeadBinding {
    /**
     * Kept private and exposed through getRoot, so callers get the root typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton igbBack;
    @NonNull
    public final ImageView publisherImg;
    @NonNull
    public final TextView publisherName;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final Button postLeadCta;

    private FragmentPostLeadBinding(@NonNull LinearLayout rootView, @NonNull ImageButton igbBack, @NonNull ImageView publisherImg, @NonNull TextView publisherName, @NonNull TextView txtTitle, @NonNull Button postLeadCta) {
        this.rootView = rootView;
        this.igbBack = igbBack;
        this.publisherImg = publisherImg;
        this.publisherName = publisherName;
        this.txtTitle = txtTitle;
        this.postLeadCta = postLeadCta;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup searches rootView and its descendants; an id absent from the tree gives null for
     * that field.
     */
    @NonNull
    public static FragmentPostLeadBinding bind(@NonNull View rootView) {
        ImageButton igbBack = rootView.findViewById(R.id.igb_back);
        ImageView publisherImg = rootView.findViewById(R.id.publisher_img);
        TextView publisherName = rootView.findViewById(R.id.publisher_name);
        TextView txtTitle = rootView.findViewById(R.id.txt_title);
        Button postLeadCta = rootView.findViewById(R.id.post_lead_cta);
        // The cast requires the passed view to be a LinearLayout; any other root throws
        // ClassCastException.
        return new FragmentPostLeadBinding((LinearLayout) rootView, igbBack, publisherImg, publisherName, txtTitle, postLeadCta);
    }
}
