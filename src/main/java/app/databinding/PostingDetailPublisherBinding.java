/*
 * Holds the views of a publisher panel under a LinearLayout root: logo and badge images, the
 * advertiser name, price, posting id, date, address, a disclaimer and a share button. The static
 * bind finds each view by id and passes them to the private constructor, which stores them.
 * setLogo is the one behaviour added beyond lookups; it hands the logo view and a URL to a loader
 * in app.nav. getRoot returns the root given to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.nav.ViewUtilsKtKt;
import com.elriren.realestate.adondevivir.R;

public final class PostingDetailPublisherBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final ImageView imgAdvertiserBadge;
    @NonNull
    public final ImageView imgAnunciantePremier;
    @NonNull
    public final ImageView imgTagPremier;
    @NonNull
    public final TextView txtPostingAdvertiser;
    @NonNull
    public final TextView topAdvertiserPrice;
    /**
     * A ConstraintLayout nested inside the LinearLayout root; its children are laid out by its own
     * constraints, not by the root's orientation.
     */
    @NonNull
    public final ConstraintLayout containerData;
    @NonNull
    public final TextView postingId;
    @NonNull
    public final TextView txtPublicationDate;
    @NonNull
    public final TextView txtLocationAddress;
    @NonNull
    public final TextView postDisclaimerInfo;
    @NonNull
    public final Button btnShare;

    private PostingDetailPublisherBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo, @NonNull ImageView imgAdvertiserBadge, @NonNull ImageView imgAnunciantePremier, @NonNull ImageView imgTagPremier, @NonNull TextView txtPostingAdvertiser, @NonNull TextView topAdvertiserPrice, @NonNull ConstraintLayout containerData, @NonNull TextView postingId, @NonNull TextView txtPublicationDate, @NonNull TextView txtLocationAddress, @NonNull TextView postDisclaimerInfo, @NonNull Button btnShare) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.imgAdvertiserBadge = imgAdvertiserBadge;
        this.imgAnunciantePremier = imgAnunciantePremier;
        this.imgTagPremier = imgTagPremier;
        this.txtPostingAdvertiser = txtPostingAdvertiser;
        this.topAdvertiserPrice = topAdvertiserPrice;
        this.containerData = containerData;
        this.postingId = postingId;
        this.txtPublicationDate = txtPublicationDate;
        this.txtLocationAddress = txtLocationAddress;
        this.postDisclaimerInfo = postDisclaimerInfo;
        this.btnShare = btnShare;
    }

    /** Shows the publisher's logo, or the standard one when there is none. */
    public void setLogo(@Nullable String logoUrl) {
        // Delegates entirely to ViewUtilsKtKt.loadLogo; this binding keeps no copy of the URL, so
        // each call starts a new load on the same view.
        ViewUtilsKtKt.loadLogo(imgLogo, logoUrl);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout, or the final cast throws ClassCastException. findViewById
     * searches the root and all its descendants, and any id it doesn't find leaves that field null
     * without a check.
     */
    @NonNull
    public static PostingDetailPublisherBinding bind(@NonNull View rootView) {
        ImageView imgLogo = rootView.findViewById(R.id.img_logo);
        ImageView imgAdvertiserBadge = rootView.findViewById(R.id.img_advertiser_badge);
        ImageView imgAnunciantePremier = rootView.findViewById(R.id.img_anunciante_premier);
        ImageView imgTagPremier = rootView.findViewById(R.id.img_tag_premier);
        TextView txtPostingAdvertiser = rootView.findViewById(R.id.txt_posting_advertiser);
        TextView topAdvertiserPrice = rootView.findViewById(R.id.top_advertiser_price);
        ConstraintLayout containerData = rootView.findViewById(R.id.container_data);
        TextView postingId = rootView.findViewById(R.id.posting_id);
        TextView txtPublicationDate = rootView.findViewById(R.id.txt_publication_date);
        TextView txtLocationAddress = rootView.findViewById(R.id.txt_location_address);
        // The field name differs from its id: postDisclaimerInfo is looked up by txt_disclaimer,
        // so a renamed id must be changed on this line.
        TextView postDisclaimerInfo = rootView.findViewById(R.id.txt_disclaimer);
        Button btnShare = rootView.findViewById(R.id.btn_share);
        return new PostingDetailPublisherBinding((LinearLayout) rootView, imgLogo, imgAdvertiserBadge, imgAnunciantePremier, imgTagPremier, txtPostingAdvertiser, topAdvertiserPrice, containerData, postingId, txtPublicationDate, txtLocationAddress, postDisclaimerInfo, btnShare);
    }
}
