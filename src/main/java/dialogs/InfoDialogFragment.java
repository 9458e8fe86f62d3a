package dialogs;

/** The ask-user-info dialog's flags under the name NoOpClickListener reads. */
final class InfoDialogFragment {
    static final int DEFAULT_FLAGS = AskUserInfoDialog.DEFAULT_FLAGS;
}
