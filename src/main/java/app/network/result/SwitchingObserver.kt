/*
 * Routes LiveData emissions to per-screen handling through one Observer implementation. Each
 * public constructor pairs an owner object and a payload with a fixed integer kind, and onChanged
 * switches on that kind, casts owner and payload back to their constructor types and reacts to the
 * emitted value. Many branches treat the value as a Resource and map its subtype (Success, Error,
 * Offline, Maintenance and so on) to UI changes, analytics events, dialogs or navigation. Kinds 0
 * and 1 rewire a NetworkBoundResource's MediatorLiveData between its database source and a freshly
 * created API call, and kind 2 turns an ApiResponse into a Resource. The remaining kinds derive
 * view-model LiveData values, and the fallback branch gates delivery through a SingleLiveEvent's
 * pending flag.
 */
package app.network.result

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.elriren.realestate.MainActivity
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.BSRELeadMessage
import com.elriren.realestate.common.vo.Multilead
import com.elriren.realestate.common.vo.Polygon
import com.elriren.realestate.common.vo.Recommendation
import com.elriren.realestate.db.Feature
import com.elriren.realestate.db.FirstLevelLocations
import com.elriren.realestate.db.SuggestedLocation
import com.elriren.realestate.onboarding.ui.LocationFragment
import com.elriren.realestate.onboarding.ui.RegisterFragment
import com.elriren.realestate.onboarding.ui.SuggestedLocationsFragment

import dialogs.ResetDialogAction as AskUserInfoCancelAction
import dialogs.AskUserInfoDialog
import dialogs.ClosePanelAction as AskUserInfoOfflineCancelAction
import dialogs.ShowMessageAction as AskUserInfoOfflineRetryAction
import dialogs.ShowErrorAction as AskUserInfoRetryAction
import dialogs.DismissPanelAction as AskUserInfoTimeoutAction
import dialogs.DispatchingClickListener
import dialogs.LikeDialog as FavoriteDialog
import dialogs.AskUserInfoFragment as LikeDialog
import dialogs.LoginClickListener
import dialogs.QuestionsStateFragment
import dialogs.QuestionsSuccessDialog
import dialogs.RecoverPasswordDialog

import app.nav.isLoggedIn
import app.nav.logLeadEvent
import app.nav.setLoading
import app.nav.showErrorPanelMessage
import app.nav.showErrorPanelWithActions
import app.nav.showErrorSnackbar
import app.nav.showLoading
import app.nav.showOfflineError

import app.posting2.MultileadRecommendedAdapter
import app.posting2.PostingDetailAdapter
import app.posting2.RecommendationsAdapter

import analytics.events.ContactEvent
import analytics.LeadType
import analytics.events.FavoriteEvent as LikeEvent
import analytics.events.LoginEvent
import analytics.events.QuestionLeadEventSuccess
import analytics.events.SignUpEvent as RegisterEvent
import analytics.events.GenerateLeadEvent as WhatsAppLeadEvent

import contact.PropertyTypesViewModel
import filter.FirstLevelLocationItem
import filter.SuggestedLocationItem
import ic.ItemAdapter
import livedata.SingleLiveEvent
import login.RegisterErrorAction
import app.auction.SocialLoginFragment
import metrics.ButtonMetric
import session.SessionData
import viewmodel.FeatureViewModel
import viewmodel.LocationsViewModel
import viewmodel.RealEstateTypesViewModel

