/*
 * Splash screen fragment that inflates its layout, obtains a view model through an injected
 * factory and passes that model's status updates to an ObserverDispatcher bound to the fragment.
 * onActivityCreated also reads stored preferences: it asks Firebase for an instance ID when no
 * token is saved and clears the first-run flag. When a permission result arrives with request code
 * 1, the fragment goes to home if a serialized filter was saved earlier, or to the login
 * destination otherwise. showRetryDialog lets callers offer a retry that goes back to the view
 * model.
 */
package com.elriren.realestate

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import app.di.AnalyticsScreen

import com.google.firebase.iid.FirebaseInstanceId

import app.nav.FragmentUtils

import base.BaseFragment

import app.observers.ObserverDispatcher

import app.databinding.FragmentSplashBinding

import viewmodels.ListingViewModel

import core.ViewStateViewModel as SplashViewModel

import com.elriren.realestate.adondevivir.R

class SplashFragment : BaseFragment(), AnalyticsScreen {

    /**
     * These must be assigned before onActivityCreated runs, because reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var sharedPreferences: SharedPreferences

    lateinit var viewModel: SplashViewModel
    lateinit var listingViewModel: ListingViewModel
    lateinit var binding: FragmentSplashBinding

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)


        viewModel = ViewModelProvider(this, viewModelFactory).get(SplashViewModel::class.java)

        // A missing key yields null, and the check below treats an empty or whitespace-only value
        // the same as no token.
        val firebaseToken = sharedPreferences.getString("firebase_token", null)

        // No stored token yet: request an instance ID from Firebase
        if (firebaseToken == null || firebaseToken.isBlank()) {
            FirebaseInstanceId.getInstance().instanceId
        }

        // The observer is bound to viewLifecycleOwner, so status updates stop when the fragment's
        // view is destroyed and do not pile up when the view is recreated.
        viewModel.status.observe(viewLifecycleOwner, ObserverDispatcher(this))

        // The default of true makes a fresh install enter this block, and the last write leaves
        // the flag false, so later launches skip it.
        if (sharedPreferences.getBoolean("first_run", true)) {
            sharedPreferences.edit().putBoolean("first_run", true).apply()

            sharedPreferences.edit().putBoolean("first_run", false).apply()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_splash, container, false
        )
        return binding.root
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> {
                val latestSerializedFilter = sharedPreferences
                    .getString("latest_serialized_filter", null)

                // When a filter was saved, it is handed to the listing model before navigating
                // home with an empty Bundle as arguments.
                if (latestSerializedFilter != null) {
                    listingViewModel.setSerializedFilter(latestSerializedFilter)

                    NavHostFragment.findNavController(this).navigate(
                        R.id.action_global_to_home, Bundle(), null, null
                    )
                } else {
                    NavHostFragment.findNavController(this).navigate(R.id.start_login, null, null, null)
                }
            }
        }
    }

    /**
     * Both the positive button and the Wi-Fi listener trigger the same retry. buttonRes is the
     * positive button's text.
     */
    fun showRetryDialog(title: String?, message: String?, buttonRes: Int) {
        FragmentUtils.showDialog(
            this,
            title,
            message,
            positiveClick = {
                viewModel.retry()
            },
            positiveResId = buttonRes,
            fromWifiListener = {
                viewModel.retry()
            }
        )
    }

    companion object {
        const val RESULT_NONE = 0
    }
}
