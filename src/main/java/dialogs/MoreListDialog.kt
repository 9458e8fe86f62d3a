/*
 * Lists the listing types the user can pick as a search filter. onCreateView builds the list and
 * its adapter. onActivityCreated then fills that adapter from the activity-scoped
 * SearchFilterViewModel, so the adapter must already exist by then. Picking a type writes it back
 * to the shared view model and closes the dialog.
 */
package dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseDialogFragment
import app.di.AnalyticsScreen
import app.filter.FilterPresenter
import app.listing.vm.SearchFilterViewModel
import app.ui.listeners.ClickDispatcher
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.ListingType
import javax.inject.Inject

class MoreListDialog : BaseDialogFragment(), AnalyticsScreen, FilterPresenter.SearchTypeListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: SearchFilterViewModel

    /**
     * Adapter
     */
    lateinit var adapter: FilterPresenter

    /**
     * The adapter calls this when a row is picked. The dialog closes right after the choice is
     * stored.
     */
    override fun onSearchTypeSelected(searchType: ListingType) {
        viewModel.updateSearchTypes(searchType)
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Because the ViewModel is keyed to the activity, the choice reaches other screens that
        // use the same activity's view model.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SearchFilterViewModel::class.java)
        adapter.submitList(viewModel.searchTypes)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_list_more_property, container, false)
        // The transparent background and the no-title window let the inflated layout draw the
        // whole dialog. The title feature is requested while the view is built, before the
        // dialog's content is set.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val title: TextView = view.findViewById(R.id.txt_title)
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler)
        val cancel: TextView = view.findViewById(R.id.txt_cancel)

        // The layout's title view is hidden here, so the list and the cancel text are all that
        // show.
        title.visibility = View.GONE

        adapter = FilterPresenter(this)
        recyclerView.adapter = adapter

        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The cancel text gets a ClickDispatcher bound to this dialog, not the adapter's selection
        // path.
        cancel.setOnClickListener(ClickDispatcher(this))
        return view
    }

}
