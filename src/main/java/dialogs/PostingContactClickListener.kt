package dialogs

/** The galleries' contact button: DispatchingClickListener's call options for (gallery, posting). */
typealias PostingContactClickListener = DispatchingClickListener
