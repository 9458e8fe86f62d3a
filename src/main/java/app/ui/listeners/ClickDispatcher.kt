/*
 * Routes clicks from many screens and dialogs through one View.OnClickListener class. Each
 * secondary constructor records an integer kind together with its owner. onClick switches on that
 * kind, casts the stored owner back to the matching type and runs that owner's action. Most
 * actions are a single call, such as dismissing a dialog, pressing back on the hosting activity or
 * navigating with the Navigation component; a few build arguments first. An instance holds only
 * the kind and owner fixed at construction, so one listener can be made per owner and reused for
 * any number of clicks.
 */
package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.MaintenanceFragment
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.BSREPosting
import com.elriren.realestate.listing.ui.AlertListingFragment
import com.elriren.realestate.listing.ui.ContactMultiLeadFragment
import com.elriren.realestate.listing.ui.ListFeaturesFragment
import com.elriren.realestate.listing.ui.detail.MapScreenFragment
import com.elriren.realestate.onboarding.ui.AddressLocationFragment
import com.elriren.realestate.onboarding.ui.ListPensionFragment
import com.elriren.realestate.onboarding.ui.WelcomeOnboarding
import dialogs.ReportSuccessDialogFragment
import dialogs.SortDialogFragment
import dialogs.ReportTypeListDialogFragment
import dialogs.ZoneWithoutPropertiesDialog
import dialogs.MoreListDialog
import dialogs.AskUserInfoFragment
import dialogs.CreateAlertDialog
import dialogs.FinishedPostingDialog
import dialogs.InfoSearchKeywordDialog
import dialogs.PasswordChangeSuccessFragment
import app.listing.ui.ListingFragment
import app.auction.WelcomeOnboardingPageTwoFragment
import analytics.events.ContactEvent
import app.search.AddressFilter
import app.nav.FragmentUtils
import reporting.ErrorReporter
import logging.EventLogger
import listing.AppState
import screen.DetailScreen
import retry.RetryHandler
import dialog.CancellableDialog
import viewmodel.ViewModelHost