// A single observer class whose behaviour in onChanged is chosen by [kind], set by each constructor.
@Suppress("UNCHECKED_CAST")
class SwitchingObserver private constructor(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any
) : Observer<Any?> {

    /**
     * Each constructor fixes the kind for its owner/payload pair, so each branch of onChanged can
     * cast owner and payload back to the types given here. Overloads that share an owner type are
     * told apart by the payload's static type. With a RealEstateTypesViewModel, an argument typed
     * MutableLiveData selects kind 19, while one typed only as LiveData selects kind 20. With a
     * LocationFragment, FirstLevelLocations gives 12 and SuggestedLocation gives 13.
     */
    constructor(owner: NetworkBoundResource<*, *>, payload: LiveData<*>) : this(0, owner, payload)
    constructor(owner: QuestionsStateFragment, payload: ButtonMetric) : this(3, owner, payload)
    constructor(owner: LikeDialog, payload: ItemAdapter) : this(4, owner, payload)
    constructor(owner: AskUserInfoDialog, payload: String) : this(5, owner, payload)
    constructor(owner: RecoverPasswordDialog, payload: String) : this(6, owner, payload)
    constructor(owner: Multilead, payload: MultileadRecommendedAdapter.MultileadViewHolder) : this(8, owner, payload)
    constructor(owner: PostingDetailAdapter.Holders.QuestionViewHolder, payload: String) : this(9, owner, payload)
    constructor(owner: Recommendation, payload: RecommendationsAdapter.RecommendationViewHolder) : this(10, owner, payload)
    constructor(owner: PropertyTypesViewModel, payload: LiveData<*>) : this(11, owner, payload)
    constructor(owner: LocationFragment, payload: FirstLevelLocations) : this(12, owner, payload)
    constructor(owner: LocationFragment, payload: SuggestedLocation) : this(13, owner, payload)
    constructor(owner: SocialLoginFragment, payload: GoogleSignInAccount) : this(14, owner, payload)
    constructor(owner: SocialLoginFragment, payload: LoginResult) : this(15, owner, payload)
    constructor(owner: RegisterFragment, payload: String) : this(16, owner, payload)
    constructor(owner: SuggestedLocationsFragment, payload: SuggestedLocation) : this(17, owner, payload)
    constructor(owner: LocationsViewModel, payload: LiveData<*>) : this(18, owner, payload)
    constructor(owner: RealEstateTypesViewModel, payload: MutableLiveData<*>) : this(19, owner, payload)
    constructor(owner: RealEstateTypesViewModel, payload: LiveData<*>) : this(20, owner, payload)
    constructor(owner: MediatorLiveData<*>, payload: FeatureViewModel) : this(21, owner, payload)
    /**
     * Kind 22 has no branch of its own in onChanged; the final else branch handles it by wrapping
     * another observer behind a SingleLiveEvent.
     */
    constructor(owner: SingleLiveEvent<*>, payload: Observer<*>) : this(22, owner, payload)

    /**
     * The runtime type of value depends on which LiveData this observer was attached to, so each
     * branch casts it to what its source emits: a Resource, an ApiResponse, a ResultStatus, a Set,
     * a List or a Feature. LiveData calls observers on the main thread, which lets the branches
     * touch views and call setValue directly.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // Observes the database source of a NetworkBoundResource. It decides, from the freshly
            // loaded database value, whether to hit the network, then replaces itself with a
            // forwarding observer.
            0 -> {
                val resource = owner as NetworkBoundResource<Any?, Any?>
                val dbSource = payload as LiveData<Any?>
                // Removing the source first is required. MediatorLiveData.addSource rejects
                // re-adding the same LiveData with a different observer, and this observer must
                // stop reacting to later database emissions.
                resource.result.removeSource(dbSource)
                // When a fetch is needed, the database source is re-attached with a
                // ResultForwarder built with 1, and a ResponseObserver that also receives dbSource
                // observes the API call's LiveData. Otherwise the database source is re-attached
                // with a ResultForwarder built with 0.
                if (resource.shouldFetch(value)) {
                    // createCall is invoked only in this branch, so no request is made when
                    // shouldFetch returns false.
                    val apiResponse = resource.createCall()
                    resource.result.addSource(dbSource, ResultForwarder(resource, 1))
                    resource.result.addSource(apiResponse, ResponseObserver(resource, apiResponse, dbSource))
                } else {
                    resource.result.addSource(dbSource, ResultForwarder(resource, 0))
                }
            }
            // Performs the same rewiring as kind 0, and also logs whether the result currently has
            // active observers before the network sources are attached.
            1 -> {
                val resource = owner as NetworkBoundResource<Any?, Any?>
                val dbSource = payload as LiveData<Any?>
                resource.result.removeSource(dbSource)
                if (resource.shouldFetch(value)) {
                    val apiResponse = resource.createCall()
                    Log.d(
                        "NetworkBoundResRetro",
                        "hasActiveObserves = ${resource.result.hasActiveObservers()}"
                    )
                    resource.result.addSource(dbSource, ResultForwarder(resource, 1))
                    resource.result.addSource(apiResponse, ResponseObserver(resource, apiResponse, dbSource))
                } else {
                    resource.result.addSource(dbSource, ResultForwarder(resource, 0))
                }
            }
            // Converts a finished ApiResponse into the resource's result, then detaches the
            // response source so later emissions of that response LiveData are not processed.
            2 -> {
                val resource = owner as NetworkBoundResource<Any?, Any?>
                val source = payload as LiveData<*>
                val response = value as ApiResponse<Any?>
                if (response.isSuccessful()) {
                    // The DelayedResponseTask runs on the disk IO executor, off the main thread.
                    // The Success value is published here immediately rather than after that task
                    // finishes.
                    resource.appExecutors.diskIO.execute(DelayedResponseTask(resource, response, 0))
                    val newValue = Resource.Success<Any?>(response.body, response.rawBody)
                    // Compares with equals, so an identical Success already in result is not set
                    // again and observers are not notified twice for the same body and raw body.
                    if (resource.result.value != newValue) {
                        resource.result.value = newValue
                    }
                } else {
                    // Maps each non-success status to its Resource subtype. Only OFFLINE keeps the
                    // raw body and only UNAUTHORIZED keeps the error code and message. Any
                    // unlisted status becomes a generic Error carrying the message, body and raw
                    // body.
                    resource.result.value = when (response.status) {
                        ResponseStatus.OFFLINE -> Resource.Offline<Any?>(response.rawBody)
                        ResponseStatus.UNAUTHORIZED -> Resource.Unauthorized<Any?>(
                            response.errorCode,
                            response.errorMessage
                        )
                        ResponseStatus.MAINTENANCE -> Resource.Maintenance<Any?>()
                        ResponseStatus.SLOW_NETWORK -> Resource.SlowNetwork<Any?>()
                        ResponseStatus.BAD_REQUEST -> Resource.BadRequest<Any?>()
                        ResponseStatus.CONFLICT -> Resource.Conflict<Any?>()
                        else -> Resource.Error<Any?>(
                            response.errorMessage,
                            response.body,
                            response.rawBody
                        )
                    }
                }
                // Runs on both paths after result has been set, so the mediator stops observing
                // this response LiveData.
                resource.result.removeSource(source)
            }
            // Handles the outcome of posting a question from the questions fragment; metric
            // supplies the label appended to the analytics lead type.
            3 -> {
                val fragment = owner as QuestionsStateFragment
                val metric = payload as ButtonMetric
                val result = value as Resource<*>?
                val progressBar = fragment.binding.customProgressBar
                // The animated spinner is loaded and shown on every emission, before the status is
                // examined, so it is visible during Loading and any other unhandled state.
                Glide.with(fragment)
                    .asGif()
                    .load(R.drawable.custom_spinner)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(progressBar)
                fragment.binding.customProgressBar.visibility = View.VISIBLE
                Log.d("Question", "Status: $result")
                // The CLICKCROSS flag is written as true for every emission, including null and
                // Loading, not only on success.
                fragment.sharedPreferences.edit().putBoolean("CLICKCROSS", true).apply()
                // Each handled status hides the spinner and falls through to dismiss the fragment
                // at the end. For any other value, such as Loading, Offline, Unauthorized or null,
                // the else branch returns early, so the fragment stays open with the spinner
                // showing.
                when (result) {
                    is Resource.Success -> {
                        // The lead type is the button metric's label prefixed by a dash and a
                        // space, and the login flag is sent as Si when logged in or No otherwise.
                        fragment.fbAnalytics.logEvent(
                            QuestionLeadEventSuccess(
                                fragment.customFirebaseScreen,
                                fragment.postingId,
                                fragment.userId,
                                fragment.categoryListing,
                                fragment.siteSection,
                                "- ${metric.label}",
                                fragment.postingType,
                                fragment.sourceTypes,
                                fragment.postingPosition,
                                fragment.operationType,
                                fragment.postingLevel,
                                if (fragment.isLoggedIn()) "Si" else "No"
                            )
                        )
                        fragment.binding.customProgressBar.visibility = View.GONE
                        // The success dialog is attached to the parent fragment manager rather
                        // than to this fragment, so the dismiss that follows does not take it down
                        // with this fragment.
                        QuestionsSuccessDialog(fragment.postingId).show(
                            fragment.parentFragmentManager,
                            "questionRealStateSuccessfullDialogFragment"
                        )
                    }
                    is Resource.Error -> {
                        Log.d("QuestionRealStateDialogFragment", "Error")
                        // Only the generic Error case reveals the error layout; BadRequest and
                        // Conflict show just the message panel, with an empty click handler.
                        fragment.binding.errorLayout.visibility = View.VISIBLE
                        fragment.binding.customProgressBar.visibility = View.GONE
                        fragment.showErrorPanelMessage(
                            message = fragment.getString(R.string.text_try_error_question),
                            onButtonClick = {}
                        )
                    }
                    is Resource.BadRequest -> {
                        Log.d("QuestionRealStateDialogFragment", "BadRequest")
                        fragment.binding.customProgressBar.visibility = View.GONE
                        fragment.showErrorPanelMessage(
                            message = fragment.getString(R.string.error_message),
                            onButtonClick = {}
                        )
                    }
                    is Resource.Conflict -> {
                        Log.d("QuestionRealStateDialogFragment", "Conflict")
                        fragment.binding.customProgressBar.visibility = View.GONE
                        fragment.showErrorPanelMessage(
                            message = fragment.getString(R.string.error_message),
                            onButtonClick = {}
                        )
                    }
                    is Resource.Maintenance -> {
                        Log.d("QuestionRealStateDialogFragment", "Maintenance")
                        fragment.binding.customProgressBar.visibility = View.GONE
                        // Maintenance shows no message; it navigates to the global maintenance
                        // destination, and the fragment is still dismissed afterwards.
                        NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_global_to_maintenance, null, null, null)
                    }
                    is Resource.SlowNetwork -> {
                        Log.d("QuestionRealStateDialogFragment", "SlowNetwork")
                        fragment.binding.customProgressBar.visibility = View.GONE
                        // A slow network is reported in a snackbar using the offline message text.
                        fragment.showErrorSnackbar(fragment.getString(R.string.offline_message), 1)
                    }
                    else -> return
                }
                // Only the handled statuses above reach this line; it closes the fragment after
                // their success dialog, error panel, snackbar or navigation.
                fragment.dismiss()
            }
            // Reacts to the contact-info load status for this dialog. Any status other than
            // SUCCESS dismisses the dialog instead of binding the adapter.
            4 -> {
                val dialog = owner as LikeDialog
                val adapter = payload as ItemAdapter
                val status = value as ResultStatus
                if (status == ResultStatus.SUCCESS) {
                    // The url is copied from the view model's current contact info before binding,
                    // so bindContactInfo and showContactOptions see it. It is null when no contact
                    // info value is present.
                    dialog.url = dialog.contactInfoViewModel.contactInfo.value?.url
                    dialog.bindContactInfo(adapter)
                    dialog.showContactOptions(adapter)
                } else {
                    dialog.dismiss()
                }
            }
            // Handles the lead request made after the user has supplied an email in the dialog;
            // the email is kept so the retry actions can resend it.
            5 -> {
                val dialog = owner as AskUserInfoDialog
                val email = payload as String
                val result = value as Resource<*>?
                Log.d(dialog.javaClass.simpleName, "Status: $result")
                // The loading state is turned on only for Loading and off for every other value,
                // including null, before any branch runs.
                dialog.setLoading(result is Resource.Loading)
                when (result) {
                    is Resource.Success -> {
                        // The pending lead request is cleared on success so it is not reused by a
                        // later send.
                        dialog.viewModel.leadRequest.clear()
                        val analytics = dialog.fbAnalytics
                        val postingId = dialog.postingId
                        // If data or its leadId is null, the safe call yields null and toString
                        // turns it into the literal string null, which is what gets logged as the
                        // lead id.
                        val leadId = (result.data as BSRELeadMessage?)?.leadId.toString()
                        dialog.logLeadEvent(
                            WhatsAppLeadEvent::class.java,
                            leadId,
                            analytics,
                            postingId,
                            dialog.postingType ?: "",
                            dialog.operationType ?: "",
                            "App",
                            dialog.sourceType ?: "",
                            dialog.categoryListing ?: "",
                            dialog.siteSection ?: "",
                            LeadType.WHATSAPP_LOGGED.type,
                            dialog.postingPosition ?: "",
                            dialog.postingLevel ?: ""
                        )
                        // The WhatsApp link is opened only while the dialog still has a context;
                        // the dialog is dismissed either way.
                        val context = dialog.context
                        if (context != null) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            // The link is built from the dialog's phone number, with a text query
                            // holding the default listing message after the dialog's url is
                            // substituted into its format placeholder.
                            intent.data = Uri.parse(
                                "https://wa.me/${dialog.phoneNumber}/?text=${
                                    String.format(
                                        dialog.requireContext().getString(R.string.listing_whatsapp_default),
                                        dialog.url
                                    )
                                }"
                            )
                            context.startActivity(intent)
                        }
                        dialog.dismiss()
                    }
                    is Resource.Error -> {
                        Log.d("REWhatsAppAskEmail", "ERROR " + dialog.postingId)
                        // Error and Offline both offer cancel and retry buttons, each with its own
                        // action pair. Each retry action is given the email so the request can be
                        // repeated with the same address.
                        dialog.showErrorPanelWithActions(
                            dialog.getString(R.string.bad_request_title),
                            dialog.getString(R.string.bad_request_message),
                            null,
                            R.string.cancel,
                            AskUserInfoCancelAction(dialog),
                            R.string.bad_request_error_retry,
                            AskUserInfoRetryAction(dialog, email)
                        )
                    }
                    is Resource.Offline -> {
                        dialog.showErrorPanelWithActions(
                            dialog.getString(R.string.offline_title),
                            dialog.getString(R.string.offline_message),
                            null,
                            R.string.cancel,
                            AskUserInfoOfflineCancelAction(dialog),
                            R.string.offline_error_retry,
                            AskUserInfoOfflineRetryAction(dialog, email)
                        )
                    }
                    is Resource.SlowNetwork -> {
                        // A slow network shows the timeout message with its own dismiss action and
                        // a button whose click callback is null.
                        dialog.showErrorPanelMessage(
                            null,
                            dialog.getString(R.string.timeout_message),
                            AskUserInfoTimeoutAction(dialog),
                            buttonText = R.string.advanced_filters_multimedia,
                            onButtonClick = null
                        )
                    }
                    is Resource.Maintenance -> {
                        // Other values (Loading, BadRequest, Conflict, Unauthorized or null) have
                        // no branch here, so only the loading state set above changes for them.
                        NavHostFragment.findNavController(dialog)
                            .navigate(R.id.action_global_to_maintenance, null, null, null)
                    }
                    else -> {
                    }
                }
            }
            // Drives the password recovery dialog through its request states; sendingTo is the
            // address shown in the success message.
            6 -> {
                val dialog = owner as RecoverPasswordDialog
                val sendingTo = payload as String
                when (val resource = value as Resource<*>?) {
                    is Resource.Loading -> {
                        dialog.binding.loadingBar.visibility = View.VISIBLE
                    }
                    is Resource.Success -> {
                        // Cloning the constraints of the alternate layout and applying them to the
                        // existing container repositions the current views in place, without
                        // inflating a new layout, before their texts are replaced.
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(dialog.context, R.layout.dialog_input_alt)
                        constraintSet.applyTo(dialog.binding.container)
                        dialog.binding.loadingBar.visibility = View.GONE
                        dialog.binding.cancelButton.setText(R.string.login_recovery_email_sent_cancel)
                        dialog.binding.acceptButton.setText(R.string.login_recovery_email_sent_accept)
                        dialog.binding.titleView.setText(R.string.login_recovery_email_sent_title)
                        dialog.binding.messageView.text =
                            dialog.getString(R.string.login_recovery_email_sent_msg, sendingTo)
                        // After success, the cancel button gets a listener that also carries the
                        // address, and the close button is hidden, so the two remaining buttons
                        // are the only exits.
                        dialog.binding.cancelButton.setOnClickListener(DispatchingClickListener(dialog, sendingTo))
                        dialog.binding.closeButton.visibility = View.GONE
                    }
                    is Resource.Error -> {
                        dialog.binding.loadingBar.visibility = View.GONE
                        dialog.binding.titleView.setText(R.string.splash_error_title)
                        // The message falls back to an empty string when the error or its message
                        // is null.
                        dialog.binding.messageView.text = resource.error?.message ?: ""
                        // The three failure branches differ only in their message and in the
                        // number given to LoginClickListener: 2 for Error, 3 for BadRequest and 4
                        // for Conflict. INVISIBLE keeps the accept button's space in the layout,
                        // unlike GONE.
                        dialog.binding.cancelButton.setOnClickListener(LoginClickListener(dialog, 2))
                        dialog.binding.acceptButton.visibility = View.INVISIBLE
                        dialog.binding.closeButton.visibility = View.GONE
                    }
                    is Resource.BadRequest -> {
                        dialog.binding.loadingBar.visibility = View.GONE
                        dialog.binding.titleView.setText(R.string.splash_error_title)
                        dialog.binding.messageView.text = dialog.getString(R.string.error_message)
                        dialog.binding.cancelButton.setOnClickListener(LoginClickListener(dialog, 3))
                        dialog.binding.acceptButton.visibility = View.INVISIBLE
                        dialog.binding.closeButton.visibility = View.GONE
                    }
                    is Resource.Conflict -> {
                        dialog.binding.loadingBar.visibility = View.GONE
                        dialog.binding.titleView.setText(R.string.splash_error_title)
                        dialog.binding.messageView.text = dialog.getString(R.string.error_message)
                        dialog.binding.cancelButton.setOnClickListener(LoginClickListener(dialog, 4))
                        dialog.binding.acceptButton.visibility = View.INVISIBLE
                        dialog.binding.closeButton.visibility = View.GONE
                    }
                    is Resource.Offline -> {
                        // Offline and Unauthorized only hide the loading bar and leave the rest of
                        // the dialog as it was.
                        dialog.binding.loadingBar.visibility = View.GONE
                    }
                    is Resource.Unauthorized -> {
                        dialog.binding.loadingBar.visibility = View.GONE
                    }
                    else -> {
                    }
                }
            }
            // Handles the like request for a recommended listing in the multilead list. Nothing
            // happens unless the request succeeded and the listing is not already liked.
            8 -> {
                val multilead = owner as Multilead
                val holder = payload as MultileadRecommendedAdapter.MultileadViewHolder
                val result = value as Resource<*>?
                if (result is Resource.Success && !multilead.liked) {
                    // The non-null assertion throws if the holder has no analytics instance.
                    holder.fbAnalytics!!.logEvent(LikeEvent("Aviso"))
                    // Guards against opening the dialog twice from repeated clicks.
                    if (holder.clickGuard.canClick()) {
                        holder.clickGuard.onClick()
                        val arguments = Bundle()
                        arguments.putString("posting_id", multilead.postingId)
                        // Because this branch requires liked to be false, the like argument is
                        // always true here.
                        arguments.putBoolean("like", !multilead.liked)
                        val favoriteDialog = FavoriteDialog()
                        favoriteDialog.arguments = arguments
                        favoriteDialog.onConfirm = null
                        // The dialog is shown with no confirm callback and under the tag dialog.
                        favoriteDialog.show(holder.fragmentManager, "dialog")
                    }
                }
            }
            // Handles a question sent from a posting detail item; the payload is the screen name
            // reported in both analytics events.
            9 -> {
                val holder = owner as PostingDetailAdapter.Holders.QuestionViewHolder
                val customFirebaseScreen = payload as String
                val result = value as Resource<*>?
                Log.d("PostindDetalAdapterQuestion", "Status: $result")
                when (result) {
                    is Resource.Success -> {
                        // These safe calls skip both events when the holder has no analytics
                        // instance, but the success dialog below is still shown. The contact event
                        // uses the contact label and the question event the question label, each
                        // prefixed with a dash.
                        holder.fbAnalytics?.logEvent(
                            ContactEvent(
                                screenName = customFirebaseScreen,
                                postingId = holder.postingId,
                                userId = holder.userId,
                                categoryListing = holder.categoryListing,
                                siteSection = holder.siteSection,
                                leadType = "- ${holder.contactLabel}",
                                postingType = holder.postingType,
                                sourceType = holder.sourceTypes,
                                postingPosition = holder.postingPosition,
                                operationType = holder.operationType,
                                postingLevel = holder.postingLevel,
                                isLogged = if (holder.isLogged) "Si" else "No"
                            )
                        )
                        holder.fbAnalytics?.logEvent(
                            QuestionLeadEventSuccess(
                                customFirebaseScreen,
                                holder.postingId,
                                holder.userId,
                                holder.categoryListing,
                                holder.siteSection,
                                "- ${holder.questionLabel}",
                                holder.postingType,
                                holder.sourceTypes,
                                holder.postingPosition,
                                holder.operationType,
                                holder.postingLevel,
                                if (holder.isLogged) "Si" else "No"
                            )
                        )
                        Log.d(
                            "PostingDetailAdapter",
                            "${holder.postingId} ${holder.userId} ${holder.categoryListing} ${holder.siteSection} ${holder.siteSubsection} ${holder.postingPosition} "
                        )
                        QuestionsSuccessDialog(holder.postingId).show(
                            holder.fragmentManager,
                            "questionRealStateSuccessfullDialogFragment"
                        )
                    }
                    is Resource.Error -> {
                        // Failure statuses are only logged here; nothing is shown to the user for
                        // them.
                        Log.d("PostindDetailAdapter", "Error")
                    }
                    is Resource.BadRequest -> {
                        Log.d("PostindDetailAdapter", "BadRequest")
                    }
                    is Resource.Conflict -> {
                        Log.d("PostindDetailAdapter", "Conflict")
                    }
                    is Resource.Maintenance -> {
                        Log.d("PostindDetailAdapter", "Maintenance")
                    }
                    is Resource.SlowNetwork -> {
                        Log.d("PostindDetailAdapter", "SlowNetwork")
                    }
                    else -> {
                    }
                }
            }
            // Follows the same like flow as kind 8, for an item in the recommendations list.
            10 -> {
                val recommendation = owner as Recommendation
                val holder = payload as RecommendationsAdapter.RecommendationViewHolder
                val result = value as Resource<*>?
                if (result is Resource.Success && !recommendation.liked) {
                    holder.fbAnalytics!!.logEvent(LikeEvent("Aviso"))
                    // Guards against opening the dialog twice from repeated clicks.
                    if (holder.clickGuard.canClick()) {
                        holder.clickGuard.onClick()
                        val arguments = Bundle()
                        arguments.putString("posting_id", recommendation.postingId)
                        // As in the multilead case, like is always true here because the branch
                        // requires the recommendation not to be liked.
                        arguments.putBoolean("like", !recommendation.liked)
                        val favoriteDialog = FavoriteDialog()
                        favoriteDialog.arguments = arguments
                        favoriteDialog.onConfirm = null
                        favoriteDialog.show(holder.fragmentManager, "dialog")
                    }
                }
            }
            // Recomputes the filtered property types whenever the selection set changes, using the
            // current value of the full types list. Either the list or the selection may be null
            // and is passed on as is.
            11 -> {
                val viewModel = owner as PropertyTypesViewModel
                val types = payload as LiveData<*>
                val selected = value as Set<*>?
                viewModel.filteredTypes.value = viewModel.filterTypes(types.value as List<*>?, selected)
            }
            // Resolves the tapped first-level location to its polygon and opens the filter screen.
            // showLoading receives every result, including Loading.
            12 -> {
                val fragment = owner as LocationFragment
                val item = payload as FirstLevelLocations
                val result = value as Resource<*>

                fragment.showLoading(result)

                if (result is Resource.Success) {
                    // Coordinates are attached only when the polygon belongs to this item and has
                    // at least one coordinate. For example, a Success whose polygon id differs
                    // from item.id, or whose coordinate list is empty, selects the item without
                    // coordinates.
                    val coordinates = (result.data as Polygon?)?.geometry?.coordinates
                    if ((result.data as Polygon?)?.id == item.id && !coordinates.isNullOrEmpty()) {
                        fragment.viewModel.selectLocation(FirstLevelLocationItem(item, coordinates))
                    } else {
                        fragment.viewModel.selectLocation(FirstLevelLocationItem(item, null))
                    }
                } else {
                    // Loading returns before selecting or navigating, so navigation happens only
                    // on a non-Loading result. Any failure still selects the item without
                    // coordinates and navigates.
                    if (result is Resource.Loading) {
                        return
                    }
                    fragment.viewModel.selectLocation(FirstLevelLocationItem(item, null))
                }
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_listing_to_filter, null, null, null)
            }
            // Follows the same flow as kind 12 for a suggested location, wrapping it in
            // SuggestedLocationItem instead.
            13 -> {
                val fragment = owner as LocationFragment
                val item = payload as SuggestedLocation
                val result = value as Resource<*>

                fragment.showLoading(result)

                if (result is Resource.Success) {
                    val coordinates = (result.data as Polygon?)?.geometry?.coordinates
                    if ((result.data as Polygon?)?.id == item.id && !coordinates.isNullOrEmpty()) {
                        fragment.viewModel.selectLocation(SuggestedLocationItem(item, coordinates))
                    } else {
                        fragment.viewModel.selectLocation(SuggestedLocationItem(item, null))
                    }
                } else {
                    if (result is Resource.Loading) {
                        return
                    }
                    fragment.viewModel.selectLocation(SuggestedLocationItem(item, null))
                }
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_listing_to_filter, null, null, null)
            }
            // Completes a Google sign-in once the backend result arrives; the account supplies the
            // profile data stored locally.
            14 -> {
                val fragment = owner as SocialLoginFragment
                val account = payload as GoogleSignInAccount
                val result = value as Resource<*>
                fragment.showLoading(result)
                when (result) {
                    is Resource.Success -> {
                        // The given and family names may be null and are stored as such; the email
                        // is asserted non-null and throws if the account has none.
                        val name = account.givenName
                        val lastName = account.familyName
                        val email = account.email!!

                        // Each value is written by its own edit and apply, so the four writes are
                        // committed separately, each asynchronously.
                        fragment.sharedPreferences.edit().putString("socialLogin", "google").apply()
                        fragment.sharedPreferences.edit().putString("socialFirstName", name).apply()
                        fragment.sharedPreferences.edit().putString("socialLastName", lastName).apply()
                        fragment.sharedPreferences.edit().putString("socialMail", email).apply()

                        // Order matters here. The login destination is navigated to first, then
                        // the activity is told the user logged in, and only then is the onboarding
                        // screen pushed, and only when there is no latest filter.
                        NavHostFragment.findNavController(fragment)
                            .navigate(R.id.finish_login, null, null, null)
                        (fragment.activity as? MainActivity)?.onUserLoggedIn()
                        if (fragment.hasNoLatestFilter) {
                            NavHostFragment.findNavController(fragment)
                                .navigate(R.id.action_global_to_welcome_onboarding, null, null, null)
                        }
                        // The user id is sent only if isLoggedIn is true at this point, after
                        // onUserLoggedIn has run; otherwise an empty string is sent.
                        fragment.fbAnalytics.logEvent(
                            LoginEvent(
                                fragment.screenName,
                                "Google",
                                if (fragment.isLoggedIn()) fragment.credentialsProvider.getUserId().toString() else "",
                                SessionData.channel
                            )
                        )
                    }
                    is Resource.Error -> {
                        // An error with no message shows an empty panel message.
                        fragment.showErrorPanelMessage(message = result.error?.message ?: "")
                    }
                    is Resource.BadRequest, is Resource.Conflict -> {
                        fragment.showErrorSnackbar(fragment.getString(R.string.error_message), 1)
                    }
                    is Resource.Offline -> {
                        fragment.showOfflineError()
                    }
                    else -> {
                    }
                }
            }
            // Completes a Facebook login. On success it requests the user's profile from the Graph
            // API and leaves the rest to FacebookProfileCallback.
            15 -> {
                val fragment = owner as SocialLoginFragment
                val loginResult = payload as LoginResult
                val result = value as Resource<*>
                fragment.showLoading(result)
                when (result) {
                    is Resource.Success -> {
                        // The me request uses the login's access token and asks only for the id,
                        // first name, last name and email fields. executeAsync returns at once,
                        // and the callback receives the response later.
                        val request = GraphRequest.newMeRequest(
                            loginResult.accessToken,
                            FacebookProfileCallback(fragment)
                        )
                        val parameters = Bundle()
                        parameters.putString(
                            "fields",
                            "id,first_name,last_name,email"
                        )
                        request.parameters = parameters
                        request.executeAsync()
                    }
                    is Resource.Error -> {
                        Log.d("LoginButtonsFragment", result.error?.message ?: "")
                        fragment.showErrorSnackbar(fragment.getString(R.string.error_message), 1)
                    }
                    is Resource.BadRequest, is Resource.Conflict -> {
                        fragment.showErrorSnackbar(fragment.getString(R.string.error_message), 1)
                    }
                    is Resource.Offline -> {
                        fragment.showOfflineError()
                    }
                    is Resource.SlowNetwork -> {
                        // A slow network shares the generic error snackbar with BadRequest and
                        // Conflict, and Error also shows that snackbar after logging.
                        Log.d("ListingFragment", "SLOW_NETWORK")
                        fragment.showErrorSnackbar(fragment.getString(R.string.error_message), 1)
                    }
                    is Resource.Maintenance -> {
                        NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_global_to_maintenance, null, null, null)
                    }
                    else -> {
                    }
                }
            }
            // Handles manual registration; the email appears in the conflict title.
            16 -> {
                val fragment = owner as RegisterFragment
                val email = payload as String
                val result = value as Resource<*>
                fragment.showLoading(result)
                when (result) {
                    is Resource.Success -> {
                        fragment.fbAnalytics.logEvent(
                            RegisterEvent(
                                "Registro",
                                "Manual",
                                if (fragment.isLoggedIn()) fragment.credentialsProvider.getUserId().toString() else "",
                                SessionData.channel
                            )
                        )
                        // On success the form and the register button are hidden and the success
                        // layout is shown in their place.
                        fragment.binding.successLayout.visibility = View.VISIBLE
                        fragment.binding.formLayout.visibility = View.GONE
                        fragment.binding.btnRegister.visibility = View.GONE
                    }
                    is Resource.Error -> {
                        Log.d("LoginFragment", result.error?.message ?: "")
                        fragment.showErrorPanelMessage(message = fragment.getString(R.string.error_message))
                    }
                    is Resource.Conflict -> {
                        // Conflict gets a dedicated panel whose title includes the email and whose
                        // button runs RegisterErrorAction for the fragment.
                        fragment.showErrorPanelMessage(
                            fragment.getString(R.string.register_error_title, email),
                            fragment.getString(R.string.register_error_message),
                            buttonText = R.string.register_error_button,
                            onButtonClick = RegisterErrorAction(fragment)
                        )
                    }
                    is Resource.Offline -> {
                        fragment.showOfflineError()
                    }
                    is Resource.SlowNetwork -> {
                        fragment.showErrorSnackbar(fragment.getString(R.string.error_message), 1)
                    }
                    is Resource.BadRequest -> {
                        fragment.showErrorPanelMessage(message = fragment.getString(R.string.error_message))
                    }
                    is Resource.Maintenance -> {
                        NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_global_to_maintenance, null, null, null)
                    }
                    else -> {
                    }
                }
            }
            // Applies the suggested-location flow on the suggested locations screen, selecting
            // through its filter view model.
            17 -> {
                val fragment = owner as SuggestedLocationsFragment
                val item = payload as SuggestedLocation
                val result = value as Resource<*>
                fragment.showLoading(result)
                if (result is Resource.Success) {
                    // A Success with a matching id and non-empty coordinates selects with
                    // coordinates, navigates and returns. A Success that fails either test, and
                    // any failure, falls through to the selection without coordinates below.
                    if ((result.data as Polygon?)?.id == item.id) {
                        val coordinates = (result.data as Polygon).geometry?.coordinates
                        if (!coordinates.isNullOrEmpty()) {
                            fragment.filterViewModel.selectLocation(
                                SuggestedLocationItem(item, (result.data as Polygon).geometry?.coordinates)
                            )
                            NavHostFragment.findNavController(fragment)
                                .navigate(R.id.action_listing_to_filter, null, null, null)
                            return
                        }
                    }
                } else if (result is Resource.Loading) {
                    // Loading exits without selecting or navigating.
                    return
                }
                fragment.filterViewModel.selectLocation(SuggestedLocationItem(item, null))
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_listing_to_filter, null, null, null)
            }
            // Rebuilds the mapped locations from the parent LiveData's current value rather than
            // from the delivered value. A null resource or null data passes null to mapLocations.
            18 -> {
                val viewModel = owner as LocationsViewModel
                val locationsFromParent = payload as LiveData<*>
                viewModel.locations.value = viewModel.mapLocations(
                    (locationsFromParent.value as Resource<*>?)?.data as List<*>?
                )
            }
            // Seeds the selection from the first displayable list only. The source is removed
            // before anything else, so later emissions of that list no longer reach this observer.
            19 -> {
                val viewModel = owner as RealEstateTypesViewModel
                val displayableList = payload as MutableLiveData<*>
                val list = value as List<Any?>
                viewModel.selection.removeSource(displayableList)
                // selectedItems is cleared first so it holds only this list's entries. selection
                // receives a HashSet copy, so a duplicated entry appears once in it.
                viewModel.selectedItems.clear()
                viewModel.selectedItems.addAll(list)
                viewModel.selection.value = HashSet(list)
            }
            // Recomputes the displayable types from the current value of the raw types LiveData,
            // which may be null.
            20 -> {
                val viewModel = owner as RealEstateTypesViewModel
                val realEstateTypes = payload as LiveData<*>
                viewModel.displayableTypes.value = viewModel.toDisplayable(realEstateTypes.value as List<*>?)
            }
            // Passes each emitted feature, possibly null, through the view model's mapper and sets
            // the result on the mediator.
            21 -> {
                val liveData = owner as MediatorLiveData<Any?>
                val viewModel = payload as FeatureViewModel
                liveData.value = viewModel.mapFeature(value as Feature?)
            }
            else -> {
                // Delivers the value only once per pending event.
                val event = owner as SingleLiveEvent<*>
                val observer = payload as Observer<Any?>
                // compareAndSet clears the flag atomically, so among observers wrapped for the
                // same event only the first to see it pending forwards the value. An emission that
                // arrives while pending is false is dropped.
                if (event.pending.compareAndSet(true, false)) {
                    observer.onChanged(value)
                }
            }
        }
    }
}
