package com.elriren.realestate.onboarding.ui

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.auction.LocationClickListener2
import app.databinding.LocationSearchBinding2
import app.di.AnalyticsScreen
import app.listing.vm.SearchFilterViewModel
import app.network.result.Resource
import app.search.CoordinatesFilter
import base.BaseFragment
import com.elriren.realestate.MainActivity
import com.elriren.realestate.adondevivir.R
import com.google.android.gms.location.LocationServices
import javax.inject.Inject
import viewmodels.ListingViewModel

/**
 * Where to search: near the device, a drawn area, several locations, an address or a suggested
 * location. The choice goes into the shared search filter.
 */
class LocationFragment : BaseFragment(), AnalyticsScreen {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: SearchFilterViewModel

    lateinit var binding: LocationSearchBinding2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_location, container, false)
        // The kind picks the action in LocationClickListener2.
        binding.subtitleText.setOnClickListener(LocationClickListener2(this, 0))
        binding.captionText.setOnClickListener(LocationClickListener2(this, 1))
        binding.titleText.setOnClickListener(LocationClickListener2(this, 2))
        binding.frameContainer.setOnClickListener(LocationClickListener2(this, 3))
        binding.backButton.setOnClickListener(LocationClickListener2(this, 4))
        binding.actionText.setOnClickListener(LocationClickListener2(this, 5))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[SearchFilterViewModel::class.java]
        // Opened from the results, the choice changes the search they show.
        if (viewModel.filter.value == null) {
            ViewModelProvider(requireActivity(), viewModelFactory)[ListingViewModel::class.java].searchFilter.value?.let(viewModel::setFilter)
        }
    }

    /** Searches near the device's last known position, then goes back to where the search started. */
    @SuppressLint("MissingPermission")
    fun fetchLocation() {
        LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation
            .addOnSuccessListener { location ->
                if (location == null) {
                    context?.let { Toast.makeText(it, R.string.error_retrieve_location, Toast.LENGTH_SHORT).show() }
                } else if (isAdded) {
                    viewModel.updateSort(CoordinatesFilter(location.latitude, location.longitude))
                    NavHostFragment.findNavController(this).popBackStack(R.id.location_fragment, true)
                }
            }
    }

    /** The activity's progress bar shows while a location's area loads. */
    fun showLoading(result: Resource<*>) {
        (activity as? MainActivity)?.loading?.visibility = if (result is Resource.Loading) View.VISIBLE else View.GONE
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == LOCATION_REQUEST && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            fetchLocation()
        }
    }

    companion object {
        /** The code LocationClickListener2 asks for the location permission with. */
        const val LOCATION_REQUEST = 1411
    }
}
