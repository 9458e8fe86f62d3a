/*
 * Holds the five text views of a posting description: title, description, posting date, parent
 * project and a view-more text. A subclass sets each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PostingDescriptionBinding extends ViewDataBinding {
  public PostingDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView parentProject, TextView postingDate, TextView title,
      TextView viewMoreDescription) {
    // ViewDataBinding must be constructed before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.parentProject = parentProject;
    this.postingDate = postingDate;
    this.title = title;
    this.viewMoreDescription = viewMoreDescription;
  }

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView parentProject;

  @NonNull
  public final TextView postingDate;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewMoreDescription;
}
