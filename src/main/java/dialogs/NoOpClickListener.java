/*
 * Shared click listener that reads InfoDialogFragment.DEFAULT_FLAGS and leaves the clicked view
 * untouched.
 */
package dialogs;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View resetBtn) {
        int ignored = InfoDialogFragment.DEFAULT_FLAGS;
    }
}
