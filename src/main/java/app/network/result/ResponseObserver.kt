/*
 * Combines six unrelated LiveData observers in one class. The constructor used fixes an integer
 * kind and fills three untyped slots, and onChanged casts the slots and the emitted value back
 * according to that kind. Kinds 0 and 1 finish a network fetch for a NetworkBoundResource:
 * successes go to DelayedResponseTask on the disk executor and failures to ResponseMapper. Kinds
 * 2, 3 and 4 react to Resource states for the call-lead dialog, the contact form and the report
 * screen. Kind 5 rebuilds a mediator value from a feature source.
 */
package app.network.result

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import ic.ItemAdapter
import analytics.events.ContactAction
import analytics.events.GenerateLeadEvent
import analytics.events.ReportedPostingEvent
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.BSRELeadMessage
import com.elriren.realestate.db.Feature
import com.elriren.realestate.listing.ui.ContactFormFragment
import com.elriren.realestate.listing.ui.ReportFragment
import dialogs.AskUserInfoFragment
import dialogs.CancelDialogAction
import dialogs.CloseDialogAction
import dialogs.HideDialogAction
import dialogs.ReportSuccessDialogFragment
import dialogs.RetrySubmitAction
import dialogs.SubmitLeadAction
import app.nav.getSearchTypeValue
import app.nav.handleResource
import app.nav.hasTelephony
import app.nav.isLoggedIn
import app.nav.logLead
import app.nav.setVisible
import app.nav.showErrorPanelMessage
import app.nav.showErrorPanelWithActions
import filter.FilterViewModel
import report.ReportReason
import app.search.SearchFilter
import dialogs.IdleAction

class ResponseObserver : Observer<Any?> {

    /**
     * Set by the constructor and never changed: 0 and 1 are repository fetches, 2 to 4 are
     * fragment screens and 5 is the filter mediator. Kind numbers do not follow constructor order;
     * the third constructor sets 5.
     */
    private val kind: Int
    /**
     * The three slots hold different things for each kind and are cast back in onChanged. If a
     * constructor's stored values and its kind's branch drift apart, the failure shows up only as
     * a ClassCastException when a value is emitted.
     */
    private val owner: Any?
    private val source: Any?
    private val payload: Any?


    constructor(repository: NetworkBoundResource<Any?, Any?>, responseLiveData: LiveData<*>, dbLiveData: LiveData<*>) : super() {
        kind = 0
        this.owner = repository
        this.source = responseLiveData
        this.payload = dbLiveData
    }

    /**
     * Overload resolution picks this constructor over the first only when the second argument's
     * static type is MutableLiveData. Here the database source goes into source and the response
     * into payload, the reverse of kind 0.
     */
    constructor(repository: NetworkBoundResource<Any?, Any?>, apiResponse: MutableLiveData<*>, dbSource: LiveData<*>) : super() {
        kind = 1
        this.owner = repository
        this.source = dbSource
        this.payload = apiResponse
    }

    constructor(mediator: MediatorLiveData<*>, viewModel: FilterViewModel, pensionTypes: LiveData<*>) : super() {
        kind = 5
        this.owner = mediator
        this.source = pensionTypes
        this.payload = viewModel
    }

    constructor(fragment: AskUserInfoFragment, options: ItemAdapter, phone: String) : super() {
        kind = 2
        this.owner = fragment
        this.source = options
        this.payload = phone
    }

    constructor(fragment: ContactFormFragment, button: View, email: String) : super() {
        kind = 3
        this.owner = fragment
        this.source = button
        this.payload = email
    }

    /**
     * The type is a report reason code held as a string; it is mapped to a ReportReason only when
     * a result arrives.
     */
    constructor(fragment: ReportFragment, type: String, postingId: String) : super() {
        kind = 4
        this.owner = fragment
        this.source = type
        this.payload = postingId
    }

