/*
 * Shows a non-cancelable dialog confirming an immediate alert, using the shared dialog layout with
 * immediate title and text. Both buttons hand their clicks to AlertClickListener. Index 0, the
 * accept button, updates the alert frequency through viewModel, and index 1, the decline button,
 * dismisses.
 */
package dialogs

import alerts.AlertViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseDialogFragment
import com.elriren.realestate.adondevivir.R
import app.databinding.DialogLayoutBinding
import app.di.AnalyticsScreen
import javax.inject.Inject

class ImmediateAlertDialogFragment : BaseDialogFragment(), AnalyticsScreen {

    companion object {
        const val REQUEST_CODE = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: DialogLayoutBinding

    /**
     * Public so that AlertClickListener can call updateAlertFrequency on it.
     */
    lateinit var viewModel: AlertViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(AlertViewModel::class.java)
        // Accept is wired only after viewModel is assigned on the line above, because its listener
        // reads owner.viewModel when clicked.
        binding.acceptButton.setOnClickListener(AlertClickListener(this, 0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment, container, false)
        isCancelable = false
        binding.titleText.setText(R.string.alerts_alert_dialog_notification_inmediate_title)
        binding.infoText.setText(R.string.alerts_alert_dialog_notification_inmediate_text)
        binding.declineButton.setText(R.string.cancel)
        binding.acceptButton.setText(R.string.alerts_alert_dialog_positive_active_button)
        // Decline can be wired at inflation, since index 1 only calls dismiss and never touches
        // the view model.
        binding.declineButton.setOnClickListener(AlertClickListener(this, 1))
        return binding.root
    }
}
