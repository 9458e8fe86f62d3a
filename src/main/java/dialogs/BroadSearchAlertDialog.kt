/*
 * Shows an alert dialog from its own layout on a transparent, untitled window, logs one analytics
 * event when first created, and hands its two controls to ListingDialogClickListener with
 * different codes. fbAnalytics must be assigned before onCreateView runs, because it is read
 * there.
 */
package dialogs

import ic.ItemAdapter
import analytics.events.AnalyticsTracker
import analytics.events.ListingActionEvent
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
import com.elriren.realestate.adondevivir.R
import base.BaseDialogFragment
import app.di.AnalyticsScreen

class BroadSearchAlertDialog : BaseDialogFragment(), ItemAdapter.ItemSelectionListener, AnalyticsScreen
{

    companion object
    {
        const val ZERO_CODE = 0
    }

    // Lateinit, so reading it before assignment throws; onCreateView reads it whenever there is no
    // saved state.
    lateinit var fbAnalytics: AnalyticsTracker
    lateinit var binding: View
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = inflater.inflate(R.layout.dialog_broad_search_alert, container, false)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Window.requestFeature only takes effect before the window's content is set, which is why
        // it is called here in onCreateView.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // Logged when the dialog is first shown, not again when the system recreates it.
        if (savedInstanceState == null) fbAnalytics.logEvent(ListingActionEvent(1))

        binding.apply {
            // The close image and the filter button differ only by code: ZERO_CODE, which is 0,
            // for close and ZERO_CODE + 1, which is 1, for filter.
            findViewById<ImageView>(R.id.img_close).setOnClickListener(
                ListingDialogClickListener(
                    this@BroadSearchAlertDialog,
                    BroadSearchAlertDialog.ZERO_CODE
                )
            )

            findViewById<Button>(R.id.btn_filter).setOnClickListener(
                ListingDialogClickListener(
                    this@BroadSearchAlertDialog,
                    BroadSearchAlertDialog.ZERO_CODE + 1
                )
            )
        }

        return binding
    }

    override fun onItemSelected(itemSelected: String)
    {
        TODO("Not yet implemented")
    }
}