    /**
     * status is the value emitted by the observed LiveData. Its expected type depends on kind: an
     * ApiResponse for 0 and 1, a Resource for 2 to 4, and unused for 5.
     */
    override fun onChanged(status: Any?) {
        when (kind) {
            0 -> {
                val repository = owner as NetworkBoundResource<Any?, Any?>
                val responseLiveData = source as LiveData<*>
                val dbLiveData = payload as LiveData<*>
                val response = status as ApiResponse<*>
                // Both sources are detached first because the database source may be re-added
                // below with a new observer, and MediatorLiveData rejects re-adding a source that
                // still has a different observer.
                repository.result.removeSource(responseLiveData)
                repository.result.removeSource(dbLiveData)
                if (response.isSuccessful()) {
                    // On success the save must run off the main thread, so the response goes to
                    // the disk executor. DelayedResponseTask saves it and then reloads from the
                    // database on the main thread.
                    repository.appExecutors.diskIO.execute(DelayedResponseTask(repository, response, 0))
                } else {
                    // On failure nothing is saved; the next database emission is published as the
                    // error variant that kind 0 of ResponseMapper picks from the response status.
                    repository.result.addSource(dbLiveData, ResponseMapper(repository, response, 0))
                }
            }
            // Same flow as kind 0; only the slot positions of the two sources differ.
            1 -> {
                val repository = owner as NetworkBoundResource<Any?, Any?>
                val apiResponse = payload as MutableLiveData<*>
                val dbSource = source as LiveData<*>
                val response = status as ApiResponse<*>
                repository.result.removeSource(apiResponse)
                repository.result.removeSource(dbSource)
                if (response.isSuccessful()) {
                    repository.appExecutors.diskIO.execute(DelayedResponseTask(repository, response, 0))
                } else {
                    repository.result.addSource(dbSource, ResponseMapper(repository, response, 0))
                }
            }
            2 -> {
                val fragment = owner as AskUserInfoFragment
                val options = source as ItemAdapter
                val phone = payload as String
                val res = status as Resource<*>
                // handleResource runs for every state, before the state-specific branches below.
                fragment.handleResource(res)
                when (res) {
                    is Resource.Loading -> {
                        setVisible(fragment.customLoading, true)
                    }
                    is Resource.Success -> {
                        Log.d(fragment.javaClass.simpleName, res.toString())
                        // If the data or its id is null, toString yields the text "null", and that
                        // text is logged as the lead id.
                        val message = (res.data as BSRELeadMessage?)?.id.toString()
                        fragment.logLead(GenerateLeadEvent::class.java,
                                message,
                                fragment.fbAnalytics,
                                fragment.postingId,
                                fragment.userEmail ?: "",
                                fragment.postingType ?: "",
                                "App",
                                fragment.position ?: "",
                                fragment.level ?: "",
                                fragment.siteSection ?: "",
                                ContactAction.CALL_LOGGED.type,
                                fragment.categoryListing ?: "",
                                fragment.operationType ?: "")
                        fragment.viewModel.request.reset()
                        setVisible(fragment.customLoading, false)
                        // Attaches the caller's adapter to the dialog's list, then fills it with
                        // the fragment's current options.
                        fragment.binding.findViewById<RecyclerView>(R.id.recycler).adapter = options
                        options.differ.submitList(fragment.options)
                        // With exactly one option the list is skipped. The dialer opens on that
                        // option when the device has telephony; otherwise a toast is shown. In
                        // both cases the dialog closes. With two or more options the dialog stays
                        // open and shows the list.
                        if (fragment.options?.size!! == 1) {
                            if (fragment.hasTelephony) {
                                val intent = Intent(Intent.ACTION_DIAL)
                                intent.data = Uri.parse("tel:" + fragment.options?.get(0))
                                fragment.startActivity(intent)
                            } else {
                                Toast.makeText(fragment.requireContext(), R.string.call_error_message, Toast.LENGTH_SHORT).show()
                            }
                            fragment.dismiss()
                        }
                    }
                    is Resource.Error -> {
                        Log.d(fragment.javaClass.simpleName, "Error on: " + fragment.postingId)
                        Log.d(AskUserInfoFragment::class.java.simpleName, res.toString())
                        setVisible(fragment.customLoading, false)
                        // Bad-request panel: cancel goes through CancelDialogAction, and retry
                        // resubmits the lead with the same adapter and phone.
                        fragment.showErrorPanelWithActions(
                                fragment.getString(R.string.bad_request_title),
                                fragment.getString(R.string.bad_request_message),
                                null,
                                R.string.cancel,
                                CancelDialogAction(fragment),
                                R.string.bad_request_error_retry,
                                SubmitLeadAction(fragment, options, phone)
                        )
                    }
                    is Resource.Offline -> {
                        Log.d(fragment.javaClass.simpleName, "Error on: " + fragment.postingId)
                        Log.d(AskUserInfoFragment::class.java.simpleName, res.toString())
                        setVisible(fragment.customLoading, false)
                        // The offline panel differs only in its texts and in using
                        // CloseDialogAction and RetrySubmitAction.
                        fragment.showErrorPanelWithActions(
                                fragment.getString(R.string.offline_title),
                                fragment.getString(R.string.offline_message),
                                null,
                                R.string.cancel,
                                CloseDialogAction(fragment),
                                R.string.offline_error_retry,
                                RetrySubmitAction(fragment, options, phone)
                        )
                    }
                    is Resource.SlowNetwork -> {
                        // A slow network shows a message with no retry action.
                        fragment.showErrorPanelMessage(
                                null,
                                fragment.getString(R.string.timeout_message),
                                HideDialogAction(fragment),
                                buttonText = R.string.advanced_filters_multimedia,
                                onButtonClick = null
                        )
                    }
                    is Resource.Maintenance -> {
                        // Maintenance navigates to the global maintenance destination instead of
                        // showing a panel.
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_maintenance, null, null, null)
                    }
                }
                // Runs after every state, so calling is disabled only while a request is loading.
                fragment.callEnabled = res !is Resource.Loading
            }
            // Kind 3, contact form: only Success, Failure, FieldError and Error get their own
            // handling. Loading and the other states get only the shared handling and the log
            // line.
            3 -> {
                val fragment = owner as ContactFormFragment
                val button = source as View
                val email = payload as String
                val res = status as Resource<*>
                fragment.handleResource(res)
                Log.d(fragment.javaClass.simpleName, "Status: $res")
                when (res) {
                    is Resource.Success -> {
                        fragment.viewModel.request.reset()
                        val response = res.data as BSRELeadMessage?
                        val message = response?.id.toString()
                        fragment.logLead(GenerateLeadEvent::class.java,
                                message,
                                fragment.fbAnalytics,
                                fragment.postingId,
                                fragment.userEmail ?: "",
                                fragment.postingType ?: "",
                                "App",
                                fragment.postingPosition ?: "",
                                fragment.postingLevel ?: "",
                                fragment.siteSection ?: "",
                                fragment.contactType ?: "",
                                fragment.categoryListing ?: "",
                                fragment.operationType ?: "")
                        // The NavController is found from the button's view hierarchy, so the
                        // button must still be attached when the success arrives or the lookup
                        // throws.
                        val navController = button.findNavController()
                        // Forwards the posting and publisher details to the multi-lead screen,
                        // with the app bar shown.
                        navController.navigate(R.id.contact_multi_lead_fragment,
                                Bundle().apply {
                                    putString("postingId", fragment.postingId)
                                    putString("postingType", fragment.postingType)
                                    putString("postingPosition", fragment.postingPosition)
                                    putString("postingLevel", fragment.postingLevel)
                                    putString("siteSection", fragment.siteSection)
                                    putString("categoryListing", fragment.categoryListing)
                                    putString("operationType", fragment.operationType)
                                    putBoolean("showAppBar", true)
                                    putString("screenName", "Listado")
                                    putString("secondLead", "")
                                    putString("publisherImageUrl", fragment.publisherImageUrl)
                                    putString("publisherName", fragment.publisherName)
                                }, null, null)
                    }
                    is Resource.Failure -> fragment.showErrorPanelMessage(message = fragment.getString(R.string.error_message), onButtonClick = IdleAction.INSTANCE)
                    is Resource.FieldError -> fragment.showContactError(fragment.binding.etxtMsg, email)
                    is Resource.Error -> fragment.showContactError(fragment.binding.etxtMsg, email)

                }
            }
            // Kind 4, report screen: only Success triggers any action; other states get only
            // handleResource.
            4 -> {
                val fragment = owner as ReportFragment
                val type = source as String
                val postingId = payload as String
                val res = status as Resource<*>
                fragment.handleResource(res)
                // Maps the reason code to a ReportReason: "1" gives REPORT1, "6" gives REPORT2,
                // and any unlisted code such as "2" falls through to REPORT5.
                when (type) {
                    "1" -> ReportReason.REPORT1
                    "6" -> ReportReason.REPORT2
                    "7" -> ReportReason.REPORT3
                    "8" -> ReportReason.REPORT4
                    else -> ReportReason.REPORT5
                }.report.let {
                    when (res) {
                        is Resource.Success -> {
                            // The event carries the reason, the posting id, "Si" or "No" for the
                            // login state, and the search type value. That value is null when
                            // there is no current filter or it has no search type.
                            fragment.fbAnalytics.logEvent(ReportedPostingEvent(it,
                                    postingId,
                                    if (fragment.isLoggedIn()) "Si" else "No",
                                    SearchFilter.current?.searchType?.let { searchType -> getSearchTypeValue(searchType) }))
                            Log.d("report", postingId + " - " + it)
                            // The success dialog is shown only if the fragment still has a
                            // fragment manager; the screen is closed by the back press either way.
                            fragment.fragmentManager?.let { manager -> ReportSuccessDialogFragment().show(manager, "REReportSuccessDialogFragment") }
                            fragment.requireActivity().onBackPressed()
                        }
                    }
                }
            }
            // Kind 5 ignores the emitted value. It reads the current value of pensionTypes, which
            // must be a Feature or null, and publishes the view model's mapping of it on the
            // mediator.
            5 -> {
                val mediator = owner as MediatorLiveData<Any?>
                val viewModel = payload as FilterViewModel
                val pensionTypes = source as LiveData<*>
                mediator.value = viewModel.mapFeature(pensionTypes.value as Feature?)
            }
        }
    }
}
