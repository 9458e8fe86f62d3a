/*
 * Builds the personal-data form: it inflates a data-bound layout, sends the close, delete-account
 * and save buttons to one click listener type told apart by an integer, and checks the email,
 * phone and cell-phone fields as the user types. The view model is looked up in onCreateView and
 * again in onActivityCreated, and its email and phone values feed one observer type, also told
 * apart by an integer.
 */
package com.elriren.realestate.profile.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import analytics.events.AnalyticsTracker
import base.BaseFragment
import app.databinding.ContactFormBaseBinding
import com.elriren.realestate.adondevivir.R
import app.nav.setErrorRes
import app.nav.setOnTextChanged
import javax.inject.Inject
import app.profile.listeners.PersonalDataClickListener
import app.profile.listeners.PersonalDataObserver
import viewmodels.PersonalDataViewModel
import app.di.AnalyticsScreen
import app.observers.CredentialsProvider

class PersonalDataFragment : BaseFragment(), AnalyticsScreen {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var userSession: CredentialsProvider

    @Inject
    lateinit var fbAnalytics: AnalyticsTracker

    lateinit var viewModel: PersonalDataViewModel

    lateinit var binding: ContactFormBaseBinding

    var deleteAccountText: String? = null
    var phoneText: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_personal_data,
            group,
            false
        )
        binding.closeButton.setOnClickListener(PersonalDataClickListener(this, 1))

        // Fetched here because the email observer below needs it before onActivityCreated runs.
        viewModel = ViewModelProvider(this, viewModelFactory)[PersonalDataViewModel::class.java]
        deleteAccountText = getString(R.string.link_delete_account)
        Log.d("PersonalDataFragment", "deleteAccount: $deleteAccountText")
        viewModel.emailValue.observe(viewLifecycleOwner, PersonalDataObserver(this, 1))
        binding.btnDeleteAccount.setOnClickListener(PersonalDataClickListener(this, 2))

        binding.etxtEmail.setOnTextChanged {
            binding.lytEtxtEmail.setErrorRes(
                when {
                    it.isNullOrEmpty() -> R.string.error_email
                    !Patterns.EMAIL_ADDRESS.matcher(it).matches() ->
                        R.string.error_valid_mail
                    else -> null
                }
            )
        }

        // Phone and cell phone are checked only for emptiness, so any non-empty text, even
        // letters, gets a null error.
        binding.etxtPhone.setOnTextChanged {
            binding.lytEtxtPhone.setErrorRes(
                when (it.isNullOrEmpty()) {
                    true -> R.string.contact_error_phone
                    else -> null
                }
            )
        }

        binding.etxtCellPhone.setOnTextChanged {
            binding.lytEtxtCellPhone.setErrorRes(
                when (it.isNullOrEmpty()) {
                    true -> R.string.contact_error_cellphone
                    else -> null
                }
            )
        }
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The provider returns the same fragment-scoped instance as in onCreateView, so state set
        // there is kept.
        viewModel = ViewModelProvider(this, viewModelFactory)[PersonalDataViewModel::class.java]
        binding.saveButton.setOnClickListener(PersonalDataClickListener(this, 0))
        // The phone value is nullable; when the view model exposes none, no observer is attached.
        viewModel.phoneNumberValue?.observe(viewLifecycleOwner, PersonalDataObserver(this, 0))
    }
}
