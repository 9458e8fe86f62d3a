/*
 * Lets the user turn a search filter into an alert and reports the result. onCreateView inflates
 * the layout and picks the create button's listener from the AppState flags and the navigation
 * arguments. onActivityCreated then gets the view models and wires the close button, the list
 * adapter and observers on personal data and the create result. onAlertCreated and
 * refreshAlertFragmentListener both open the success screen, while createAlert and selectItem log
 * the chosen frequency.
 */
package com.elriren.realestate.listing.ui

import app.listing.ui.AlertAdapter
import app.listing.ui.AlertClickListener
import app.listing.ui.CreateAlertArgs
import app.listing.ui.CreateAlertClickListener
import app.listing.ui.CreateAlertObserver
import analytics.events.AlertFrequency
import analytics.events.AnalyticsTracker
import analytics.events.CreatedAlertEvent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import base.BaseFragment
import com.elriren.realestate.adondevivir.R
import config.AppConfig
import app.databinding.FragmentCreateAlertBinding
import app.di.AnalyticsScreen
import app.nav.getSearchTypeValue
import javax.inject.Inject
import app.search.SearchFilter
import analytics.AnalyticsKeys
import listing.AppState
import viewmodels.CreateAlertViewModel
import alerts.AlertViewModel
import viewmodels.PersonalDataViewModel

class CreateAlertFragment : BaseFragment(), AnalyticsScreen {

    /**
     * Set in onCreateView, which runs before onActivityCreated, so it is ready when the listeners
     * and adapter are attached there.
     */
    lateinit var binding: FragmentCreateAlertBinding

    lateinit var viewModel: CreateAlertViewModel

    lateinit var appConfig: AppConfig

    lateinit var adapter: AlertAdapter

    /** Changes the frequency of an alert already made. */
    lateinit var viewModelAlert: AlertViewModel

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var fbAnalytics: AnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    companion object {

        const val INITIAL_STATE = 0

    }

    /**
     * The frequency string "0" maps to INMEDIATA, and any other value, including an empty one,
     * maps to DIARIA. The operation is null when there is no current filter or it has no search
     * type.
     */
    fun trackCreatedAlert(frequencyValue: String) {
        fbAnalytics.logEvent(
                CreatedAlertEvent(
                        select = AnalyticsKeys.screenName,
                        frequency = if (frequencyValue == "0") AlertFrequency.INMEDIATA else AlertFrequency.DIARIA,
                        operation = SearchFilter.current?.searchType?.let { getSearchTypeValue(it) }
                )
        )
    }

    /** The alert was made with this frequency: it is tracked. */
    fun createAlert(frequencyValue: String) = trackCreatedAlert(frequencyValue)

    /**
     * Logs the same event as createAlert, so a selection and a creation show up alike in
     * analytics.
     */
    fun selectItem(frequencyValue: String) = trackCreatedAlert(frequencyValue)

    fun onAlertCreated() = navigateToSuccess()

    fun refreshAlertFragmentListener() = navigateToSuccess()

    fun navigateToSuccess() {
        NavHostFragment.findNavController(this).navigate(R.id.to_successfuly_alert)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(CreateAlertViewModel::class.java)
        viewModelAlert = ViewModelProvider(this, viewModelFactory).get(AlertViewModel::class.java)

        // Personal data is shared with the hosting activity
        val viewModelPersonalData = ViewModelProvider(requireActivity(), viewModelFactory).get(PersonalDataViewModel::class.java)

        // Because of the safe call, no observer is attached when personalData is null.
        viewModelPersonalData.personalData?.observe(viewLifecycleOwner, CreateAlertObserver(this, 0))

        binding.closeButton.setOnClickListener(
            CreateAlertClickListener(
                this,
                0
            )
        )

        adapter = AlertAdapter()
        binding.recyclerView.adapter = adapter

        viewModel.createResult.observe(viewLifecycleOwner, CreateAlertObserver(this, 1))
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_alert, container, false)

        // Missing arguments fall back to an empty Bundle rather than passing null to fromBundle.
        val args: CreateAlertArgs = CreateAlertArgs.fromBundle(arguments ?: Bundle())

        val serializedFilterId = args.serializedFilterId

        val newSerializedFilterId = args.newSerializedFilterId

        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(CreateAlertViewModel::class.java)

        // A new filter uses the id from the arguments. Otherwise, either a pending cancel or the
        // stored alert's filter data decides the listener.
        if (AppState.isNewFilter) {
            binding.createButton.setOnClickListener(
                AlertClickListener(
                    this,
                    newSerializedFilterId,
                    1
                )
            )
        } else {
            if (AppState.pendingCancelListener) {
                binding.createButton.setOnClickListener(
                    CreateAlertClickListener(
                        this,
                        1
                    )
                )
                // Clearing the flag means the cancel listener is set only once; the next view
                // creation looks up the stored alert instead.
                AppState.pendingCancelListener = false
            } else {
                // A non-numeric id such as "abc" gives null, so no lookup runs; "42" runs
                // findById(42) during onCreateView.
                val alert = serializedFilterId.toIntOrNull()?.let { viewModel.alertRepository.database.alertDao().findById(it) }

                // If no alert or no filter data is found, the create button gets no listener here.
                alert?.filterData?.let { serialized ->
                    binding.createButton.setOnClickListener(
                        AlertClickListener(
                            this,
                            serialized,
                            0
                        )
                    )
                }
            }
        }
        return binding.root
    }

}
