/*
 * Holds the views of the fragment_multi_lead layout, which a concrete subclass passes to the
 * constructor. inflate builds the layout with no parent and without attaching it, so the caller
 * adds the root view itself. bottomBar is the binding of a nested layout, and that layout's own
 * views are reached through it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BottomPostMultiLeadBinding;
import com.elriren.realestate.adondevivir.R;

public abstract class ContactMultiLeadFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final RecyclerView recyclerPostingRecommended;

    @NonNull
    public final BottomPostMultiLeadBinding bottomBar;

    @NonNull
    public static ContactMultiLeadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no binding component, and casts the result to this type, so the
        // layout has to be bound to this class.
        return (ContactMultiLeadFragmentBinding) inflateInternal(inflater, R.layout.fragment_multi_lead, null, false, null);
    }

    protected ContactMultiLeadFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            ImageButton closeButton,
            RecyclerView recyclerPostingRecommended,
            BottomPostMultiLeadBinding bottomBar) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.recyclerPostingRecommended = recyclerPostingRecommended;
        this.bottomBar = bottomBar;
    }
}
