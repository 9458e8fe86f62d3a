/*
 * Third onboarding page, where the user picks a location either by search or from the device
 * position. onCreateView inflates the binding, sets up a flexbox list of filter chips and wires
 * both buttons to LocationClickListener. onActivityCreated then obtains the view model and the
 * location client, so the button clicks depend on it having run. Filter changes reach the page
 * through FilterLiveDataObserver, and chip taps come back through onFilterSelected. A granted
 * permission leads to fetchLastLocation, whose successful lookup is handed to
 * LastLocationListener.
 */
package app.auction

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.crash.CrashReporter
import app.di.AnalyticsScreen
import app.nav.showMessage
import app.listing.vm.SearchFilterViewModel
import analytics.events.SearchStep
import ab.FilterItem
import com.elriren.realestate.adondevivir.R
import app.databinding.WelcomeOnboardingPageThreeFragmentBinding
import com.elriren.realestate.widget.DisplayableFlexbox
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.TaskExecutors
import base.BaseFragment
import base.autoCleared
import javax.inject.Inject

class LocationOnboardingFragment : BaseFragment(), AnalyticsScreen, FilterItemListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Obtained from the activity's ViewModelProvider, so the same instance is shared with other
     * fragments of that activity.
     */
    lateinit var viewModel: SearchFilterViewModel

    var binding by autoCleared<WelcomeOnboardingPageThreeFragmentBinding>()

    lateinit var filterAdapter: FilterAdapter3
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.welcome_onboarding_page_three_fragment,
            container,
            false
        )
        filterAdapter = FilterAdapter3(requireContext(), this)
        binding.filterList.layoutManager = DisplayableFlexbox(context)
        binding.filterList.adapter = filterAdapter
        binding.searchLocation.setOnClickListener(LocationClickListener(this, 0))
        binding.currentLocation.setOnClickListener(LocationClickListener(this, 1))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        CrashReporter.getInstance().setCustomKey("Onboarding", SearchStep.TRES.value)

        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SearchFilterViewModel::class.java)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        viewModel.filterLiveData.observe(viewLifecycleOwner,FilterLiveDataObserver(this))

    }

    /**
     * Reads the cached last location and delivers the success result to LastLocationListener on
     * the main thread. Callers must hold fine-location permission first, which is why the lint
     * check is suppressed.
     */
    @SuppressLint("MissingPermission")
    fun fetchLastLocation() {
        fusedLocationClient.lastLocation.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
            LastLocationListener(this))
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray) {
        // Any other request code, or a denied or empty result (getOrNull(0) yields null for an
        // empty array), shows the retrieve-location error instead.
        when {
            //traeElPermiso
            requestCode == PERMISSION_REQ_LOCATION && grantResults.getOrNull(0)
                    == PackageManager.PERMISSION_GRANTED -> {
                fetchLastLocation()
            }
            else -> {
                val error = getString(R.string.error_retrieve_location)
                showMessage(error, 1)
            }
        }
    }

    /**
     * Each chip tap toggles that option's id in the shared filter view model.
     */
    override fun onFilterSelected(item: FilterItem) {
        viewModel.toggleOption(item.id)
    }


}

private const val PERMISSION_REQ_LOCATION = 1411
