/*
 * Holds direct references to the views of a property list item whose root is a LinearLayout, so a
 * list adapter can fill the card without repeated lookups. The static bind finds each child by id
 * under the given root, wraps three included sub-layouts with their own binding classes, and
 * passes everything to the private constructor, which only stores the references. getRoot returns
 * the root that bind received. Each bind call repeats every lookup, so keeping the returned object
 * per created view avoids doing that work again on each refill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.adondevivir.R;

public final class ListItemPropertyBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CardView cvPosting;
    @NonNull
    public final LinearLayout constraintLayout;
    /**
     * The RecyclerView is only referenced here; its adapter and layout manager are not set by this
     * class and must come from the caller.
     */
    @NonNull
    public final RecyclerView gallery;
    @NonNull
    public final ImageView img;
    @NonNull
    public final ImageView imgChevronLeft;
    @NonNull
    public final ImageView imgChevronRight;
    @NonNull
    public final ImageView imgComponent360;
    @NonNull
    public final ImageView imgComponentVideo;
    @NonNull
    public final ImageButton btnLike;
    @NonNull
    public final ImageView favoriteIcon;
    @NonNull
    public final ImageButton btnDiscard;
    @NonNull
    public final TextView txtPostingType;
    @NonNull
    public final TextView txtStatusContact;
    @NonNull
    public final TextView txtPostingDevelopment;
    @NonNull
    public final TextView txtPostingDevelopment1;
    @NonNull
    public final TextView txtPostingReservado;
    /**
     * Bindings of included sub-layouts; the views inside those includes are reached through these
     * objects, not through fields of this class.
     */
    @NonNull
    public final DetailsPostingBasicBinding detailsPostingBasic;
    @NonNull
    public final DetailsPostingDevelopmentBinding detailsPostingDevelopment;
    @NonNull
    public final ContactBarListingBinding contactBar;

    /**
     * Private, so instances are made only through bind. It stores each argument as given and
     * checks none of them.
     */
    private ListItemPropertyBinding(@NonNull LinearLayout rootView, @NonNull CardView cvPosting, @NonNull LinearLayout constraintLayout, @NonNull RecyclerView gallery, @NonNull ImageView img, @NonNull ImageView imgChevronLeft, @NonNull ImageView imgChevronRight, @NonNull ImageView imgComponent360, @NonNull ImageView imgComponentVideo, @NonNull ImageButton btnLike, @NonNull ImageView favoriteIcon, @NonNull ImageButton btnDiscard, @NonNull TextView txtPostingType, @NonNull TextView txtStatusContact, @NonNull TextView txtPostingDevelopment, @NonNull TextView txtPostingDevelopment1, @NonNull TextView txtPostingReservado, @NonNull DetailsPostingBasicBinding detailsPostingBasic, @NonNull DetailsPostingDevelopmentBinding detailsPostingDevelopment, @NonNull ContactBarListingBinding contactBar) {
        this.rootView = rootView;
        this.cvPosting = cvPosting;
        this.constraintLayout = constraintLayout;
        this.gallery = gallery;
        this.img = img;
        this.imgChevronLeft = imgChevronLeft;
        this.imgChevronRight = imgChevronRight;
        this.imgComponent360 = imgComponent360;
        this.imgComponentVideo = imgComponentVideo;
        this.btnLike = btnLike;
        this.favoriteIcon = favoriteIcon;
        this.btnDiscard = btnDiscard;
        this.txtPostingType = txtPostingType;
        this.txtStatusContact = txtStatusContact;
        this.txtPostingDevelopment = txtPostingDevelopment;
        this.txtPostingDevelopment1 = txtPostingDevelopment1;
        this.txtPostingReservado = txtPostingReservado;
        this.detailsPostingBasic = detailsPostingBasic;
        this.detailsPostingDevelopment = detailsPostingDevelopment;
        this.contactBar = contactBar;
    }

    /**
     * Returns the LinearLayout that bind received, the view under which every other field was
     * looked up.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the binding from an already inflated view. The root must be a LinearLayout, or the
     * cast in the last step throws ClassCastException. findViewById searches the root and all its
     * descendants and returns null for an id it doesn't find. That null is stored as given, so a
     * layout lacking one of these ids leaves that field null despite its annotation.
     */
    @NonNull
    public static ListItemPropertyBinding bind(@NonNull View rootView) {
        CardView cvPosting = rootView.findViewById(R.id.cv_posting);
        LinearLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
        RecyclerView gallery = rootView.findViewById(R.id.gallery);
        ImageView img = rootView.findViewById(R.id.img);
        ImageView imgChevronLeft = rootView.findViewById(R.id.img_chevron_left);
        ImageView imgChevronRight = rootView.findViewById(R.id.img_chevron_right);
        ImageView imgComponent360 = rootView.findViewById(R.id.img_component_360);
        ImageView imgComponentVideo = rootView.findViewById(R.id.img_component_video);
        ImageButton btnLike = rootView.findViewById(R.id.btn_like);
        ImageView favoriteIcon = rootView.findViewById(R.id.favorite_icon);
        ImageButton btnDiscard = rootView.findViewById(R.id.btnDiscard);
        TextView txtPostingType = rootView.findViewById(R.id.txt_posting_type);
        TextView txtStatusContact = rootView.findViewById(R.id.txt_status_contact);
        TextView txtPostingDevelopment = rootView.findViewById(R.id.txt_posting_development);
        TextView txtPostingDevelopment1 = rootView.findViewById(R.id.txt_posting_development1);
        TextView txtPostingReservado = rootView.findViewById(R.id.txt_posting_reservado);
        // Each include is found by the id set on its include tag and then handed to its own
        // binding class, so that nested binding looks only at views inside that include. What
        // those bind methods do with a null view depends on their own code.
        DetailsPostingBasicBinding detailsPostingBasic = DetailsPostingBasicBinding.bind(rootView.findViewById(R.id.details_posting_basic));
        DetailsPostingDevelopmentBinding detailsPostingDevelopment = DetailsPostingDevelopmentBinding.bind(rootView.findViewById(R.id.details_posting_development));
        ContactBarListingBinding contactBar = ContactBarListingBinding.bind(rootView.findViewById(R.id.contact_bar));
        // The root cast comes last, so every lookup has already run before a non-LinearLayout root
        // fails.
        return new ListItemPropertyBinding((LinearLayout) rootView, cvPosting, constraintLayout, gallery, img, imgChevronLeft, imgChevronRight, imgComponent360, imgComponentVideo, btnLike, favoriteIcon, btnDiscard, txtPostingType, txtStatusContact, txtPostingDevelopment, txtPostingDevelopment1, txtPostingReservado, detailsPostingBasic, detailsPostingDevelopment, contactBar);
    }
}
