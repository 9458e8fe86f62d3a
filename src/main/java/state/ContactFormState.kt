package state

/** What the user last typed in a contact form; "" when nothing. */
object ContactFormState {
    var name = ""
    var surname = ""
    var email = ""
    var phone = ""
    var message = ""
}
