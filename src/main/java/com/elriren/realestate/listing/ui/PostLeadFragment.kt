/*
 * Shows the screen after a lead is sent, with the publisher's name and logo from the navigation
 * arguments. Its back and call-to-action buttons hand clicks to PostLeadClickListener with codes 0
 * and 1. Both buttons carry the screen id last stored under "last_listing_screen", and
 * handleNavigation routes to that screen.
 */
package com.elriren.realestate.listing.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.AnalyticsScreen
import app.databinding.FragmentPostLeadBinding
import app.listing.ui.PostLeadClickListener
import app.listing.ui.PostLeadFragmentArgs
import app.nav.loadLogo
import app.nav.navigateToSection
import com.elriren.realestate.adondevivir.R
import base.BaseFragment
import app.screens.ContactFormFlags
import listing.ListingScreen
import javax.inject.Inject

class PostLeadFragment : BaseFragment(), AnalyticsScreen {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    lateinit var binding: FragmentPostLeadBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Falls back to DEFAULT_INT, 0, when nothing is stored under the key.
        val targetScreenId = sharedPreferences.getInt("last_listing_screen", DEFAULT_INT)

        binding.igbBack.setOnClickListener(PostLeadClickListener(this, targetScreenId, 0))
        binding.postLeadCta.setOnClickListener(
                PostLeadClickListener(this, targetScreenId, 1)
        )
        // Null arguments become an empty bundle before fromBundle parses them, and the bundle is
        // parsed once for each field.
        binding.publisherName.text = PostLeadFragmentArgs.fromBundle(arguments ?: Bundle()).publisherName
        binding.publisherImg.loadLogo(PostLeadFragmentArgs.fromBundle(arguments ?: Bundle()).publisherUrl)
    }

    fun handleNavigation(targetScreenId: Int) {
        // For the home id it sets goingHome and presses back three times, plus a fourth time only
        // while the shared extraBackPressed flag is false. Because it then sets the flag, later
        // home navigations press back three times while the flag stays true. Any other id goes to
        // navigateToSection.
        when (targetScreenId) {
            ListingScreen.HOME.id -> {
                ContactFormFlags.goingHome = true
                requireActivity().onBackPressed()
                requireActivity().onBackPressed()
                requireActivity().onBackPressed()

                if (!ContactFormFlags.extraBackPressed) {
                    requireActivity().onBackPressed()
                    ContactFormFlags.extraBackPressed = true
                }
            }
            else -> {
                navigateToSection(targetScreenId, this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the root tag's layout params are not applied here; the
        // binding wraps the returned view.
        val rootView = inflater.inflate(R.layout.fragment_post_lead, null, false)
        binding = FragmentPostLeadBinding.bind(rootView)
        return rootView
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
