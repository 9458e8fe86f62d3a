/*
 * Dialog that inflates a success layout and connects its back button, lead call-to-action and
 * alert link to one shared click listener type, each with its own index. onCreateView has to run
 * first, because onViewCreated reads the binding it sets.
 */
package com.elriren.realestate.listing.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.AnalyticsScreen
import app.databinding.AlertSuccessBinding
import app.listing.ui.AlertCreateClickListener as AlertSuccessClickListener
import analytics.events.AnalyticsTracker
import com.elriren.realestate.adondevivir.R
import base.BaseDialogFragment
import javax.inject.Inject

class AlertCreateSuccessfulyFragment : BaseDialogFragment(), AnalyticsScreen {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var fbAnalytics: AnalyticsTracker
    private lateinit var binding: AlertSuccessBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val screen = sharedPreferences.getInt("last_listing_screen", DEFAULT_VALUE)

        // Each view gets its own listener instance, and the instances differ only by the index 0,
        // 1 or 2.
        binding.igbBack.setOnClickListener(AlertSuccessClickListener(this, 0))
        binding.postLeadCta.setOnClickListener(AlertSuccessClickListener(this, 1))
        binding.linkAlert.setOnClickListener(AlertSuccessClickListener(this, 2))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the dialog container's layout params are not applied to
        // the root view.
        val view = inflater.inflate(R.layout.fragment_successfuly_alert, null, false)
        binding = AlertSuccessBinding.bind(view)
        return binding.root

    }

}
