/*
 * Shows the contact screen for several leads and sends the contact request. onCreateView inflates
 * the binding, copies navigation arguments and login state into fields, and wires the contact,
 * return and close buttons. onActivityCreated runs after that, so it can use the binding: it
 * fetches the view models, passes the posting id on, builds the recommended-listings adapter and
 * observes contactState. updateButtonState either disables the contact button or sends a request
 * built from the shared ContactFormData values. onStop clears the contact repository when the view
 * model status is 1.
 */
package com.elriren.realestate.listing.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.ui.listeners.ClickDispatcher
import analytics.events.ContactAction
import analytics.events.AnalyticsTracker as FbAnalytics
import analytics.events.PostingSource
import analytics.events.RecommendedAdEvent
import base.BaseFragment
import com.elriren.realestate.MainActivity
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.listing.data.repos.ContactRequest
import app.observers.CredentialsProvider
import databinding.ContactMultiLeadFragmentBinding
import decoration.SpacingItemDecoration
import app.di.AnalyticsScreen
import javax.inject.Inject
import dialogs.NoOpClickListener
import app.posting2.MultileadRecommendedAdapter
import state.ContactFormState as ContactFormData
import app.screens.ContactFormFlags
import listing.ListingScreen
import app.listing.ui.ContactFormFragmentArgs
import app.listing.ui.ContactLeadClickListener
import app.listing.ui.ContactMultiLeadFragmentArgs
import app.listing.ui.ContactObserver
import app.nav.FragmentUtils
import app.nav.FragmentUtils as NavigationUtils
import viewmodels.ContactFormViewModel
import viewmodels.PostingViewModel

class ContactMultiLeadFragment : BaseFragment(), AnalyticsScreen {

    companion object {
        const val initialState = 0
        const val DEFAULT_FLAGS = 0
    }

    lateinit var binding: ContactMultiLeadFragmentBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fbAnalytics: FbAnalytics

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var credentialsProvider: CredentialsProvider

    lateinit var viewModel: ContactFormViewModel
    private lateinit var viewModel1: PostingViewModel
    private lateinit var postingViewModel: PostingViewModel
    var accessToken: String? = null
    var listingCode: String? = null
    var contactName: String? = null
    var contactEmail: String? = null
    var contactPhone: String? = null
    var contactMessage: String? = null
    var contactSource: String? = null
    lateinit var recommendationAdapter: MultileadRecommendedAdapter
    var listingId: String? = null
    var loggedIn: Boolean = false
    var currencyCode : String? = null
    var listingDescription: String? = null


    /**
     * For HOME, the fragment backs out through onBackPressed twice, plus once more while
     * ContactFormFlags.returnedFromNavigation is false. That flag is then set, so later HOME taps
     * pop only twice while it stays true. Every other screen id goes to
     * NavigationUtils.navigateToSection.
     */
    fun navigateToTab(screen: Int) {
        if (screen == ListingScreen.HOME.id) {
            ContactFormFlags.returnedFromHome = true
            requireActivity().onBackPressed()
            requireActivity().onBackPressed()
            if (!ContactFormFlags.returnedFromNavigation) {
                requireActivity().onBackPressed()
                ContactFormFlags.returnedFromNavigation = true
            }
        } else {
            NavigationUtils.navigateToSection(screen, this)
        }
    }

