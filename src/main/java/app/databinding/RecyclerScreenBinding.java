/*
 * Abstract data binding base for a toolbar-and-list screen that keeps an image and a RecyclerView
 * in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a screen with a toolbar and a list.
 */
public abstract class RecyclerScreenBinding extends ViewDataBinding {
    /**
     * ToolbarRecyclerBinding fills this with the view whose id is back.
     */
    @NonNull
    public final ImageView image;
    /**
     * There, it is the view with id recycler.
     */
    @NonNull
    public final RecyclerView recycler;

    public RecyclerScreenBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView image
            , RecyclerView recycler
            , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.recycler = recycler;
    }
}
