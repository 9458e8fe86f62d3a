/*
 * Lists recent search filters in a FilterAdapter2 and handles their selection and removal.
 * onCreateView builds the adapter before onActivityCreated feeds it through the filterList
 * observer, so the adapter must exist by then. Selecting a filter requires login and leads either
 * to the create alert screen or to FilterDialogFragment. Removing a filter goes through the
 * activity-scoped ListingViewModel and its repository.
 */
package app.listing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import analytics.events.AnalyticsTracker
import base.BaseFragment
import app.di.AnalyticsScreen
import app.nav.FragmentUtils
import app.search.SearchFilter
import app.tasks.RepositoryRunnable
import app.observers.ObserverDispatcher
import viewmodels.ListingViewModel
import app.viewmodel.RecentFiltersViewModel
import com.elriren.realestate.MainActivity
import com.elriren.realestate.adondevivir.R
import dialogs.FilterDialogFragment
import javax.inject.Inject

class RecentFilterFragment : BaseFragment(), AnalyticsScreen, FilterAdapter2.FilterListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fbAnalytics: AnalyticsTracker

    lateinit var listingViewModel: ListingViewModel
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: FilterAdapter2

    override fun onFilterSelected(filter: SearchFilter, position: Int) {
        val isLoggedIn = FragmentUtils.isLoggedIn(this)
        if (isLoggedIn) {
            // This is true only for a non-null empty array, so a null array takes the dialog
            // branch.
            val isNewFilter = (filter.getCurrentAsArray()?.isEmpty() == true)
                    && (filter.getCurrentAsArray() != null)

            if (isNewFilter) {
                val args = Bundle()
                // The adapter position is passed as a string under "serialized_filter_id" and
                // serves as the filter's id.
                args.putString("serialized_filter_id", position.toString())
                NavHostFragment.findNavController(this).navigate(
                    R.id.action_global_to_create_alert,
                    args
                )
            } else {
                val manager = this.parentFragmentManager
                val args = Bundle()
                args.putString("serialized_filter_id", position.toString())
                val filterFragment = FilterDialogFragment().apply { arguments = args }
                filterFragment.show(manager, "RESizeOfAlertDialogFragment")
            }
        } else {
            // Ask for login first and retry once it succeeds
            (activity as? MainActivity)?.login(
                loginMsg = getString(R.string.login_from_create_alert)
            ) { onFilterSelected(filter, position) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The activity scope lets this ListingViewModel be shared with other fragments of the same
        // activity, while RecentFiltersViewModel below is scoped to this fragment.
        listingViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ListingViewModel::class.java]
        val viewModel = ViewModelProvider(this, viewModelFactory)[RecentFiltersViewModel::class.java]
        // Using viewLifecycleOwner ends the observation when the view is destroyed, so the adapter
        // from onCreateView is not updated afterwards.
        viewModel.filterList.observe(
                viewLifecycleOwner,
                ObserverDispatcher(adapter)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_recent_filter, container, false)
        recyclerView = view.findViewById(R.id.recycler_view)
        adapter = FilterAdapter2(this, fbAnalytics)
        recyclerView.adapter = adapter
        return view
    }

    override fun onFilterRemoved(filter: SearchFilter) {
        // The filter that is the current search filter is never removed, but navigateUp still runs
        // in every case.
        if (listingViewModel.currentSearchFilter.value != filter) {
            listingViewModel.remove(filter)
            val repository = listingViewModel.repository
            // The repository is handed to RepositoryRunnable on the disk IO executor rather than
            // on the calling thread.
            repository.appExecutors.diskIO.execute(RepositoryRunnable(repository))
        }
        NavHostFragment.findNavController(this).navigateUp()
    }
}
