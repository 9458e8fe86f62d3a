/*
 * Shows a contact alert dialog built from dialog_alert_contact, loading posting details from the
 * fragment arguments when the view is created. onCreateView must run first because it assigns
 * binding, which onActivityCreated then uses to wire the contact button to a
 * DialogButtonClickListener with index 1. Tapping the close image ends a ContactEvent on the
 * tracker, if one is set, and dismisses the dialog.
 */
package dialogs

import ic.ItemAdapter
import analytics.events.AnalyticsTracker
import analytics.events.ContactEvent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import app.di.AnalyticsScreen
import base.BaseDialogFragment
import com.elriren.realestate.adondevivir.R
import viewmodels.ContactInfoViewModel

class ContactAlertDialog : BaseDialogFragment(), ItemAdapter.ItemSelectionListener, AnalyticsScreen {

    /**
     * Each posting field defaults to an empty string and is overwritten from the arguments bundle
     * in onCreateView, staying empty when the key is absent.
     */
    var postingId = ""
    var postingType = ""
    var postingPosition = ""
    var postingLevel = ""
    var siteSection = ""
    var categoryListing = ""
    var operationType = ""

    /**
     * Must be assigned before onActivityCreated, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override var tracker: AnalyticsTracker? = null
    /**
     * Throws IllegalArgumentException if tracker is still null.
     */
    val fbAnalytics: AnalyticsTracker get() = requireNotNull(tracker)

    override fun onItemSelected(itemSelected: String) {
        TODO("Not yet implemented")
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    private lateinit var binding: View


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val model = ViewModelProvider(this, viewModelFactory).get(
            AccountViewModel::class.java
        )
        val contactModel = ViewModelProvider(this, viewModelFactory).get(
            ContactInfoViewModel::class.java
        )
        binding.findViewById<Button>(R.id.btn_contact).setOnClickListener(DialogButtonClickListener(this, 1))
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = inflater.inflate(
                R.layout.dialog_alert_contact,
                container,
                false
        )
        // Transparent window background and no title bar, so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE);

        postingId = arguments?.getString("posting_id") ?: ""
        postingType = arguments?.getString("posting_type") ?: ""
        postingPosition = arguments?.getString("posting_position") ?: ""
        postingLevel = arguments?.getString("posting_level") ?: ""
        siteSection = arguments?.getString("site_section") ?: ""
        categoryListing = arguments?.getString("category_listing") ?: ""
        operationType = arguments?.getString("operation_type") ?: ""


        // Safe call: with no tracker the dialog still closes, just without ending the event.
        binding.findViewById<ImageView>(R.id.img_close).setOnClickListener {
            tracker?.end(ContactEvent())
            dismiss()
        }

        return binding

    }



}
