package validation

import android.util.Patterns
import com.elriren.realestate.adondevivir.R

/** The e-mail rule of the account forms: the message to show, or null when the address is fine. */
object EmailValidator {

    fun validate(email: String?): Int? = when {
        email.isNullOrEmpty() -> R.string.error_email
        !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> R.string.error_valid_mail
        else -> null
    }
}
