/*
 * Shows a success confirmation whose accept and close buttons both just dismiss it. onCreate
 * obtains a ContactFormViewModel owned by this dialog and a PostingViewModel owned by the host
 * activity. onCreateView then data-binds fragment_questions_state_success into binding and wires
 * the buttons. The posting id comes only from the constructor, and the injected preferences are
 * exposed again under a second name for the button listener.
 */
package dialogs

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import analytics.events.AnalyticsTracker
import app.databinding.DialogQuestionsSuccessBinding
import app.di.AnalyticsScreen
import base.BaseDialogFragment
import viewmodels.ContactFormViewModel
import viewmodels.PostingViewModel
import com.elriren.realestate.adondevivir.R
import javax.inject.Inject

/**
 * The posting id is not put into the arguments bundle, so a dialog rebuilt through the no-argument
 * constructor reports an empty postingId.
 */
class QuestionsSuccessDialog(var postingIdAdater: String) : BaseDialogFragment(), AnalyticsScreen {

    /** The form the fragment manager recreates the dialog with after a rotation. */
    constructor() : this("")

    lateinit var binding: DialogQuestionsSuccessBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fbAnalytics: AnalyticsTracker

    @Inject
    lateinit var prefs: SharedPreferences

    // The names its buttons' listener reads.
    val sharedPreferences: SharedPreferences get() = prefs
    val postingId: String get() = postingIdAdater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contactFormViewModel =
            ViewModelProvider(this, viewModelFactory).get(ContactFormViewModel::class.java)
        val postingViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(PostingViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_questions_state_success,
            container, false
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding.btnAccept.setOnClickListener {
            dismiss()
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    /**
     * Dialog windows use the AppCompat light alert style instead of the default DialogFragment
     * theme.
     */
    override fun getTheme(): Int = R.style.Theme_AppCompat_Light_Dialog_Alert
}
