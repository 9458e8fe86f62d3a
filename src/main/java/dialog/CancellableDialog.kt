package dialog

/** A dialog its cancel button cancels. */
interface CancellableDialog {
    fun cancel()
}
