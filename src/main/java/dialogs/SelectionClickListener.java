package dialogs;

import android.view.View;

/**
 * Click listener whose behavior is chosen by the kind it was built with. The two shared instances
 * cover kind 0 and kind 1.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public static final SelectionClickListener FIRST_LISTENER = new SelectionClickListener(0);
    public static final SelectionClickListener SECOND_LISTENER = new SelectionClickListener(1);
    public final int kind;

    public SelectionClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 reads AskUserInfoFragment.TOAST_SHORT and returns. Any other kind reads
        // AskUserInfoDialog.DEFAULT_FLAGS. Neither branch touches the clicked view.
        switch (this.kind) {
            case 0: {
                int ignored = AskUserInfoFragment.TOAST_SHORT;
                return;
            }
            default: {
                int ignored = AskUserInfoDialog.DEFAULT_FLAGS;
            }
        }
    }
}
