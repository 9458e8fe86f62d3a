package app.profile.listeners

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.auction.PasswordChangeObserver
import app.nav.setErrorRes
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.profile.ui.ChangePasswordFragment
import dialogs.RecoverPasswordDialog
import repository.EditPasswordUseCase
import repository.EditPasswordUserRequest

/**
 * One listener serves several views of the fragment. The predicate picks the action, and any value
 * other than 0 to 3 submits the password change.
 */
class ChangePasswordClickListener constructor(
        val fragment: ChangePasswordFragment,
        val predicate: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (predicate) {
            0 -> fragment.requireActivity().onBackPressed()
            1 -> {
                RecoverPasswordDialog().show(
                        fragment.parentFragmentManager,
                        "change_password_dialog"
                )
            }
            // Predicates 2 and 3 are the show/hide toggles. q follows the checked state of o, and
            // r follows p. Checked shows plain text; unchecked masks it.
            2 -> {
                fragment.binding.q.transformationMethod =
                        if (fragment.binding.o.isChecked) {
                            HideReturnsTransformationMethod.getInstance()
                        } else {
                            PasswordTransformationMethod.getInstance()
                        }
            }
            3 -> {
                fragment.binding.r.transformationMethod =
                        if (fragment.binding.p.isChecked) {
                            HideReturnsTransformationMethod.getInstance()
                        } else {
                            PasswordTransformationMethod.getInstance()
                        }
            }
            else -> {
                val password0 = fragment.binding.r.text.toString()
                // The request is skipped when r or q is empty, or when k_3.l is true on t or s. In
                // that case the field errors are recomputed instead.
                if (password0 == "" || (fragment.binding.t.isErrorEnabled==true || fragment.binding.q.text.toString() == "") || fragment.binding.s.isErrorEnabled==true) {
                    // The errors depend only on length. Empty gives error_empty_password, and 1 to
                    // 5 characters give error_length_password. For example, 6 characters gives
                    // null. The error for q goes on s, and the error for r goes on t.
                    setErrorRes(fragment.binding.s, when {
                        fragment.binding.q.text.toString().isEmpty() -> R.string.error_empty_password
                        fragment.binding.q.text.toString().length < 6 -> R.string.error_length_password
                        else -> null
                    })
                    setErrorRes(fragment.binding.t, when {
                        fragment.binding.r.text.toString().isEmpty() -> R.string.error_empty_password
                        fragment.binding.r.text.toString().length < 6 -> R.string.error_length_password
                        else -> null
                    })
                } else {
                    // The text of r is passed first and the text of q second.
                    val request = EditPasswordUserRequest(
                            password0,
                            fragment.binding.q.text.toString()
                    )
                    val repository = fragment.viewModel.repository
                    EditPasswordUseCase(repository, request, repository.appExecutors).result.observe(
                            fragment.viewLifecycleOwner,
                            PasswordChangeObserver(
                                    fragment
                            )
                    )
                }
            }
        }
    }

}
