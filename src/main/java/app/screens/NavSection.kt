package app.screens

/** The sections of the bottom bar. */
enum class NavSection(val id: Int) {
    SEARCH(0),
    HOME(1),
    MYPROFILE(2),
    ACTIVITY(3)
}
