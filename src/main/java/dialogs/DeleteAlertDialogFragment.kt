/*
 * Non-cancellable confirmation dialog for deleting an alert: onCreateView inflates the layout,
 * sets its texts and wires decline to DialogClickListener with action 0, then onActivityCreated
 * gets AlertViewModel through viewModelFactory and wires accept with action 1. binding comes from
 * onCreateView and viewModelFactory must be set before onActivityCreated, or the lateinit reads
 * throw UninitializedPropertyAccessException.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import alerts.AlertViewModel
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseDialogFragment
import com.elriren.realestate.adondevivir.R
import app.databinding.DialogLayoutBinding
import app.di.AnalyticsScreen

class DeleteAlertDialogFragment() : BaseDialogFragment(), AnalyticsScreen {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: DialogLayoutBinding
    lateinit var viewModelAlert: AlertViewModel
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelAlert = ViewModelProvider(this, viewModelFactory).get(
            AlertViewModel::class.java
        )
        // Accept is wired here, after viewModelAlert is assigned, while decline is wired earlier
        // in onCreateView.
        binding.acceptButton.setOnClickListener(DialogClickListener(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment, container, false)
        // With isCancelable false, back presses and taps outside no longer close the dialog.
        isCancelable = false
        binding.titleText.setText(R.string.alerts_alert_dialog_delete_notificacion_title)
        binding.infoText.setText(R.string.alerts_alert_dialog_delete_notificacion_text)
        binding.declineButton.setText(R.string.cancel)
        binding.acceptButton.setText(R.string.alert_alert_dialog_positive_deactivate_buttom)
        binding.declineButton.setOnClickListener(DialogClickListener(this, 0))
        return binding.root
    }
}
