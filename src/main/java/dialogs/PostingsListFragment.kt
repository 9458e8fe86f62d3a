package dialogs

/** The sort dialog under the name the observer dispatcher uses. */
typealias PostingsListFragment = SortDialogFragment