// Shared click listener: `kind` selects which owner's click handling runs.
class ClickDispatcher private constructor(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * Each constructor pairs one owner type with one kind number, and the branch with that number
     * in onClick casts target back to that type. If a number is changed here, the matching branch
     * must change with it, or the cast fails with ClassCastException. Because the primary
     * constructor is private, these pairings are the only way a kind is set.
     */
    constructor(owner: MaintenanceFragment) : this(4, owner)
    constructor(owner: BSREPosting) : this(22, owner)
    constructor(owner: AlertListingFragment) : this(16, owner)
    constructor(owner: ContactMultiLeadFragment) : this(17, owner)
    constructor(owner: ListFeaturesFragment) : this(18, owner)
    constructor(owner: MapScreenFragment) : this(21, owner)
    constructor(owner: AddressLocationFragment) : this(23, owner)
    constructor(owner: ListPensionFragment) : this(24, owner)
    constructor(owner: WelcomeOnboarding) : this(25, owner)
    constructor(owner: ReportTypeListDialogFragment) : this(5, owner)
    constructor(owner: ReportSuccessDialogFragment) : this(11, owner)
    constructor(owner: SortDialogFragment) : this(12, owner)
    constructor(owner: PasswordChangeSuccessFragment) : this(7, owner)
    constructor(owner: CreateAlertDialog) : this(8, owner)
    constructor(owner: FinishedPostingDialog) : this(9, owner)
    constructor(owner: InfoSearchKeywordDialog) : this(10, owner)
    constructor(owner: ZoneWithoutPropertiesDialog) : this(13, owner)
    constructor(owner: AskUserInfoFragment) : this(6, owner)
    constructor(owner: MoreListDialog) : this(14, owner)
    constructor(owner: CancellableDialog) : this(1, owner)
    constructor(owner: DetailScreen) : this(2, owner)
    constructor(owner: RetryHandler) : this(3, owner)
    /**
     * A plain lambda owner gets kind 15, whose branch just invokes it, so any no-argument action
     * can be wired as a click without its own branch.
     */
    constructor(owner: Function0<Unit>) : this(15, owner)
    constructor(owner: ListingFragment) : this(19, owner)
    constructor(owner: ActionView) : this(0, owner)
    constructor(owner: WelcomeOnboardingPageTwoFragment) : this(26, owner)
    constructor(owner: ViewModelHost<*>) : this(27, owner)

    /**
     * The when below has exactly one branch per kind that a constructor can produce. Only kind 27
     * reaches the else branch.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val owner = target as ActionView
                // The whole branch is skipped when error reporting is disabled for the ActionView
                // class. In that case neither the event is logged nor the click is forwarded.
                if (!ErrorReporter.isDisabled(ActionView::class.java)) {
                    try {
                        val backend = owner.context
                        // Analytics sits in its own try block, so a failure while logging is
                        // reported against this owner and the click is still delegated below.
                        if (!ErrorReporter.isDisabled(owner)) {
                            try {
                                val analytics = EventLogger(
                                    backend,
                                    null,
                                    null
                                )
                                val eventName = owner.eventName
                                // The event is only logged while FeatureFlags.isEnabled() returns
                                // true. The logger is still built from the owner's context either
                                // way.
                                if (FeatureFlags.isEnabled()) analytics.log(eventName, null, null)
                            } catch (hidden: Throwable) {
                                ErrorReporter.report(hidden, owner)
                            }
                        }
                        // The owner's own clickListener takes precedence over defaultListener.
                        // When both are null the click ends here without error.
                        val listener = owner.clickListener ?: owner.defaultListener ?: return
                        listener.onClick(v)
                    } catch (hidden: Throwable) {
                        // Failures thrown by the delegated listener land here and are reported
                        // against the ActionView class, not the instance.
                        ErrorReporter.report(hidden, ActionView::class.java)
                    }
                }
            }
            1 -> {
                val owner = target as CancellableDialog
                owner.cancel()
            }
            2 -> {
                val owner = target as DetailScreen
                owner.dismissScreen()
            }
            3 -> {
                val owner = target as RetryHandler
                // Same guard pattern as kind 0: retry runs only while reporting is enabled for
                // RetryHandler, and any throwable from it is reported instead of propagating to
                // the view.
                if (!ErrorReporter.isDisabled(RetryHandler::class.java)) {
                    try {
                        owner.retry()
                    } catch (hidden: Throwable) {
                        ErrorReporter.report(hidden, RetryHandler::class.java)
                    }
                }
            }
            4 -> {
                val owner = target as MaintenanceFragment
                var urlAddress: String? = "www.realty.example"
                // The hard-coded address has no scheme, so both prefix checks fail and the else
                // branch replaces it with an http-prefixed form. Uri.parse then yields a URI that
                // an ACTION_VIEW intent can hand to a browser.
                if (urlAddress!!.startsWith("http://")) {
                } else if (urlAddress.startsWith("https://")) {
                } else {
                    urlAddress = "http://www.realty.example"
                }
                Log.d(
                    "MaintenanceFragment",
                    "Website: " + urlAddress
                )
                val websiteUri = Uri.parse(urlAddress)
                owner.startActivity(Intent("android.intent.action.VIEW", websiteUri))
            }
            5 -> {
                val owner = target as ReportTypeListDialogFragment
                // The safe call means nothing happens if the dialog is not currently showing a
                // Dialog.
                owner.dialog?.dismiss()
            }
            6 -> {
                val owner = target as AskUserInfoFragment
                owner.dismiss()
            }
            7 -> {
                val owner = target as PasswordChangeSuccessFragment
                owner.dismiss()
            }
            8 -> {
                val owner = target as CreateAlertDialog
                owner.dismiss()
                // The dialog is dismissed for any button, but onDismiss runs only for the accept
                // button. onDismiss must be set by then, because the !! throws
                // NullPointerException when it is null.
                if (v == owner.binding.acceptButton) {
                    owner.onDismiss!!.invoke()
                }
            }
            9 -> {
                val owner = target as FinishedPostingDialog
                // Navigation to home is requested before the dialog dismisses itself.
                FragmentUtils.navigate(
                    owner,
                    R.id.action_global_to_home
                )
                owner.dismiss()
            }
            10 -> {
                val owner = target as InfoSearchKeywordDialog
                owner.dismiss()
            }
            11 -> {
                val owner = target as ReportSuccessDialogFragment
                owner.dismiss()
            }
            12 -> {
                val owner = target as SortDialogFragment
                owner.dialog?.dismiss()
            }
            13 -> {
                val owner = target as ZoneWithoutPropertiesDialog
                owner.dismiss()
            }
            14 -> {
                val owner = target as MoreListDialog
                owner.dismiss()
            }
            15 -> {
                val it = target as Function0<Unit>
                it.invoke()
            }
            16 -> {
                val owner = target as AlertListingFragment
                owner.requireActivity().onBackPressed()
            }
            17 -> {
                val owner = target as ContactMultiLeadFragment
                owner.fbAnalytics.logEvent(
                    ContactEvent(
                        owner.listingId ?: "",
                        owner.accessToken ?: "",
                        owner.listingCode ?: "",
                        "App",
                        owner.contactName ?: "",
                        owner.contactEmail ?: "",
                        owner.contactPhone ?: "",
                        "Enviar mail Multilead",
                        owner.contactMessage ?: "",
                        owner.contactSource ?: "",
                        if (FragmentUtils.isLoggedIn(owner)) "Si" else "No"
                    )
                )
                // The button state is updated with the negation of owner.loggedIn, after the event
                // has been logged.
                owner.updateButtonState(!owner.loggedIn)
            }
            18 -> {
                val owner = target as ListFeaturesFragment
                owner.requireActivity().onBackPressed()
            }
            19 -> {
                val owner = target as ListingFragment
                // The filter screen is opened from the listing through the fragment's
                // NavController, with no arguments, options or extras.
                NavHostFragment.findNavController(owner).navigate(
                    R.id.action_listing_to_filter,
                    null,
                    null,
                    null
                )
            }
            21 -> {
                val owner = target as MapScreenFragment
                owner.requireActivity().onBackPressed()
            }
            22 -> {
                val owner = target as BSREPosting
                // Here the controller is looked up from the clicked view, so the view must sit
                // inside a NavHost or findNavController throws IllegalStateException.
                val navController = Navigation.findNavController(v)
                val postingId = owner.postingId
                val bundle = Bundle()
                // The report destination receives the posting id under the key "postingId". It may
                // be null if the owner's id is null.
                bundle.putString("postingId", postingId)
                navController.navigate(R.id.action_posting_detail_fragment_to_report, bundle, null, null)
            }
            23 -> {
                val owner = target as AddressLocationFragment
                // The current text of the search field is wrapped in an AddressFilter and handed
                // to the view model before navigating. For example, typing "Centro" passes
                // AddressFilter("Centro").
                owner.viewModel.updateSort(
                    AddressFilter(
                        owner.binding.etxtSearchInput.getText().toString()
                    )
                )
                NavHostFragment.findNavController(owner).navigate(R.id.action_listing_to_filter, null, null, null)
            }
            24 -> {
                val owner = target as ListPensionFragment
                owner.requireActivity().onBackPressed()
            }
            25 -> {
                val owner = target as WelcomeOnboarding
                // The global flag is set on every click. Going back happens only when the owner
                // reports a development search.
                AppState.notificationDialogLaterEnabled = true
                if (owner.isDevelopmentSearch()) {
                    owner.requireActivity().onBackPressed()
                }
            }
            26 -> {
                val owner = target as WelcomeOnboardingPageTwoFragment
                NavHostFragment.findNavController(owner).navigate(
                    R.id.action_global_to_list_filter,
                    null,
                    null,
                    null
                )
            }
            else -> {
                val owner = target as ViewModelHost<*>
                // The owner exposes its view model through getViewModel(), and the click is
                // forwarded to that model's handleClick.
                owner.getViewModel().handleClick()
            }
        }
    }
}
