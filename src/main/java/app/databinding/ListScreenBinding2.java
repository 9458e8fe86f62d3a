/*
 * Abstract base for a list screen with a title, subtitle, RecyclerView and an included empty-state
 * binding. EmptyListBinding extends it: it maps these views from the layout and passes them in the
 * constructor order below.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding2 extends ViewDataBinding {
    @NonNull
    public final NoResultsBinding emptyItem;
    @NonNull
    public final ImageView imageView;
    /**
     * In EmptyListBinding this is slot 1, the container that holds the included empty-state
     * layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView titulo;
    /**
     * EmptyListBinding passes slot 6 as subtitle and slot 5 as titulo, matching the ids subtitulo
     * and titulo. The toolbar title text comes from slot 4.
     */
    public ListScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , ConstraintLayout rootLayout
        , NoResultsBinding emptyItem
        , RecyclerView recyclerView
        , TextView subtitle
        , TextView titulo
        , TextView toolbarTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.emptyItem = emptyItem;
        this.recyclerView = recyclerView;
        this.subtitle = subtitle;
        this.titulo = titulo;
    }
}
