package screen

/** A screen shown over another that its close button dismisses. */
interface DetailScreen {
    fun dismissScreen()
}
