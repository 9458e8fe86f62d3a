/*
 * Concrete binding for the detail layout. The static tables tell mapBindings where each of the 29
 * slots comes from, and the private constructor casts or wraps each slot and passes them to the
 * abstract base in field order. One included layout, the navigation bar, is a full data binding
 * that this one contains. invalidateAll, hasPendingBindings and executeBindings each act on this
 * binding's flag and then forward to that child, so the two are invalidated, checked and executed
 * together. No variables are bound, so rebinding changes no view in this layout itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.adondevivir.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentPostingDetailBinding2 extends FragmentPostingDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 29 slots: the root at 0, ids at 1 to 9 and 11 to 28, and slot 10 filled by the
        // include below.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // Under the view in slot 9, the include tagged posting_detail_nav_bar is bound as a data
        // binding and stored in slot 10. That is why no id maps to 10.
        sIncludes.setIncludes(9,
            new String[] {"posting_detail_nav_bar"},
            new int[] {10},
            new int[] {R.layout.posting_detail_nav_bar});
        // The other includes (action_bar, publisher, lead_spinner_layout, auto_contact_scheduler,
        // imc_include) map here to plain View slots, and the constructor wraps them with static
        // bind calls.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.cl_multimedia, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.gv_thumbnails, 4);
        sViewsWithIds.put(R.id.im_map, 5);
        sViewsWithIds.put(R.id.btn_header_back, 6);
        sViewsWithIds.put(R.id.btn_expand_multimedia, 7);
        sViewsWithIds.put(R.id.ib_collapse, 8);
        sViewsWithIds.put(R.id.multimedia_navigation_area, 9);
        sViewsWithIds.put(R.id.scroll_view_posting_detail, 11);
        sViewsWithIds.put(R.id.content, 12);
        sViewsWithIds.put(R.id.action_bar, 13);
        sViewsWithIds.put(R.id.btn_back, 14);
        sViewsWithIds.put(R.id.txt_posting_title, 15);
        sViewsWithIds.put(R.id.rv_posting_detail, 16);
        sViewsWithIds.put(R.id.publisher, 17);
        sViewsWithIds.put(R.id.off_line_icon, 18);
        sViewsWithIds.put(R.id.lead_spinner_layout, 19);
        sViewsWithIds.put(R.id.lead_form_layout, 20);
        sViewsWithIds.put(R.id.auto_contact_scheduler_layout, 21);
        sViewsWithIds.put(R.id.auto_contact_scheduler, 22);
        sViewsWithIds.put(R.id.recycler_posting_recommended_top, 23);
        sViewsWithIds.put(R.id.recycler_posting_recommended, 24);
        sViewsWithIds.put(R.id.progress_bar_more_properties, 25);
        sViewsWithIds.put(R.id.imc_include, 26);
        sViewsWithIds.put(R.id.fab_layout, 27);
        sViewsWithIds.put(R.id.fab, 28);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public FragmentPostingDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing sIncludes is what lets mapBindings place the nav-bar binding object in slot 10
        // instead of a View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private FragmentPostingDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 arrives as a PostingDetailNavBarBinding object, while slots 13, 17, 19, 22 and
        // 26 arrive as Views and are wrapped here. Changing an include's kind means changing both
        // the tables and this list.
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[1],
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[3],
                (RecyclerView) bindings[4],
                (ImageView) bindings[5],
                (ImageButton) bindings[6],
                (ImageButton) bindings[7],
                (ImageButton) bindings[8],
                (FrameLayout) bindings[9],
                (PostingDetailNavBarBinding) bindings[10],
                (NestedScrollView) bindings[11],
                (LinearLayout) bindings[12],
                IncludedLayoutBinding.bind((View) bindings[13]),
                (ImageButton) bindings[14],
                (TextView) bindings[15],
                (RecyclerView) bindings[16],
                PostingDetailPublisherBinding.bind((View) bindings[17]),
                (ImageView) bindings[18],
                PostingDetailLeadSpinnerBinding.bind((View) bindings[19]),
                (LinearLayout) bindings[20],
                (LinearLayout) bindings[21],
                PostingDetailAutoContactBinding.bind((View) bindings[22]),
                (RecyclerView) bindings[23],
                (RecyclerView) bindings[24],
                (ProgressBar) bindings[25],
                IncludedLayoutBinding.bind((View) bindings[26]),
                (FrameLayout) bindings[27],
                (FloatingActionButton) bindings[28]);
        // Makes this binding the container of the nav-bar binding, so rebind requests from the
        // child go through this binding.
        setContainedBinding(this.multimediaNavigationButtons);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be found from that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the child before scheduling, so the next pass finds the child's work pending
        // too.
        multimediaNavigationButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flag is
        // clear.
        if (multimediaNavigationButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings right after this binding's flag is cleared, in the
        // same pass.
        executeBindingsOn(multimediaNavigationButtons);
    }
}
