/*
 * Abstract binding base for a layout with twenty-eight bound slots: app bar, image and list views,
 * buttons, a nested scroll view, a progress bar and a floating action button. Six of the fields
 * are binding objects for included layouts rather than views, so callers reach into those
 * sub-layouts through them. A concrete subclass maps the views and hands them to the protected
 * constructor in field order. The fields are final and public, set once and read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentPostingDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ConstraintLayout clMultimedia;

    @NonNull
    public final ImageView img;

    @NonNull
    public final RecyclerView gvThumbnails;

    @NonNull
    public final ImageView imMap;

    @NonNull
    public final ImageButton btnHeaderBack;

    @NonNull
    public final ImageButton btnExpandMultimedia;

    @NonNull
    public final ImageButton ibCollapse;

    /**
     * In the concrete subclass, this FrameLayout is the parent of the included navigation bar held
     * in multimediaNavigationButtons.
     */
    @NonNull
    public final FrameLayout multimediaNavigationArea;

    /**
     * Binding of a data-binding include. The subclass registers it as a contained binding, so it
     * is invalidated, checked and executed along with this binding.
     */
    @NonNull
    public final PostingDetailNavBarBinding multimediaNavigationButtons;

    @NonNull
    public final NestedScrollView scrollViewPostingDetail;

    @NonNull
    public final LinearLayout content;

    /**
     * actionBar and imcInclude share the IncludedLayoutBinding type but are two separate instances
     * over two different included views.
     */
    @NonNull
    public final IncludedLayoutBinding actionBar;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final TextView txtPostingTitle;

    @NonNull
    public final RecyclerView rvPostingDetail;

    /**
     * publisher, leadSpinnerLayout and autoContactScheduler are include bindings that the subclass
     * builds with static bind calls. They are not tracked as contained bindings.
     */
    @NonNull
    public final PostingDetailPublisherBinding publisher;

    @NonNull
    public final ImageView offLineIcon;

    @NonNull
    public final PostingDetailLeadSpinnerBinding leadSpinnerLayout;

    @NonNull
    public final LinearLayout leadFormLayout;

    /**
     * This is the LinearLayout. autoContactScheduler below is the binding of an include, so keep
     * the two apart when editing.
     */
    @NonNull
    public final LinearLayout autoContactSchedulerLayout;

    @NonNull
    public final PostingDetailAutoContactBinding autoContactScheduler;

    @NonNull
    public final RecyclerView recyclerPostingRecommendedTop;

    @NonNull
    public final RecyclerView recyclerPostingRecommended;

    @NonNull
    public final ProgressBar progressBarMoreProperties;

    @NonNull
    public final IncludedLayoutBinding imcInclude;

    @NonNull
    public final FrameLayout fabLayout;

    @NonNull
    public final FloatingActionButton fab;

    /**
     * Argument order must match the field order exactly. Neighbours share types (four
     * ImageButtons, four RecyclerViews, three ImageViews, three LinearLayouts), so a swap compiles
     * and silently wires the wrong view.
     */
    protected FragmentPostingDetailBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout,
            ConstraintLayout clMultimedia,
            ImageView img,
            RecyclerView gvThumbnails,
            ImageView imMap,
            ImageButton btnHeaderBack,
            ImageButton btnExpandMultimedia,
            ImageButton ibCollapse,
            FrameLayout multimediaNavigationArea,
            PostingDetailNavBarBinding multimediaNavigationButtons,
            NestedScrollView scrollViewPostingDetail,
            LinearLayout content,
            IncludedLayoutBinding actionBar,
            ImageButton btnBack,
            TextView txtPostingTitle,
            RecyclerView rvPostingDetail,
            PostingDetailPublisherBinding publisher,
            ImageView offLineIcon,
            PostingDetailLeadSpinnerBinding leadSpinnerLayout,
            LinearLayout leadFormLayout,
            LinearLayout autoContactSchedulerLayout,
            PostingDetailAutoContactBinding autoContactScheduler,
            RecyclerView recyclerPostingRecommendedTop,
            RecyclerView recyclerPostingRecommended,
            ProgressBar progressBarMoreProperties,
            IncludedLayoutBinding imcInclude,
            FrameLayout fabLayout,
            FloatingActionButton fab) {
        // The concrete subclass passes 0 here, so ViewDataBinding tracks no observable fields for
        // this layout.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.clMultimedia = clMultimedia;
        this.img = img;
        this.gvThumbnails = gvThumbnails;
        this.imMap = imMap;
        this.btnHeaderBack = btnHeaderBack;
        this.btnExpandMultimedia = btnExpandMultimedia;
        this.ibCollapse = ibCollapse;
        this.multimediaNavigationArea = multimediaNavigationArea;
        this.multimediaNavigationButtons = multimediaNavigationButtons;
        this.scrollViewPostingDetail = scrollViewPostingDetail;
        this.content = content;
        this.actionBar = actionBar;
        this.btnBack = btnBack;
        this.txtPostingTitle = txtPostingTitle;
        this.rvPostingDetail = rvPostingDetail;
        this.publisher = publisher;
        this.offLineIcon = offLineIcon;
        this.leadSpinnerLayout = leadSpinnerLayout;
        this.leadFormLayout = leadFormLayout;
        this.autoContactSchedulerLayout = autoContactSchedulerLayout;
        this.autoContactScheduler = autoContactScheduler;
        this.recyclerPostingRecommendedTop = recyclerPostingRecommendedTop;
        this.recyclerPostingRecommended = recyclerPostingRecommended;
        this.progressBarMoreProperties = progressBarMoreProperties;
        this.imcInclude = imcInclude;
        this.fabLayout = fabLayout;
        this.fab = fab;
    }
}
