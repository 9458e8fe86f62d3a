/*
 * Gives callers direct access to the views of a map search screen: the map container, a draw
 * button, a location button, a card, a list, a postings button, a postings label and a bottom
 * separator. A subclass supplies them through the constructor after ViewDataBinding is set up, and
 * each is kept in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MapSearchBinding extends ViewDataBinding {
  public MapSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSeparator, FloatingActionButton drawButton, FloatingActionButton btnLocation,
      Button postingsButton, CardView cardView, FrameLayout mapLayout, RecyclerView recycler,
      TextView textPostings) {
    // Every view argument is stored, so the fields match the constructor one to one.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeparator = bottomSeparator;
    this.drawButton = drawButton;
    this.btnLocation = btnLocation;
    this.postingsButton = postingsButton;
    this.cardView = cardView;
    this.mapLayout = mapLayout;
    this.recycler = recycler;
    this.textPostings = textPostings;
  }

  @NonNull
  public final LinearLayout bottomSeparator;

  @NonNull
  public final FloatingActionButton drawButton;

  @NonNull
  public final FloatingActionButton btnLocation;

  @NonNull
  public final Button postingsButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textPostings;
}
