/*
 * Builds a confirmation dialog for deleting an alert. onCreateView inflates dialog_alert_delete
 * into binding, fills the description from the item description argument and wires the close and
 * cancel controls. onViewCreated then runs: it logs an alert interaction event, obtains two view
 * models from the injected factory and attaches the delete button's listener through the same
 * binding. Because onViewCreated reads binding, fbAnalytics and viewModelFactory, the view must
 * have been created and the injected fields populated before it runs.
 */
package dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import analytics.events.AlertAction
import analytics.events.AnalyticsTracker
import analytics.events.InteractionWithCreatedAlertsEvent
import app.di.AnalyticsScreen
import base.BaseDialogFragment
import ic.ItemAdapter
import viewmodels.ContactInfoViewModel
import alerts.AlertViewModel
import alerts.AlertViewModel as DeleteAlertViewModel
import com.elriren.realestate.adondevivir.R
import javax.inject.Inject

class DeleteAlertDialog : BaseDialogFragment(), ItemAdapter.ItemSelectionListener, AnalyticsScreen {

    /**
     * Root view from onCreateView. onViewCreated looks up the delete button through it, so it is
     * only usable after onCreateView has assigned it.
     */
    lateinit var binding: View

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var alertViewModel: AlertViewModel

    lateinit var itemDescription: String

    @Inject lateinit var fbAnalytics: AnalyticsTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged when the dialog is first shown, not again when the system recreates it.
        if (savedInstanceState == null) {
            fbAnalytics.logEvent(
                InteractionWithCreatedAlertsEvent(AlertAction.ELIMINADA)
            )
        }
        // Both view models use this dialog as their owner, so they live as long as the fragment
        // rather than the activity.
        val deleteAlertViewModel =
            ViewModelProvider(this, viewModelFactory).get(DeleteAlertViewModel::class.java)
        val contactInfoViewModel =
            ViewModelProvider(this, viewModelFactory).get(ContactInfoViewModel::class.java)
        // The delete listener is attached here, after the view exists, and receives this dialog
        // with action code 2, whereas the close icon gets code 0.
        binding.findViewById<Button>(R.id.btn_delete).setOnClickListener(AlertClickListener2(this, 2))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflater.inflate(R.layout.dialog_alert_delete, container, false)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Window.requestFeature only takes effect before the window's content is set, so this call
        // has to stay in onCreateView.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        val itemId = arguments?.getString("const_item_id")
        // Falls back to an empty string when the key or the whole arguments bundle is missing.
        itemDescription = arguments?.getString("const_item_description") ?: ""

        val description = binding.findViewById<TextView>(R.id.description)
        // The description is the format argument of delete_alert_description, so an empty fallback
        // still produces the sentence with nothing inserted.
        description.text = getString(R.string.delete_alert_description, itemDescription)
        // Close and cancel dismiss the dialog.
        binding.findViewById<ImageView>(R.id.img_close).setOnClickListener(AlertClickListener2(this, 0))
        binding.findViewById<Button>(R.id.btn_canceled).setOnClickListener { dialog?.dismiss() }
        return binding
    }

    override fun onItemSelected(itemSelected: String) {
        TODO("Not yet implemented")
    }

    companion object {
        const val REQUEST_NONE: Int = 0

    }
}
