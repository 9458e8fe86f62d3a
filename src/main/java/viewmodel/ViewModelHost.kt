package viewmodel

/** A screen whose clicks its view model handles. */
interface ViewModelHost<VM : ViewModelHost.ClickHandler> {
    fun getViewModel(): VM

    interface ClickHandler {
        fun handleClick()
    }
}
