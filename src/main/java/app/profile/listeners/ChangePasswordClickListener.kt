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
            // Predicates 2 and 3 are the show/hide toggles: the current password follows the first,
            // the new one the second. Checked shows plain text; unchecked masks it.
            2 -> {
                fragment.binding.etxtActualPassword.transformationMethod =
                        if (fragment.binding.firstToggle.isChecked) {
                            HideReturnsTransformationMethod.getInstance()
                        } else {
                            PasswordTransformationMethod.getInstance()
                        }
            }
            3 -> {
                fragment.binding.etxtCauses.transformationMethod =
                        if (fragment.binding.secondToggle.isChecked) {
                            HideReturnsTransformationMethod.getInstance()
                        } else {
                            PasswordTransformationMethod.getInstance()
                        }
            }
            else -> {
                val password0 = fragment.binding.etxtCauses.text.toString()
                // The request is skipped when either password is empty or its field shows an error.
                // In that case the field errors are recomputed instead.
                if (password0 == "" || (fragment.binding.lytEtxtCauses.isErrorEnabled==true || fragment.binding.etxtActualPassword.text.toString() == "") || fragment.binding.lytEtxtActualPassword.isErrorEnabled==true) {
                    // The errors depend only on length. Empty gives error_empty_password, and 1 to
                    // 5 characters give error_length_password. For example, 6 characters gives
                    // null. Each error goes on its own field's layout.
                    fragment.binding.lytEtxtActualPassword.setErrorRes(when {
                        fragment.binding.etxtActualPassword.text.toString().isEmpty() -> R.string.error_empty_password
                        fragment.binding.etxtActualPassword.text.toString().length < 6 -> R.string.error_length_password
                        else -> null
                    })
                    fragment.binding.lytEtxtCauses.setErrorRes(when {
                        fragment.binding.etxtCauses.text.toString().isEmpty() -> R.string.error_empty_password
                        fragment.binding.etxtCauses.text.toString().length < 6 -> R.string.error_length_password
                        else -> null
                    })
                } else {
                    // The new password is passed first and the current one second.
                    val request = EditPasswordUserRequest(
                            password0,
                            fragment.binding.etxtActualPassword.text.toString()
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
