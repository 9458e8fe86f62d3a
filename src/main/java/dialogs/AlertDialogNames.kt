package dialogs

// The names ObserverDispatcher gives the alert dialogs whose requests it follows.
typealias RequestDialogFragment = DailyAlertDialogFragment
typealias UpdateDialogFragment = ImmediateAlertDialogFragment
typealias ConfirmDialogFragment = DeleteAlertDialogFragment
typealias ProgressDialogFragment = DeleteAlertDialog
