/*
 * Keeps the search EditText and the suggestions RecyclerView as public final fields. Search passes
 * slot 3 (etxt_search_input) and slot 4 (recycler_suggested), which become etxtSearchInput and
 * suggestionsList.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBase extends ViewDataBinding {
    @NonNull
    public final EditText etxtSearchInput;
    @NonNull
    public final RecyclerView suggestionsList;
    public SearchBase(Object obj, View view, int i, EditText editText, FrameLayout frameLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.etxtSearchInput = editText;
        this.suggestionsList = recyclerView;
    }
}
