/*
 * Observes resources for the questions fragment. Kind 0 shows the posting's contact summary after
 * the data_to_send label. Any other kind fills the name, surname and email inputs from the user
 * when logged in. Otherwise it enables them for editing and fills them from the saved contact form
 * state. Null data leaves the views untouched.
 */
package dialogs

import androidx.lifecycle.Observer
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.BSREPosting
import com.elriren.realestate.db.User
import app.nav.FragmentUtils
import state.ContactFormState
import app.network.result.Resource

class ProfileDataObserver(owner: QuestionsStateFragment, kind: Int) : Observer<Any?> {
  val kind: Int
  val owner: QuestionsStateFragment
  override fun onChanged(t: Any?) {
    when (kind) {
      0 -> {
        // A null posting leaves the text unchanged, while a null contactInfo makes the
        // concatenation append the word "null" after the label.
        val posting: BSREPosting? = (t as Resource<*>).data() as BSREPosting?
        if (posting != null) {
          owner.binding.`postingDataText`.text =
              owner.getString(R.string.data_to_send) + " " + posting.contactInfo?.summary
        }
      }
      else -> {
        // Class.cast returns null for null data and throws if the data is an object of another
        // type.
        val user: User? = `User`::class.java.cast(((t as Resource<*>).data()))
        if (user != null) {
          if (`FragmentUtils`.isLoggedIn(owner)) {
            owner.binding.`nameInput`.setText(user.name)
            owner.binding.`surnameInput`.setText(user.surname)
            owner.binding.`emailInput`.setText(user.email)
          } else {
            // Guests can edit all three fields; these are prefilled only when name, surname and
            // email are all non-empty, so a saved email without a surname leaves them blank.
            owner.binding.`nameInput`.isEnabled = true
            owner.binding.`surnameInput`.isEnabled = true
            owner.binding.`emailInput`.isEnabled = true
            if (`ContactFormState`.email == "" || `ContactFormState`.name == "" || `ContactFormState`.surname == "") return
            owner.binding.`nameInput`.setText(`ContactFormState`.name)
            owner.binding.`surnameInput`.setText(`ContactFormState`.surname)
            owner.binding.`emailInput`.setText(`ContactFormState`.email)
          }
        }
      }
    }
  }

  init {
    this.owner = owner
    this.kind = kind
  }
}

/** The questions dialog's name for this observer. */
typealias QuestionsStateObserver = ProfileDataObserver
