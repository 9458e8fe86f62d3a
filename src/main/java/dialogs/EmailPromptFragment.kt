/*
 * Shows a dialog that asks for an email address and validates it as the user types. onCreateView
 * builds the view and wires the cancel button and the live validation. onActivityCreated then
 * obtains the AccountViewModel and either waits for a click on accept or, when an email is already
 * stored, submits it through the listener at once and closes. onStart uses that view model to
 * check a pending state in the repository, which depends on onActivityCreated having run first.
 */
package dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import base.BaseDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.elriren.realestate.MainActivity
import com.elriren.realestate.adondevivir.R
import app.di.AnalyticsScreen
import app.nav.setErrorRes
import app.nav.setOnTextChanged
import javax.inject.Inject

class EmailPromptFragment : BaseDialogFragment(), AnalyticsScreen {

    var positiveText: TextView? = null
    var titleText: TextView? = null
    var emailInputLayout: TextInputLayout? = null
    lateinit var viewModel: AccountViewModel
    var emailInput: EditText? = null
    /**
     * Receives the submitted email. It must be assigned before onActivityCreated whenever an email
     * is stored, because the call there uses !! and throws a NullPointerException on null.
     */
    var listener: EmailListener? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    interface EmailListener {
        fun submit(email: String?)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_view_data, container, false)
        // The window background is made transparent and its title feature removed, so only the
        // inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        arguments?.getString("posting_id")
        // A missing title argument leaves the title text empty.
        val title = arguments?.getString("title") ?: ""
        arguments?.getString("screen_name")
        arguments?.getString("type_ad")
        view.findViewById<View>(R.id.txt_negative)
            .setOnClickListener(EmailDialogClickListener(this, 0))
        positiveText = view.findViewById(R.id.txt_positive)
        titleText = view.findViewById(R.id.txt_title)
        emailInput = view.findViewById(R.id.etxt_input)
        emailInputLayout = view.findViewById(R.id.lyt_input)
        emailInput?.setOnTextChanged { text ->
            val errorStringResource = when {
                text.isEmpty() -> R.string.error_email
                Patterns.EMAIL_ADDRESS.matcher(text).matches() -> null
                else -> R.string.error_valid_mail
            }
            emailInputLayout?.setErrorRes(errorStringResource)
            // A valid address turns the accept text orange and the input black. Any error greys
            // out the accept text and turns the input red. Only the colors change; the click
            // listener stays attached either way.
            when (errorStringResource) {
                null -> {
                    positiveText?.setTextColor(
                        requireContext().getColor(
                            R.color.orange_FF5500
                        )
                    )
                    emailInput?.setTextColor(requireContext().getColor(R.color.black))
                }
                else -> {
                    positiveText?.setTextColor(
                        requireContext().getColor(
                            R.color.gray_CBD6DC
                        )
                    )
                    emailInput?.setTextColor(requireContext().getColor(R.color.red_C60024))
                }
            }
        }
        titleText?.text = title
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onStart reads this view model, which works because onActivityCreated runs before
        // onStart.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AccountViewModel::class.java)

        val email = viewModel.email
        // With no stored email, the button reads "accept" and waits for a click. With one, the
        // stored email is submitted right away, without a click, and the prompt closes.
        when {
            email == null || email.isEmpty() -> {
                positiveText?.setText(R.string.accept)
                // Mode 1 marks the positive action, as opposed to mode 0 on the cancel button.
                positiveText?.setOnClickListener(
                    EmailDialogClickListener(
                        this,
                        1
                    )
                )
            }
            else -> {
                positiveText?.setTextColor(
                    requireContext().getColor(
                        R.color.orange_FF5500
                    )
                )
                listener!!.submit(email)
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        if (viewModel.repository.getPendingState() == 1) {
            // The pending state is cleared before MainActivity handles it, so later onStart calls
            // do not repeat it. When the host is not a MainActivity, the state is cleared without
            // being handled.
            viewModel.repository.clearPendingState()
            (activity as? MainActivity)?.handlePendingState()
        }
    }
}
