/*
 * Shows report types in a RecyclerView dialog and forwards the chosen one to a listener. The
 * listener is resolved across attach and create. A target fragment implementing
 * ReportTypeListenerFragment takes priority, and otherwise the host context is used when no target
 * fragment is set. reportTypes must be assigned before the view is created, since onCreateView
 * observes it for the view's lifetime. A selection reaches onOptionSelected, which notifies the
 * listener and closes the dialog.
 */
package dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseDialogFragment
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.ReportType
import app.observers.ObserverDispatcher
import app.ui.listeners.ClickDispatcher
import app.listing.ui.ReportOptionAdapter

class ListReportTypesDialogFragment : BaseDialogFragment(),
    ReportOptionAdapter.OnReportOptionListener {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Receives this fragment as its OnReportOptionListener.
     */
    val adapter = ReportOptionAdapter(this)

    var listener: ReportTypeListenerFragment? = null

    var reportTypes: LiveData<List<ReportType>>? = null

    interface ReportTypeListenerFragment {
        fun onReportTypeSelected(reportType: String)
    }

    override fun onOptionSelected(itemSelected: String) {
        // With no listener the choice is dropped, but the dialog still closes.
        listener?.onReportTypeSelected(itemSelected)
        dialog?.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_list, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestFeature has to come before the dialog gets its content, which is why the window
        // is set up here during view creation.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        val cancelButton = view.findViewById<ImageView>(R.id.txt_cancel)
        val reportList = view.findViewById<RecyclerView>(R.id.recycler)
        cancelButton.setOnClickListener(ClickDispatcher(this))

        reportList.layoutManager = LinearLayoutManager(container?.context)
        reportList.adapter = adapter

        reportTypes!!.observe(viewLifecycleOwner, ObserverDispatcher(this))

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The context is used only when there is no target fragment. onCreate runs after onAttach
        // and can replace this listener.
        if (targetFragment == null && context is ReportTypeListenerFragment) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (targetFragment is ReportTypeListenerFragment) {
            listener = targetFragment as ReportTypeListenerFragment
        }
    }
}

/** The name the click dispatcher and the report screen's listener use. */
typealias ReportTypeListDialogFragment = ListReportTypesDialogFragment

/** The name the list observer uses. */
typealias OptionListFragment = ListReportTypesDialogFragment
