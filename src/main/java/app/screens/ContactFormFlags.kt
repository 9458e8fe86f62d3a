package app.screens

/** Where the contact (lead) flow stands, shared by its screens. */
object ContactFormFlags {
    var goingHome = false
    var extraBackPressed = false
    var returnedFromHome = false
    var returnedFromNavigation = false
    var viewDataSuccess = false
    var formSubmitted = false
    var resetPending = false
    var searchDone = false
    var backPressed = false
}
