/*
 * Builds the create-alert screen: it inflates a data-bound layout, reads two serialized filter
 * strings from the fragment arguments into a CreateAlertArgs, and gets a ListingViewModel from the
 * injected factory, scoped to this fragment. The factory must be injected before onCreate runs,
 * because both lifecycle methods use it.
 */
package com.elriren.realestate.listing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.databinding.FragmentCreateAlertBinding
import app.di.AnalyticsScreen
import app.listing.ui.CreateAlertArgs
import viewmodels.ListingViewModel
import com.elriren.realestate.adondevivir.R
import javax.inject.Inject

class NewCreateAlertFragment : BaseFragment(), AnalyticsScreen {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCreateAlertBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val createAlertViewModel = ViewModelProvider(this, viewModelFactory).get(ListingViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_alert, container, false)
        // When there are no arguments, an empty bundle is used, so both keys below take their
        // absent branch.
        val args = arguments ?: Bundle()
        args.classLoader = CreateAlertArgs::class.java.classLoader
        // An absent key yields the literal string "null", while a key that is present but holds a
        // null value throws IllegalArgumentException.
        val serializedFilter = if (args.containsKey("serialized_filter_id")) {
            args.getString("serialized_filter_id")
                ?: throw IllegalArgumentException("Argument \"serialized_filter_id\" is marked as non-null but was passed a null value.")
        } else {
            "null"
        }
        val newSerializedFilter = if (args.containsKey("new_serialized_filter_id")) {
            args.getString("new_serialized_filter_id")
                ?: throw IllegalArgumentException("Argument \"new_serialized_filter_id\" is marked as non-null but was passed a null value.")
        } else {
            "null"
        }
        val alertArgs = CreateAlertArgs(serializedFilter, newSerializedFilter)
        val createAlertViewModel = ViewModelProvider(this, viewModelFactory).get(ListingViewModel::class.java)
        return binding.root
    }

}
