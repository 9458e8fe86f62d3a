package app.observers

/**
 * A screen that takes part in back and up navigation: the activity asks the screen shown before it
 * goes back itself.
 */
interface BackPressHandler {
    /** true lets the activity go back; false when the screen used the press itself (by default its handleBackPress). */
    fun onBackPressed(): Boolean = handleBackPress()

    /** The same question for screens that first undo a state of their own (an expanded view). */
    fun handleBackPress(): Boolean = true

    /** true when the screen consumed the up press; false lets the activity navigate up. */
    fun onUpPressed(): Boolean = false

    /** true when the screen popped its own back stack. */
    fun popBack(): Boolean = false

    /** Whether the screen hides the app's bars. */
    fun isFullscreen(): Boolean = false
}
