/*
 * Holds direct references to the views of a layout whose root is a LinearLayout: a back image
 * button, a title, a call-to-action button and a link text. It has no data-binding machinery. bind
 * looks each view up once by id under the given root, and getRoot returns that root so a caller
 * can attach it to a window or dialog.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elriren.realestate.adondevivir.R;

public final class AlertSuccessBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton igbBack;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final Button postLeadCta;
    @NonNull
    public final TextView linkAlert;

    private AlertSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageButton igbBack, @NonNull TextView txtTitle, @NonNull Button postLeadCta, @NonNull TextView linkAlert) {
        this.rootView = rootView;
        this.igbBack = igbBack;
        this.txtTitle = txtTitle;
        this.postLeadCta = postLeadCta;
        this.linkAlert = linkAlert;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertSuccessBinding bind(@NonNull View rootView) {
        ImageButton igbBack = rootView.findViewById(R.id.igb_back);
        TextView txtTitle = rootView.findViewById(R.id.txt_title);
        Button postLeadCta = rootView.findViewById(R.id.post_lead_cta);
        TextView linkAlert = rootView.findViewById(R.id.link_alert);
        // The cast throws ClassCastException when the view passed to bind is not a LinearLayout.
        return new AlertSuccessBinding((LinearLayout) rootView, igbBack, txtTitle, postLeadCta, linkAlert);
    }
}
