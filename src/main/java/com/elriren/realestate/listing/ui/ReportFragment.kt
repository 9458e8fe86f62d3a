/*
 * Builds the screen for reporting a posting. When the view is created it logs a report event and
 * inflates a data-binding layout. It wires three click targets to ReportClickListener, which tells
 * them apart by an integer, and keeps a character counter for the text field. A dialog sends the
 * chosen report type back through onReportTypeSelected, which stores it in ReportViewModel. The
 * view model is obtained in onActivityCreated, which runs after onCreateView, so that callback
 * needs both the binding and the view model to be set.
 */
package com.elriren.realestate.listing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ReportBinding
import app.di.AnalyticsScreen
import app.listing.ui.ReportClickListener
import app.nav.setOnTextChanged
import analytics.events.AnalyticsTracker
import analytics.events.ReportPostingEvent
import com.elriren.realestate.adondevivir.R
import dialogs.ListReportTypesDialogFragment.ReportTypeListenerFragment as ReportTypeListener
import base.BaseFragment
import viewmodels.ReportViewModel
import javax.inject.Inject

class ReportFragment : BaseFragment(), AnalyticsScreen, ReportTypeListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fbAnalytics: AnalyticsTracker

    lateinit var viewModel: ReportViewModel
    lateinit var binding: ReportBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ReportViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The event is logged in onCreateView, so it fires again each time the view is recreated.
        fbAnalytics.logEvent(ReportPostingEvent())

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report, container, false)
        binding.category.setOnClickListener(ReportClickListener(this, 0))
        binding.selectReport.setOnClickListener(ReportClickListener(this, 1))
        // This first call shows the counter before any typing; the listener on the next line keeps
        // it current after each edit.
        updateCharacterCount()
        binding.etxtReport.setOnTextChanged { updateCharacterCount() }
        binding.reportPosting.setOnClickListener(ReportClickListener(this, 2))
        return binding.root
    }

    fun updateCharacterCount() {
        // For example, 37 characters typed gives "37/100".
        binding.observationCount.text = binding.etxtReport.text.length.toString() + "/100"
    }

    override fun onReportTypeSelected(itemSelected: String) {
        viewModel.selectedReportType.value = itemSelected
        // The displayed name is looked up by id. If the types are not loaded yet, or no id
        // matches, the text is set to null and the field shows empty.
        binding.selectReport.text = viewModel.reportTypes.value?.firstOrNull { it.id == itemSelected }?.name
    }

    companion object {
        const val PAGE_INDEX = 0
    }

}
