/*
 * Handles the email prompt's buttons: kind 0 only dismisses the dialog. Any other kind checks the
 * input, saves it under "email" in the repository's preferences, passes it to the owner's listener
 * and dismisses.
 */
package dialogs

import android.view.View

class EmailDialogClickListener(owner: EmailPromptFragment, kind: Int) : View.OnClickListener {
  val kind: Int
  val owner: EmailPromptFragment
  override fun onClick(v: View?) {
    when (kind) {
      0 -> {
        owner.dialog?.dismiss()
      }
      else -> {
        // Nothing is saved or sent while the layout shows an error, when the layout is absent, or
        // when the text is null or empty.
        if (owner.emailInputLayout?.isErrorEnabled ?: true) return
        if (owner.emailInput?.text.isNullOrEmpty()) return
        val email: String = owner.emailInput!!.text.toString()
        owner.viewModel.repository.sharedPreferences.edit().putString("email", email).apply()
        owner.listener!!.submit(email)
        owner.dialog?.dismiss()
      }
    }
  }

  init {
    this.owner = owner
    this.kind = kind
  }
}
