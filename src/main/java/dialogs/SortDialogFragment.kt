/*
 * Lists sort options and applies the chosen one to the shared listing view model's search filter.
 * SortPresenter calls back onItemSelected, which copies the current filter with the new sort and
 * publishes it only if it differs. It then dismisses the dialog and logs the choice along with the
 * login state. The view model comes from the activity scope in onActivityCreated, so it is shared
 * with that activity's other screens and must be set before an item is selected. The factory and
 * the tracker are injected.
 */
package dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AnalyticsScreen
import com.elriren.realestate.adondevivir.R
import base.BaseDialogFragment
import ic.SortPresenter
import javax.inject.Inject
import app.nav.FragmentUtils
import app.observers.ObserverDispatcher
import app.ui.listeners.ClickDispatcher
import viewmodels.ListingViewModel
import analytics.events.AnalyticsTracker
import analytics.events.OrderListingEvent

class SortDialogFragment : 
       BaseDialogFragment(),
        SortPresenter.ItemSelectionListener, 
        AnalyticsScreen {
  /**
   * The presenter gets this fragment as its selection listener; adapter returns the same instance.
   */
  val sortAdapter: `SortPresenter` = SortPresenter(this)
  val adapter: SortPresenter get() = sortAdapter
  override fun onItemSelected(itemSelected: String) {
    // Apply the chosen sort to the current search filter, only if it changes it
    val currentFilter = viewModel.searchFilter.value
    // With no current filter nothing is published, but the dialog still closes and the event is
    // still logged.
    if (currentFilter != null) {
      val sortedFilter = currentFilter.copy(sort = itemSelected)
      // The copy compares by value, so picking the sort already in effect leaves the filter
      // unpublished.
      if (sortedFilter != viewModel.searchFilter.value) {
        viewModel.searchFilter.value = sortedFilter
      }
    }
    dialog?.dismiss()
    fbAnalytics.logEvent(
        OrderListingEvent(itemSelected, if (`FragmentUtils`.isLoggedIn(this)) "Si" else "No")
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view: View = inflater.inflate(R.layout.dialog_list, container, false)
    // ColorDrawable(0) is fully transparent and the title bar is removed, leaving only the
    // inflated layout visible; requestFeature must be called before the dialog's content is set.
    dialog?.window?.`setBackgroundDrawable`(`ColorDrawable`(0))
    dialog?.window?.`requestFeature`(`Window`.FEATURE_NO_TITLE)
    val txtCancel: ImageView = view.`findViewById`(R.id.txt_cancel)
    val txtTitle: TextView = view.`findViewById`(R.id.txt_title)
    val recyclerView: RecyclerView = view.`findViewById`(R.id.recycler)
    txtCancel.setOnClickListener(ClickDispatcher(this))
    recyclerView.layoutManager = `LinearLayoutManager`(container?.context)
    // The presenter doubles as the list adapter, so the rows it shows are the ones that report
    // selections back here.
    recyclerView.adapter = sortAdapter
    return view
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ListingViewModel::class.java)
    // Actions are observed with the view's lifecycle, so delivery to the dispatcher stops when
    // this dialog's view is destroyed.
    viewModel.actions.observe(viewLifecycleOwner, ObserverDispatcher(this))
  }

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  lateinit var viewModel: ListingViewModel

  @Inject
  lateinit var fbAnalytics: `AnalyticsTracker`

  companion object {
    const val DEFAULT_FLAG: Int = 0
  }
}
