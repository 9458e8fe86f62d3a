/*
 * Inflates the maintenance layout through data binding and routes the portal button's taps to a
 * ClickDispatcher built around this fragment.
 */
package com.elriren.realestate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.MaintenanceBinding
import app.ui.listeners.ClickDispatcher
import base.BaseFragment
import com.elriren.realestate.adondevivir.R

/** Shown while the backend is under maintenance; its button opens the web portal. */
class MaintenanceFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The attach flag is false because the fragment manager adds the returned root to
        // container itself.
        val binding: MaintenanceBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_maintenance, container, false)
        binding.portalButton.setOnClickListener(ClickDispatcher(this))
        return binding.root
    }
}
