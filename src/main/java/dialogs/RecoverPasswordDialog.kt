/*
 * Asks for an email address to recover a password, using a shared input-dialog layout with texts
 * set in code. The address is checked on every text change. The accept and cancel buttons go to a
 * LoginClickListener as codes 0 and 1. The LoginViewModel is fetched after the view is built and
 * is scoped to this dialog.
 */
package dialogs

import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseDialogFragment
import app.databinding.LoginBinding
import app.di.AnalyticsScreen
import app.nav.setOnTextChanged
import app.nav.setErrorRes
import com.elriren.realestate.adondevivir.R
import javax.inject.Inject

class RecoverPasswordDialog : BaseDialogFragment(), AnalyticsScreen {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * This alert-dialog theme replaces the theme that BaseDialogFragment would otherwise supply.
     */
    override fun getTheme() = R.style.Theme_AppCompat_Light_Dialog_Alert

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: LoginViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is assigned after onCreateView, so only code that runs after this callback may read
        // it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
    }

    lateinit var binding: LoginBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_input,
            container,
            false
        )
        // The background is made transparent and the title is removed so that only the inflated
        // layout shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding.titleView.setText(R.string.login_recovery_pass_title)
        binding.messageView.setText(R.string.login_recovery_pass_msg)
        binding.acceptButton.setText(R.string.accept)
        binding.cancelButton.setText(R.string.cancel)
        // The input row is hidden by default in the shared layout and is turned on here for the
        // email field.
        binding.lytInput.visibility = View.VISIBLE
        // Empty input and malformed addresses get different error messages
        binding.etxtInput.setOnTextChanged { text ->
            val error = if (text.isNullOrEmpty()) {
                R.string.error_email
            } else if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                R.string.error_valid_mail
            } else {
                null
            }
            binding.lytInput.setErrorRes(error)
        }
        binding.acceptButton.visibility = View.VISIBLE
        // The tint multiplies the loading bar's indeterminate drawable by the primary color.
        binding.loadingBar.indeterminateDrawable.setColorFilter(requireContext().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY)
        // Accept is code 0 and cancel is code 1. LoginClickListener gets the dialog, so it can
        // reach the binding and the view model.
        binding.acceptButton.setOnClickListener(LoginClickListener(this, 0))
        binding.cancelButton.setOnClickListener(LoginClickListener(this, 1))
        return binding.root
    }

}
