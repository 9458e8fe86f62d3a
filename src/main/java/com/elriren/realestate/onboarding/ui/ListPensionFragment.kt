/*
 * Shows the option list for one fixed parameter with several choices allowed, and routes the up
 * button through ClickDispatcher.
 */
package com.elriren.realestate.onboarding.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.listeners.ClickDispatcher

/** The pension options of a temporary rental (option set 2000169), several at once. */
class ListPensionFragment : ListFilterOptionFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // These arguments must be set before super.onCreateView, because that is where they are
        // read.
        arguments = (arguments ?: Bundle()).apply {
            putString(PARAMETER_KEY_EXTRA, PENSION_KEY)
            putBoolean("multiple", true)
        }
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Replaces the up listener that super set.
        binding.up.setOnClickListener(ClickDispatcher(this))
        return view
    }

    private companion object {
        const val PENSION_KEY = "2000169"
    }
}
