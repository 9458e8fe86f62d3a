/*
 * Dialog form of the post-lead screen. Its back and call-to-action buttons get
 * PostLeadClickListener2 with codes 0 and 1 and the screen id last stored under
 * "last_listing_screen", and handleNavigation routes to that screen. Unlike PostLeadFragment, it
 * reads no publisher data from its arguments.
 */
package com.elriren.realestate.listing.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.AnalyticsScreen
import app.databinding.FragmentPostMultiLeadBinding
import app.listing.ui.PostLeadClickListener2
import app.nav.navigateToSection
import analytics.events.AnalyticsTracker
import com.elriren.realestate.adondevivir.R
import base.BaseDialogFragment
import app.screens.ContactFormFlags
import listing.ListingScreen
import javax.inject.Inject

class PostMultiLeadFragment : BaseDialogFragment(), AnalyticsScreen {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var fbAnalytics: AnalyticsTracker

    lateinit var binding: FragmentPostMultiLeadBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing key yields DEFAULT_INT, 0.
        val targetScreenId = sharedPreferences.getInt("last_listing_screen", DEFAULT_INT)

        binding.igbBack.setOnClickListener(PostLeadClickListener2(this, targetScreenId, 0))
        binding.postLeadCta.setOnClickListener(
                PostLeadClickListener2(this, targetScreenId, 1)
        )
    }

    fun handleNavigation(targetScreenId: Int) {
        // Home sets goingHome and presses back three times, and a fourth time only while
        // ContactFormFlags.extraBackPressed is false. Because this branch then sets that shared
        // flag, the fourth press is skipped as long as it stays true. Other ids go to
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
        val rootView = inflater.inflate(R.layout.fragment_post_multi_lead, null, false)
        // Binding is assigned here and used in onViewCreated, which Android calls after this
        // method returns.
        binding = FragmentPostMultiLeadBinding.bind(rootView)
        return rootView
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