    // Con state en true deshabilita el botón de contacto; si no, envía la consulta
    fun updateButtonState(state: Boolean) {
        if (state) {
            // A no-op listener replaces the ClickDispatcher set in onCreateView, so taps do
            // nothing until another listener is set.
            binding.bottomBar.contactButton.setOnClickListener(NoOpClickListener.INSTANCE)
            binding.bottomBar.contactButton.background =
                requireContext().getDrawable(R.drawable.btn_disabled)
        } else {
            // The request takes its values from the global ContactFormData state, not from this
            // fragment's contact fields, and never asks to remember the data.
            val contactRequest = ContactRequest(message = ContactFormData.message, phone = ContactFormData.phone, email = ContactFormData.email, name = ContactFormData.name, remember = false)
            viewModel.sendContactRequest(
                listingId.toString(),
                contactRequest
            )
                .observe(viewLifecycleOwner, ContactObserver(this, 1))
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewModel1 and postingViewModel come from the activity's store, so they are shared with
        // other fragments of the same activity. viewModel comes from this fragment's own store.
        viewModel1 = ViewModelProvider(
                requireActivity().viewModelStore,
                viewModelFactory
            ).get()
        viewModel = ViewModelProvider(this, viewModelFactory).get()
        postingViewModel = ViewModelProvider(requireActivity().viewModelStore,
            viewModelFactory ).get()
        // When the fragment has no arguments, an empty Bundle is parsed instead of null.
        val arguments = ContactFormFragmentArgs.fromBundle(this.arguments ?: Bundle())
        val postingId = arguments.postingId
        postingViewModel.setPostingId(postingId)

        binding.recyclerPostingRecommended.apply {
            // Clearing the fling listener removes any snap or fling handling on the
            // recommendations list.
            setOnFlingListener(null)
            addItemDecoration(SpacingItemDecoration(15))
            // The adapter gets the login state as it is at this moment and does not update if the
            // user logs in later. It also gets the activity-scoped detailInfo and viewModel1 as
            // its listener.
            recommendationAdapter = MultileadRecommendedAdapter(
                parentFragmentManager, sharedPreferences, fbAnalytics, RecommendedAdEvent("Aviso"),
                viewModel1.detailInfo, viewModel1, viewLifecycleOwner,
                FragmentUtils.isLoggedIn(this@ContactMultiLeadFragment),
                activity

            )
            adapter = recommendationAdapter
        }

        // Id 0 tells ContactObserver that this is the activity-wide contact state, not a single
        // send result.
        viewModel1.contactState.observe(viewLifecycleOwner, ContactObserver(this, 0))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            ContactMultiLeadFragmentBinding.inflate(
                inflater
            )
        // The same bundle is parsed here as ContactFormFragmentArgs and below as
        // ContactMultiLeadFragmentArgs, so it must hold the keys of both.
        val arguments = ContactFormFragmentArgs.fromBundle(this.arguments ?: Bundle())
        listingCode = arguments.postingType
        contactName = arguments.postingPosition
        contactEmail = arguments.postingLevel
        contactPhone = arguments.siteSection
        val contactSection = (if (FragmentUtils.isLoggedIn(this)) ContactAction.SEND_EMAIL_LOGGED else ContactAction.SEND_EMAIL_NOT_LOGGED).type
        contactMessage = arguments.categoryListing
        contactSource = arguments.operationType
        // When logged out, the token is an empty string rather than null.
        accessToken = if (FragmentUtils.isLoggedIn(this)) credentialsProvider.accessToken else ""
        // Reads the "Source" preference and falls back to the APP source type.
        val source: String? = sharedPreferences.getString("Source", PostingSource.APP.sourceType)
        val arg = ContactFormFragmentArgs.fromBundle(this.arguments ?: Bundle())
        listingDescription = ContactMultiLeadFragmentArgs.fromBundle(this.arguments ?: Bundle()).publisherImageUrl
        currencyCode = ContactMultiLeadFragmentArgs.fromBundle(this.arguments ?: Bundle()).publisherName
        // Reads the screen id that ContactedListingFragment stores under this key, defaulting to 0
        // when nothing is stored.
        val lastScreen = sharedPreferences.getInt("last_listing_screen", 0)

        with(binding) {
            bottomBar.contactButton.setOnClickListener(ClickDispatcher(this@ContactMultiLeadFragment))
            // Both listeners get lastScreen. Mode 0 marks the bottom return button and mode 1 the
            // close button.
            bottomBar.returnButton.setOnClickListener(ContactLeadClickListener(this@ContactMultiLeadFragment, lastScreen, 0))
            closeButton.setOnClickListener(ContactLeadClickListener(this@ContactMultiLeadFragment, lastScreen, 1))
        }
        return binding.root
    }

    /**
     * Only when status is 1 are the repository cleared and the progress indicator hidden, and the
     * indicator only when the host is MainActivity.
     */
    override fun onStop() {
        super.onStop()
        if (viewModel.status == 1)
        {
            viewModel.contactRepository.clear()
            val activity = this.activity
            if (activity is MainActivity)
                activity.hideProgress()
        }
    }

}
