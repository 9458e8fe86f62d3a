/*
 * Click listener whose behavior is chosen by the kind it was built with. The two shared instances
 * cover kind 0 and kind 1.
 */
package dialogs;

import android.view.View;

import com.elriren.realestate.listing.ui.ContactMultiLeadFragment;

public final class ContactLeadClickListener implements View.OnClickListener {
    public static final ContactLeadClickListener FIRST_LISTENER = new ContactLeadClickListener(0);
    public static final ContactLeadClickListener SECOND_LISTENER = new ContactLeadClickListener(1);
    public final int kind;

    public ContactLeadClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 reads AskUserInfoFragment.TOAST_SHORT and returns. Any other kind reads
        // ContactMultiLeadFragment.DEFAULT_FLAGS. Neither branch calls anything on the clicked
        // view.
        switch (this.kind) {
            case 0: {
                int ignored = AskUserInfoFragment.TOAST_SHORT;
                return;
            }
            default: {
                int ignored = ContactMultiLeadFragment.DEFAULT_FLAGS;
            }
        }
    }
}
