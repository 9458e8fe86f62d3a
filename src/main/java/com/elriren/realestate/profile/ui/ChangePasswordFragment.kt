/*
 * Shows a change-password form with live checks on its two text fields. Every button shares one
 * listener class, told apart by an integer code: 0 to 3 are set in onCreateView and 4, for submit,
 * in onActivityCreated once the view model exists. Creating the view sets AppState.skipScreenView,
 * which MyProfileFragment reads and clears.
 */
package com.elriren.realestate.profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.elriren.realestate.adondevivir.R
import app.databinding.AccountFormBinding
import app.di.AnalyticsScreen
import app.nav.setErrorRes
import app.nav.setOnTextChanged
import javax.inject.Inject
import app.profile.listeners.ChangePasswordClickListener
import listing.AppState
import viewmodels.ChangePasswordViewModel

class ChangePasswordFragment : BaseFragment(), AnalyticsScreen {

    companion object {
        const val INITIAL_POSITION = 0
    }

    lateinit var binding: AccountFormBinding
    internal lateinit var viewModel: ChangePasswordViewModel
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(ChangePasswordViewModel::class.java)

        // The submit listener is attached after the view model is obtained, not with the other
        // listeners in onCreateView.
        binding.submitButton.setOnClickListener(
            ChangePasswordClickListener(this, 4))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // MyProfileFragment checks this flag when it next creates its view, skips one screen-view
        // event and then resets it.
        AppState.skipScreenView = true
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false)

        binding.backButton.setOnClickListener(
            ChangePasswordClickListener(this, 0))
        binding.titleText.setOnClickListener(
            ChangePasswordClickListener(this, 1))
        binding.firstToggle.setOnClickListener(
            ChangePasswordClickListener(this, 2))
        binding.secondToggle.setOnClickListener(
            ChangePasswordClickListener(this, 3))

        // The check runs again on each text change. Empty text gives the empty-password error, and
        // 1 to 5 characters give the length error, so "abc" (3) shows the length error. Six or
        // more characters pass null.
        binding.etxtActualPassword.setOnTextChanged {
            binding.lytEtxtActualPassword.setErrorRes(
                    if (it.isEmpty()) {
                        R.string.error_empty_password
                    } else if (it.length < 6) {
                        R.string.error_length_password
                    } else {
                        null
                    }
            )
        }

        // This field uses the same thresholds and the same password error strings as the field
        // above.
        binding.etxtCauses.setOnTextChanged {
            binding.lytEtxtCauses.setErrorRes(
                    if (it.isEmpty()) {
                        R.string.error_empty_password
                    } else if (it.length < 6) {
                        R.string.error_length_password
                    } else {
                        null
                    }
            )
        }

        return binding.root
    }
}
