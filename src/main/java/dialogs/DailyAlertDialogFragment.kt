/*
 * Shows a non-cancelable dialog confirming a daily alert, using the shared dialog layout with
 * daily title and text. onCreateView runs first and inflates the binding that onActivityCreated
 * later uses. onActivityCreated then gets the AlertViewModel through the injected factory and
 * wires the accept button. Accepting sends the item id and alert frequency from the fragment
 * arguments to the view model and observes the result for as long as the view lives, while
 * declining only dismisses.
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
import app.observers.ObserverDispatcher
import app.databinding.DialogLayoutBinding
import app.di.AnalyticsScreen
import javax.inject.Inject

class DailyAlertDialogFragment : BaseDialogFragment(), AnalyticsScreen {

    companion object {
        const val REQUEST_CODE = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: DialogLayoutBinding

    lateinit var viewModel: AlertViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment, and viewModelFactory must already be injected
        // here or the lateinit read throws.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AlertViewModel::class.java)
        binding.acceptButton.setOnClickListener {
            // If either argument is missing the tap does nothing and the dialog stays open.
            if (arguments?.getString("CONST_ITEM_ID") != null && arguments?.getString("CONST_ALERT_FREQUENCY") != null) {
                val link = arguments?.getString("CONST_ITEM_ID")!!
                val alertStatus = arguments?.getString("CONST_ALERT_FREQUENCY")!!
                viewModel.updateAlertFrequency(link, alertStatus)
                    .observe(viewLifecycleOwner, ObserverDispatcher(this))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment, container, false)
        // Back press and outside taps cannot close the dialog, so the user has to use a button.
        isCancelable = false
        binding.titleText.setText(R.string.alerts_alert_dialog_notification_daily_title)
        binding.infoText.setText(R.string.alerts_alert_dialog_notification_daily_text)
        binding.declineButton.setText(R.string.cancel)
        binding.acceptButton.setText(R.string.alerts_alert_dialog_positive_active_button)
        binding.declineButton.setOnClickListener {
            dismiss()
        }
        return binding.root
    }
}
