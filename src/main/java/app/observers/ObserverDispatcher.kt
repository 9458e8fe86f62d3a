/*
 * Adapts one LiveData Observer class to many unrelated screens, adapters and view models. Each
 * constructor stores its target together with an integer kind, and onChanged switches on that kind
 * to cast both the target and the emitted value back to concrete types before running the matching
 * UI reaction. Most branches read the value as a Resource and react to its subclass (Success,
 * Loading, Error, Offline, Maintenance, Timeout and others) by toggling views, navigating or
 * dismissing dialogs. The other branches submit lists to adapters, forward a number or flag, or
 * publish an event. Every cast is unchecked, so the kind chosen at construction must match what
 * the observed LiveData emits, or dispatch fails with ClassCastException.
 */
package app.observers

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.paging.PagedList
import androidx.navigation.fragment.NavHostFragment


import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RuntimeRemoteException

import com.google.android.material.snackbar.Snackbar
import com.elriren.realestate.MainActivity
import com.elriren.realestate.SplashFragment
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.UpdateResponse
import com.elriren.realestate.db.BSREPosting
import com.elriren.realestate.db.PostingMini
import com.elriren.realestate.db.User
import com.elriren.realestate.listing.ui.DrawLocationFragment
import com.elriren.realestate.listing.ui.FiltersFragment
import com.elriren.realestate.listing.ui.NewSearchFragment
import com.elriren.realestate.listing.ui.VerticalGalleryFragment
import com.elriren.realestate.listing.ui.detail.FullScreenSlidePagerFragment
import com.elriren.realestate.listing.vo.PostingsResult
import com.elriren.realestate.onboarding.ui.AddressLocationFragment
import com.elriren.realestate.onboarding.ui.ListFilterOptionFragment

import dialogs.ConfirmDialogFragment
import dialogs.AskUserInfoDialog as ContactDialogFragment
import dialogs.LogOutDialog as LogoutDialogFragment
import dialogs.ListReportTypesDialogFragment as OptionListFragment
import dialogs.PostingContactClickListener
import dialogs.PostingsListFragment
import dialogs.ProgressDialogFragment
import dialogs.ProgressFormFragment
import dialogs.RequestDialogFragment
import dialogs.UpdateDialogFragment


import gc.Event

import app.nav.formatCount
import app.nav.handleResource
import app.nav.isOnline
import app.nav.loadImage
import app.nav.FragmentUtils
import app.nav.postingLevelOf
import app.nav.priceOf
import app.nav.publisherIdOf
import app.nav.setIfChanged
import app.nav.showOfflineError

import lb.LoginState
import session.SessionData

import app.listing.ui.GalleryActionClickListener
import app.listing.ui.ItemListAdapter
import app.listing.ui.PagedResultsAdapter
import app.listing.ui.WhatsAppClickListener


import app.posting2.PagerClickListener
import app.posting2.PictureFragment
import app.posting2.PicturesPagerAdapter
import app.posting2.PostingDetailSectionFragment
import app.posting2.PostingSectionFragment
import app.posting2.VideoWebFragment
import app.posting2.VideosFragment

import app.ui.listeners.RetryClickListener

import viewmodels.ListingViewModel


import analytics.events.GallerySection
import analytics.events.AdvertiserType
import analytics.events.SourceType

import app.auction.OptionListAdapter
import app.auction.ResultListAdapter


import app.network.result.Resource
import app.network.result.ResultStatus


import zb.UpdateInfoListener

/**
 * T only satisfies the Observer interface; each branch recasts the value itself, so the type
 * argument gives no compile-time check on what is emitted.
 */
class ObserverDispatcher<T> : Observer<T> {

    /**
     * Chooses the branch in onChanged. Only a constructor sets it, numbering the constructors 0 to
     * 29 in the order they appear, and it never changes afterwards.
     */
    val kind: Int
    /**
     * Stored as Any and cast back according to kind. The dispatcher keeps a strong reference to it
     * for as long as the observer stays registered.
     */
    val target: Any

    /**
     * Kind 0: emissions are update-check Resources whose Success data is read as an
     * UpdateResponse.
     */
    constructor(target: MainActivity) {
        kind = 0
        this.target = target
    }

    /**
     * Kind 1: the lambda runs on every emission, and the emitted value (null included) is ignored.
     */
    constructor(target: () -> Unit) {
        kind = 1
        this.target = target
    }

    /**
     * Kind 2: startup routing from the splash screen, which picks the first destination from the
     * emitted status.
     */
    constructor(target: SplashFragment) {
        kind = 2
        this.target = target
    }

    /**
     * Kind 3: the emitted value is a list that goes straight to the fragment's adapter.
     */
    constructor(target: OptionListFragment) {
        kind = 3
        this.target = target
    }

    /**
     * Kind 4: a request dialog that stays open while Loading and closes on any other status.
     */
    constructor(target: RequestDialogFragment) {
        kind = 4
        this.target = target
    }

    /**
     * Kind 5: like kind 4, but the resource is not handed to handleResource first.
     */
    constructor(target: ProgressDialogFragment) {
        kind = 5
        this.target = target
    }

    /**
     * Kind 6: logout result, which clears session state whatever the status is.
     */
    constructor(target: LogoutDialogFragment) {
        kind = 6
        this.target = target
    }

    constructor(target: UpdateDialogFragment) {
        kind = 7
        this.target = target
    }

    constructor(target: ConfirmDialogFragment) {
        kind = 8
        this.target = target
    }

    /**
     * Kind 9: list submission that also copies the current filter selection into the adapter.
     */
    constructor(target: PostingsListFragment) {
        kind = 9
        this.target = target
    }

    /**
     * Kind 10: the emitted value is a ResultStatus, not a Resource.
     */
    constructor(target: ContactDialogFragment) {
        kind = 10
        this.target = target
    }

    constructor(target: ProgressFormFragment) {
        kind = 11
        this.target = target
    }

    /**
     * Kind 12: the emitted value is the list of points of a drawn area, or null to clear the map.
     */
    constructor(target: DrawLocationFragment) {
        kind = 12
        this.target = target
    }

    constructor(target: FiltersFragment) {
        kind = 13
        this.target = target
    }

    constructor(target: PagedResultsAdapter) {
        kind = 14
        this.target = target
    }

    constructor(target: NewSearchFragment) {
        kind = 15
        this.target = target
    }

    constructor(target: ItemListAdapter) {
        kind = 16
        this.target = target
    }

    constructor(target: VerticalGalleryFragment) {
        kind = 17
        this.target = target
    }

    constructor(target: FullScreenSlidePagerFragment) {
        kind = 18
        this.target = target
    }

    constructor(target: VideoWebFragment) {
        kind = 19
        this.target = target
    }

    constructor(target: PictureFragment) {
        kind = 20
        this.target = target
    }

    constructor(target: PostingSectionFragment) {
        kind = 21
        this.target = target
    }

    constructor(target: PostingDetailSectionFragment) {
        kind = 22
        this.target = target
    }

    constructor(target: VideosFragment) {
        kind = 23
        this.target = target
    }

    /**
     * Kind 24: the view model is written to rather than observed, with the emitted Int copied into
     * its resultCount.
     */
    constructor(target: ListingViewModel) {
        kind = 24
        this.target = target
    }

    /**
     * Kind 25: this LiveData receives an Event built from the posting's statuses. It is the
     * output, not the source.
     */
    constructor(target: androidx.lifecycle.MutableLiveData<*>) {
        kind = 25
        this.target = target
    }

    constructor(target: AddressLocationFragment) {
        kind = 26
        this.target = target
    }

    constructor(target: OptionListAdapter) {
        kind = 27
        this.target = target
    }

    /**
     * Kind 28: the emitted Boolean enables or disables the fragment's apply text.
     */
    constructor(target: ListFilterOptionFragment) {
        kind = 28
        this.target = target
    }

    /**
     * Kind 29 has no numbered branch in onChanged and is handled by the else case.
     */
    constructor(target: ResultListAdapter) {
        kind = 29
        this.target = target
    }

    /**
     * Needed because the list, PagedList and MutableLiveData casts below cannot be checked at
     * runtime. LiveData calls onChanged on the main thread, so every branch may touch views
     * directly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T) {
        // No branch is written for 29, so that kind falls through to else. The constructors never
        // produce any value outside 0..29.
        when (kind) {

            // Only Success starts the in-app update flow. Loading and Error are just logged, and
            // every other Resource subclass returns without doing anything.
            0 -> {
                val activity = target as MainActivity
                val resource = value as Resource<*>
                if (resource is Resource.Success) {
                    Log.d("patchUpdateData", "Success " + resource.data)
                    val loading = activity.loading
                    // The update counts as forced only when updateType is exactly "FORCED". Null
                    // data or any other string gives false.
                    val isForced = (resource.data as UpdateResponse?)?.updateType == "FORCED"
                    val updateHelper = activity.updateHelper()
                    val rootView: View = activity.findViewById(R.id.activity_main)
                    // The helper is registered as a listener again on every Success emission,
                    // before its fields are filled and before the task listener is attached.
                    updateHelper.updateManager.registerListener(updateHelper)
                    // The root view and progress bar are assigned only while still null. After
                    // repeated emissions, the first values assigned stay in place.
                    if (updateHelper.rootView == null) {
                        updateHelper.rootView = rootView
                    }
                    if (updateHelper.progressBar == null) {
                        updateHelper.progressBar = loading
                    }
                    // isForced, the root view and the progress bar are all assigned before the
                    // success listener is added, so they are already set when it is attached.
                    updateHelper.isForced = isForced
                    updateHelper.updateInfoTask.addOnSuccessListener(UpdateInfoListener(updateHelper, 1))
                } else {
                    val message: String
                    if (resource is Resource.Loading) {
                        // Loading logs whatever partial data it carries, so the text can end in
                        // "null".
                        message = "Loading..." + resource.data
                    } else if (resource is Resource.Error) {
                        message = "Error " + resource.code + " & error msg: " + resource.message
                    } else {
                        return
                    }
                    Log.d("patchUpdateData", message)
                }
            }

            1 -> {
                (target as () -> Unit).invoke()
            }

            // Each failure status shows a dialog, snackbar or message and returns. Only
            // Maintenance and the fallback of Success reach the single navigate call at the end of
            // this branch, each with its own controller and actionId.
            2 -> {
                val splashFragment = target as SplashFragment
                val resource = value as Resource<*>
                Log.d(splashFragment.javaClass.simpleName, "Status: $resource")
                val controller: NavController
                val actionId: Int
                // Every non-success path returns early, except Maintenance, which leaves this
                // block with controller and actionId assigned.
                if (resource !is Resource.Success) {
                    // Offline and Error each show a retry dialog with their own title, message and
                    // button text.
                    if (resource is Resource.Offline) {
                        val title = splashFragment.getString(R.string.offline_title)
                        val message = splashFragment.getString(R.string.offline_message)
                        splashFragment.showRetryDialog(title, message, R.string.offline_error_retry)
                        return
                    }
                    if (resource is Resource.Error) {
                        resource.message?.let { Log.d("SplashFragment", it) }
                        val title = splashFragment.getString(R.string.bad_request_title)
                        val message = splashFragment.getString(R.string.bad_request_message)
                        splashFragment.showRetryDialog(title, message, R.string.bad_request_error_retry)
                        return
                    }
                    // For a Message status, the handling depends on connectivity. Offline shows an
                    // indefinite snackbar with a retry action; online shows a short message and
                    // retries at once. If messageRes is null, either path ends silently.
                    if (resource is Resource.Message) {
                        val online = isOnline(splashFragment)
                        if (!online) {
                            val messageRes = resource.messageRes ?: return
                            val errorMessage = splashFragment.getString(messageRes) ?: return
                            val rootView: View = splashFragment.binding.root
                            // With LENGTH_INDEFINITE, the snackbar stays until it is dismissed or
                            // its retry action is used.
                            val retryAction = SplashRetryAction(splashFragment)
                            val snackbar = Snackbar.make(rootView, errorMessage, Snackbar.LENGTH_INDEFINITE)
                            snackbar.setAction(splashFragment.getString(R.string.splash_error_retry), RetryClickListener(retryAction))
                            snackbar.setActionTextColor(splashFragment.resources.getColor(R.color.colorPrimary, null))
                            val snackbarView = snackbar.view
                            // The background is forced to black and the text to white, with the
                            // message at 13sp and the action at 16sp, so the look does not depend
                            // on the theme.
                            snackbarView.setBackgroundColor(Color.BLACK)
                            val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
                            val actionView = snackbarView.findViewById<TextView>(R.id.snackbar_action)
                            textView.setTextColor(splashFragment.resources.getColor(R.color.white, null))
                            textView.textSize = 13f
                            actionView.textSize = 16f
                            snackbar.show()
                            return
                        }
                        val messageRes = resource.messageRes ?: return
                        val errorMessage = splashFragment.getString(messageRes) ?: return
                        FragmentUtils.showMessage(splashFragment, errorMessage, 1)
                        // When online, the load is retried right away without asking the user.
                        splashFragment.viewModel.retry()
                        return
                    }
                    // Only Maintenance gets past this check. Timeout shows an accept-only dialog
                    // with no title, and any other status is ignored.
                    if (resource !is Resource.Maintenance) {
                        if (resource is Resource.Timeout) {
                            val message = splashFragment.getString(R.string.timeout_message)
                            splashFragment.showRetryDialog(null, message, R.string.timeout_error_accept)
                        }
                        return
                    }
                    // Maintenance shares the navigate call at the end of the branch, using the
                    // global maintenance action.
                    controller = NavHostFragment.findNavController(splashFragment)
                    actionId = R.id.action_global_to_maintenance
                } else {
                    // The saved filter is read here but used only after deep links and the
                    // location permission check have had their chance to return.
                    val serializedFilter = splashFragment.sharedPreferences.getString("latest_serialized_filter", null)
                    // The view model is scoped to the activity, so the filter applied below lives
                    // in the same ListingViewModel instance that other users of this activity and
                    // factory receive.
                    splashFragment.listingViewModel = ViewModelProvider(
                        splashFragment.requireActivity(),
                        splashFragment.viewModelFactory
                    ).get(ListingViewModel::class.java)

                    // A posting opened from outside the app takes precedence
                    if (User.deepLinkPostingId != null) {
                        // After Success, the checks run in this order: posting deep link, alert
                        // deep link, location permission, saved filter, then the
                        // onboarding-or-login fallback. The first one that applies navigates and
                        // returns.
                        val navController = NavHostFragment.findNavController(splashFragment)
                        val postingId = User.deepLinkPostingId!!
                        val bundle = Bundle()
                        // The detail screen receives fixed defaults here: empty type and position,
                        // null level, category and operation, and the recommendation and listing
                        // origins turned off.
                        bundle.putString("postingId", postingId)
                        bundle.putString("postingType", "")
                        bundle.putString("postingPosition", "")
                        bundle.putString("postingLevel", null)
                        bundle.putString("categoryListing", null)
                        bundle.putString("operationType", null)
                        bundle.putBoolean("originRecommendation", false)
                        bundle.putString("recommendationPosition", "0")
                        bundle.putBoolean("originListing", false)
                        navController.navigate(R.id.action_global_to_posting_detail, bundle, null, null)
                        // Cleared after navigating, so a later Success emission does not open the
                        // same posting again.
                        User.deepLinkPostingId = null
                        return
                    }
                    // let is inline, so the return inside it exits onChanged itself. The alert id
                    // is cleared after navigation for the same reason as the posting id.
                    User.deepLinkAlertId?.let {
                        NavHostFragment.findNavController(splashFragment).navigate(R.id.alert_listing_fragment, bundleOf("alertId" to it))
                        User.deepLinkAlertId = null
                        return
                    }
                    // 0 is PackageManager.PERMISSION_GRANTED. The request is made only when
                    // neither fine nor coarse location is granted, and navigation stops here until
                    // the fragment's permission result callback handles request code 1.
                    if (ContextCompat.checkSelfPermission(splashFragment.requireActivity(), "android.permission.ACCESS_FINE_LOCATION") != 0 &&
                        ContextCompat.checkSelfPermission(splashFragment.requireActivity(), "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                        splashFragment.requestPermissions(arrayOf("android.permission.ACCESS_FINE_LOCATION"), 1)
                        return
                    }
                    // A saved search is restored into the activity-scoped view model before
                    // jumping straight to the feed.
                    if (serializedFilter != null) {
                        splashFragment.listingViewModel.applySerializedFilter(serializedFilter)
                        NavHostFragment.findNavController(splashFragment).navigate(R.id.action_global_to_feed, Bundle(), null, null)
                        return
                    }
                    // Final fallback: online goes to the welcome onboarding, offline goes to
                    // start_login.
                    val online = isOnline(splashFragment)
                    controller = NavHostFragment.findNavController(splashFragment)
                    actionId = if (online) R.id.action_global_to_welcome_onboarding else R.id.start_login
                }
                // The single navigation point for both Maintenance and the Success fallback,
                // called with no arguments or options.
                controller.navigate(actionId, null, null, null)
            }

            3 -> {
                val fragment = target as OptionListFragment
                // The unchecked List<Nothing>? cast only lets the list be passed to submitList
                // whatever its element type. A null value is passed through unchanged.
                val list = value as List<Nothing>?
                fragment.adapter.submitList(list)
            }

            // Kinds 4, 7 and 8 share this shape. handleResource runs on every status, including
            // Loading, and the dialog closes on the first status that is not Loading.
            4 -> {
                val dialog = target as RequestDialogFragment
                val resource = value as Resource<*>
                handleResource(dialog, resource)
                if (resource !is Resource.Loading) {
                    dialog.dismiss()
                }
            }

            // Kind 5 only watches for the end of loading. The resource's outcome is not looked at.
            5 -> {
                val dialog = target as ProgressDialogFragment
                val resource = value as Resource<*>
                if (resource !is Resource.Loading) {
                    dialog.dismiss()
                }
            }

            // Logout is handled by kind 6.
            6 -> {
                val logoutDialog = target as LogoutDialogFragment
                val resource = value as Resource<*>
                Log.d(logoutDialog.javaClass.simpleName, "Status: $resource")
                // The tokens, email and login flag are wiped on every emission, Loading included,
                // before the status is even checked.
                SessionData.refreshToken = ""
                SessionData.token = ""
                SessionData.email = ""
                LoginState.isLoggedIn = false
                // Success removes all WebView cookies, navigates to finish_logout, resets the user
                // id to 0 and then dismisses. Error, ClientError and ServerError dismiss without
                // navigating. Any other status returns and leaves the dialog open.
                if (resource is Resource.Success) {
                    CookieManager.getInstance().removeAllCookies(null)
                    FragmentUtils.navigate(logoutDialog, R.id.finish_logout)
                    User.currentUserId = 0
                } else if (resource !is Resource.Error && resource !is Resource.ClientError && resource !is Resource.ServerError) {
                    return
                }
                logoutDialog.dismiss()
            }

            7 -> {
                val dialog = target as UpdateDialogFragment
                val resource = value as Resource<*>
                handleResource(dialog, resource)
                if (resource !is Resource.Loading) {
                    dialog.dismiss()
                }
            }

            8 -> {
                val dialog = target as ConfirmDialogFragment
                val resource = value as Resource<*>
                handleResource(dialog, resource)
                if (resource !is Resource.Loading) {
                    dialog.dismiss()
                }
            }

            // The list emission for kind 9 goes to the fragment's adapter.
            9 -> {
                val fragment = target as PostingsListFragment
                val list = value as List<Nothing>?
                val adapter = fragment.adapter
                // If the filter state has no value, selectedValue becomes null. It is assigned
                // before submitList, so it is already updated when the new list is submitted.
                val filterState = fragment.viewModel.filterState.value
                adapter.selectedValue = filterState?.selectedValue
                fragment.adapter.submitList(list)
            }

            // The contact details come from the dialog's own view model, not from the emitted
            // value. Any status other than SUCCESS closes the dialog instead.
            10 -> {
                val contactDialog = target as ContactDialogFragment
                val status = value as ResultStatus
                if (status == ResultStatus.SUCCESS) {
                    val info = contactDialog.contactInfoViewModel.contactInfo.value
                    // Null when contactInfo holds no value; otherwise it is whatever contactFor
                    // returns for "WHATSAPP".
                    contactDialog.whatsappNumber = info?.contactFor("WHATSAPP")
                    contactDialog.showContactInfo()
                } else {
                    contactDialog.dismiss()
                }
            }

            // The progress bar is visible only for Loading. Message and the listed terminal
            // statuses hide it, and any other subclass (Maintenance or Timeout, for example)
            // returns and leaves its visibility as it was.
            11 -> {
                val fragment = target as ProgressFormFragment
                val resource = value as Resource<*>
                val visibility = when (resource) {
                    is Resource.Message -> View.GONE
                    is Resource.Loading -> View.VISIBLE
                    is Resource.Success,
                    is Resource.Error,
                    is Resource.ClientError,
                    is Resource.ServerError,
                    is Resource.Offline -> View.GONE
                    else -> return
                }
                fragment.binding.progressBar.visibility = visibility
            }

            // A non-null list is a finished drawn area. It is outlined, the camera is fitted to
            // it, its first point is marked and draw mode is switched off. A null value clears the
            // map and the stored polylines, and hides the apply button.
            12 -> {
                val fragment = target as DrawLocationFragment
                val polygonList = value as List<LatLng>?

                if (polygonList != null) {
                    fragment.btnApply.visibility = View.VISIBLE
                    // The outline uses an opaque fixed color and a width of 12 pixels.
                    val lineOptions = PolylineOptions()
                    lineOptions.addAll(polygonList)
                    lineOptions.color(Color.argb(255, 58, 12, 61))
                    lineOptions.width(12f)

                    // The polyline is kept in fragment.polylines so that the null branch can
                    // remove it later.
                    fragment.polylines.add(fragment.mMap.addPolyline(lineOptions))
                    // Bounding box of the drawn area, starting from its first point
                    val first = polygonList.getOrNull(0)
                    // The bounds are seeded from the first point, so the min and max values start
                    // from a real coordinate. An empty list seeds all four with 0.0.
                    var minLatitude = first?.latitude ?: 0.0
                    var minLongitude = first?.longitude ?: 0.0
                    var maxLatitude = first?.latitude ?: 0.0
                    var maxLongitude = first?.longitude ?: 0.0

                    // For example, the points (1,2), (3,-1) and (2,5) give a southwest corner of
                    // (1,-1) and a northeast corner of (3,5).
                    for (latLng in polygonList) {
                        val latitude = latLng.latitude
                        if (latitude < minLatitude) minLatitude = latitude
                        val longitude = latLng.longitude
                        if (longitude < minLongitude) minLongitude = longitude
                        if (longitude > maxLongitude) maxLongitude = longitude
                        if (latitude > maxLatitude) maxLatitude = latitude
                    }
                    val southwest = LatLng(minLatitude, minLongitude)
                    val northeast = LatLng(maxLatitude, maxLongitude)
                    // The camera jumps without animation so the whole bounding box fits, with 100
                    // pixels of padding on each side.
                    fragment.mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds(southwest, northeast), 100))
                    val marker = MarkerOptions()
                    // The clear marker is placed on the first point of the drawn area.
                    marker.position(polygonList[0])
                    marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.icn_map_clear))

                    fragment.mMap.addMarker(marker)
                    // Leaving draw mode also recolors the draw button: white background and
                    // primary-colored icon.
                    fragment.isDrawMode = false
                    fragment.fabDraw?.backgroundTintList = ColorStateList.valueOf(fragment.requireContext().getColor(R.color.white))
                    fragment.fabDraw?.imageTintList = ColorStateList.valueOf(fragment.requireContext().getColor(R.color.newColorPrimary))
                } else {
                    fragment.btnApply.visibility = View.INVISIBLE
                    // clear removes every overlay from the map. Each stored polyline is then
                    // removed as well, and a RemoteException is rethrown as the Maps library's
                    // unchecked RuntimeRemoteException.
                    fragment.mMap.clear()
                    for (polyline in fragment.polylines) {
                        try {
                            polyline.remove()
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }
                }
            }

            // The progress bar shows only for Loading and the search button only for Success. The
            // button text is rebuilt on every emission.
            13 -> {
                val filtersFragment = target as FiltersFragment
                val resource = value as Resource<*>

                filtersFragment.binding.progressBar.visibility =
                    if (resource is Resource.Loading) View.VISIBLE else View.GONE
                filtersFragment.binding.searchButton.visibility =
                    if (resource is Resource.Success) View.VISIBLE else View.GONE

                val result = resource.data as PostingsResult?
                val searchButton = filtersFragment.binding.searchButton
                // Null when the resource carries no data or no paging, in which case null is
                // passed as the format argument.
                val textTotalResults = result?.paging?.let { formatCount(it.total) }
                searchButton.text = filtersFragment.getString(R.string.filter_search_with_number, textTotalResults)

                // Error logs its message and then falls through to the bad-request dialog, and
                // ClientError and ServerError go straight to it. Offline, Maintenance and Timeout
                // are handled inside the else branch, and any other status returns with no dialog.
                if (resource is Resource.Error) {
                    resource.message?.let { Log.d("SplashFragment", it) }
                } else if (resource !is Resource.ClientError && resource !is Resource.ServerError) {
                    if (resource is Resource.Offline) {
                        val title = filtersFragment.getString(R.string.offline_title)
                        val message = filtersFragment.getString(R.string.offline_message)
                        filtersFragment.showError(title, message, R.string.offline_error_retry)
                        return
                    }
                    if (resource is Resource.Maintenance) {
                        NavHostFragment.findNavController(filtersFragment).navigate(R.id.action_global_to_maintenance, null, null, null)
                        return
                    }
                    if (resource is Resource.Timeout) {
                        val message = filtersFragment.getString(R.string.timeout_message)
                        filtersFragment.showError(null, message, R.string.timeout_error_accept)
                    }
                    return
                }
                val title = filtersFragment.getString(R.string.bad_request_title)
                val message = filtersFragment.getString(R.string.bad_request_message)
                filtersFragment.showError(title, message, R.string.bad_request_error_retry)
            }

            // A null PagedList is ignored, so the adapter keeps the list it already shows.
            14 -> {
                val adapter = target as PagedResultsAdapter
                val searches = value as PagedList<*>?

                if (searches != null) {
                    adapter.submitList(searches as PagedList<PostingMini>)
                }
            }

            // This follows the same visibility rules as kind 13. Here the button text changes only
            // when a result is present, and failures lead to generic error messages instead of
            // titled retry dialogs.
            15 -> {
                val fragment = target as NewSearchFragment
                val resource = value as Resource<*>

                fragment.progressBar.visibility = if (resource is Resource.Loading) View.VISIBLE else View.GONE
                fragment.btnSearch.visibility = if (resource is Resource.Success) View.VISIBLE else View.GONE
                val result = resource.data as PostingsResult?
                if (result != null) {
                    fragment.btnSearch.text = fragment.getString(R.string.filter_search_with_number, formatCount(result.paging.total))
                }
                // Error, ClientError and ServerError open an error dialog, Timeout shows a short
                // message, Offline uses the fragment's offline error, and Maintenance navigates
                // away. Other statuses do nothing more.
                when (resource) {
                    is Resource.Error, is Resource.ClientError, is Resource.ServerError -> {
                        val errorMessage = fragment.getString(R.string.error_message)
                        FragmentUtils.showErrorDialog(fragment, message = errorMessage)
                    }
                    is Resource.Offline -> fragment.showOfflineError()
                    is Resource.Timeout -> {
                        val errorMessage = fragment.getString(R.string.error_message)
                        FragmentUtils.showMessage(fragment, errorMessage, 1)
                    }
                    is Resource.Maintenance -> {
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_maintenance, null, null, null)
                    }
                    else -> {}
                }
            }

            16 -> {
                val adapter = target as ItemListAdapter
                adapter.submitList(value as List<Nothing>?)
            }

            // If a resource carries no posting, for example Loading without data, the gallery is
            // left exactly as it was.
            17 -> {
                val fragment = target as VerticalGalleryFragment
                val resource = value as Resource<*>
                val posting = resource.data as BSREPosting?

                if (posting != null) {
                    fragment.adapter.submitList(posting.pictures)
                    val adapter = fragment.adapter
                    // The adapter receives the posting id, type and entry source. The fragment
                    // receives the tracking fields computed below.
                    adapter.postingId = posting.id
                    val postingType = posting.postingType
                    adapter.postingType = postingType?.type
                    adapter.entrySource = fragment.entrySource
                    fragment.postingId = posting.id
                    // The level is derived from the posting type and the publication plan name,
                    // either of which may be null.
                    fragment.postingLevel = postingLevelOf(postingType?.type, posting.publication?.plan?.name)
                    fragment.publisherId = publisherIdOf(posting.publisher?.id)
                    fragment.siteSection = GallerySection.VERTICAL_GALLERY.siteSection
                    // Credentials are refreshed only while the device is online.
                    if (isOnline(fragment)) {
                        fragment.credentialsProvider.refresh()
                    }

                    // A DEVELOPMENT posting always reports the development advertiser type.
                    // Otherwise the publisher's type name is used, or an empty string when any
                    // part of it is missing.
                    fragment.publisherType = if (posting.postingType?.type == "DEVELOPMENT") {
                        AdvertiserType.DEVELOPMENT.type
                    } else {
                        posting.publisher?.type?.typeName ?: ""
                    }
                    fragment.price = priceOf(posting.priceOperations)
                    fragment.sharedPreferences.getString("Source", SourceType.APP.sourceType)

                    // The WhatsApp button is hidden when there is no number, and it gets its click
                    // listener only when shown. The contact and option buttons are rebound on
                    // every posting emission.
                    val whatsappNumber = posting.contactInfo?.contactFor("WHATSAPP")
                    if (whatsappNumber == null) {
                        fragment.binding.contactBar.whatsappButton.visibility = View.GONE
                    } else {
                        fragment.binding.contactBar.whatsappButton.visibility = View.VISIBLE
                        fragment.binding.contactBar.whatsappButton.setOnClickListener(
                            WhatsAppClickListener(fragment, whatsappNumber, posting)
                        )
                    }
                    fragment.binding.contactBar.contactButton.setOnClickListener(PostingContactClickListener(fragment, posting))
                    fragment.binding.contactBar.optionButton.setOnClickListener(GalleryActionClickListener(fragment, 1))
                }
            }

            // This branch fills the full-screen pager's tracking fields the same way kind 17 does,
            // then builds or updates the picture pager and rebinds the contact bar.
            18 -> {
                val fragment = target as FullScreenSlidePagerFragment
                val resource = value as Resource<*>
                val posting = resource.data as BSREPosting?

                if (posting != null) {
                    fragment.postingId = posting.id
                    val postingType = posting.postingType
                    fragment.postingLevel = postingLevelOf(postingType?.type, posting.publication?.plan?.name)

                    if (isOnline(fragment)) {
                        fragment.credentialsProvider.refresh()
                    }

                    fragment.publisherId = publisherIdOf(posting.publisher?.id)
                    fragment.siteSection = GallerySection.HORIZONTAL_GALLERY.siteSection
                    fragment.publisherType = if (posting.postingType?.type == "DEVELOPMENT") {
                        AdvertiserType.DEVELOPMENT.type
                    } else {
                        posting.publisher?.type?.typeName ?: ""
                    }
                    fragment.price = priceOf(posting.priceOperations)

                    // When the posting has no picture list, toString on the null Int? gives the
                    // text "null".
                    fragment.picturesSize = (resource.data as BSREPosting?)?.pictures?.size.toString()
                    fragment.sharedPreferences.getString("Source", SourceType.APP.sourceType)

                    val pageCounter = fragment.binding.pageCounter
                    val currentPictures = (resource.data as BSREPosting?)?.pictures
                    // The page counter is visible only while there is at least one picture.
                    pageCounter.visibility =
                        if (currentPictures != null && currentPictures.isNotEmpty()) View.VISIBLE else View.GONE

                    val pictures = posting.pictures
                    // The first non-empty load builds the pager adapter and jumps to
                    // currentPosition. Later emissions with a different picture list swap it into
                    // the existing adapter and stay on the current page. An equal list, or an
                    // empty one, leaves the pager untouched.
                    if (fragment.firstLoad && !pictures.isNullOrEmpty()) {
                        Log.d("FullScreenSlidePagerFragment", "First case")
                        if (!fragment.currentPosition.isNullOrBlank()) {
                            val counter = fragment.binding.pageCounter
                            // For example, a currentPosition of "2" with 5 pictures sets the
                            // counter to "3/5".
                            val page = Integer.parseInt(fragment.currentPosition) + 1
                            counter.text = "$page/${fragment.picturesSize}"
                        }

                        val pagerAdapter = PicturesPagerAdapter(
                            fragment.childFragmentManager,
                            fragment.lifecycle,
                            pictures
                        )
                        fragment.pagerAdapter = pagerAdapter
                        fragment.viewPager.adapter = pagerAdapter
                        // false jumps to the page without a smooth-scroll animation.
                        fragment.viewPager.setCurrentItem(Integer.parseInt(fragment.currentPosition), false)
                        fragment.loadedPictures = pictures
                        fragment.firstLoad = false
                    } else if (!pictures.isNullOrEmpty() && pictures != fragment.loadedPictures) {
                        Log.d("FullScreenSlidePagerFragment", "Second case")
                        val currentPosition = fragment.viewPager.currentItem
                        val pagerAdapter = fragment.pagerAdapter
                        pagerAdapter.pictures = pictures
                        pagerAdapter.notifyDataSetChanged()
                        fragment.viewPager.setCurrentItem(currentPosition, false)
                        // The page that was kept is written back so currentPosition stays in step
                        // with the pager.
                        fragment.currentPosition = currentPosition.toString()
                    }

                    val whatsappNumber = posting.contactInfo?.contactFor("WHATSAPP")
                    if (whatsappNumber == null) {
                        fragment.binding.contactBar.whatsappButton.visibility = View.GONE
                    } else {
                        fragment.binding.contactBar.whatsappButton.visibility = View.VISIBLE
                        fragment.binding.contactBar.whatsappButton.setOnClickListener(
                            WhatsAppClickListener(fragment, whatsappNumber, posting)
                        )
                    }
                    fragment.binding.contactBar.contactButton.setOnClickListener(PostingContactClickListener(fragment, posting))
                    fragment.binding.contactBar.optionButton.setOnClickListener(PagerClickListener(fragment, 2))
                }
            }

            19 -> {
                val fragment = target as VideoWebFragment
                val resource = value as Resource<*>
                val posting = resource.data as BSREPosting?

                if (posting != null) {
                    val videos = posting.videos
                    if (videos != null) {
                        // The first video whose type id equals "4" is chosen. If there is none, or
                        // it has no url, the method returns and the web view keeps its current
                        // page.
                        val video = videos.firstOrNull { it.type?.id == "4" } ?: return
                        val url = video.url ?: return
                        fragment.webview.loadUrl(url)
                    }
                }
            }

            20 -> {
                val fragment = target as PictureFragment
                val resource = value as Resource<*>
                val posting = resource.data as BSREPosting?

                if (posting != null) {
                    val pictures = posting.pictures
                    if (pictures != null) {
                        // Same approach as the video branch: the first picture whose type id
                        // equals "10" is loaded. If none exists, nothing changes.
                        val picture = pictures.firstOrNull { it.type?.id == "10" } ?: return
                        loadImage(fragment.imageView, picture.url)
                    }
                }
            }

            // Kinds 21 and 22 ignore the emitted value. The fragments rebind from their own state
            // every time the observed data changes.
            21 -> {
                (target as PostingSectionFragment).bindPosting()
            }

            22 -> {
                (target as PostingDetailSectionFragment).bindPosting()
            }

            // The videos list is submitted even when it is null. The count defaults to 0, and the
            // indicator always restarts at page 1.
            23 -> {
                val fragment = target as VideosFragment
                val resource = value as Resource<*>
                val adapter = fragment.adapter
                adapter.submitList((resource.data as BSREPosting?)?.videos)
                val videoCount = (resource.data as BSREPosting?)?.videos?.size ?: 0
                fragment.videoCount = videoCount
                // For example, 3 videos show "1/3". With none, the text is "1/0" but the indicator
                // is hidden just below.
                fragment.textViewPageIndicator.text = "1/$videoCount"
                val pageIndicator = fragment.textViewPageIndicator
                val videos = (resource.data as BSREPosting?)?.videos
                pageIndicator.visibility = if (videos != null && videos.isNotEmpty()) View.VISIBLE else View.GONE
            }

            24 -> {
                val listingViewModel = target as ListingViewModel
                // This copies the value into resultCount by calling setValue. That is allowed
                // because onChanged runs on the main thread.
                listingViewModel.resultCount.value = value as Int?
            }

            25 -> {
                val liveData = target as androidx.lifecycle.MutableLiveData<*>
                val resource = value as Resource<*>
                val posting = resource.data as BSREPosting?
                var finishedStatus: String? = null
                if (posting != null) {
                    val statuses = posting.statuses
                    if (statuses != null) {
                        finishedStatus = statuses.firstOrNull { it == "FINISHED" }
                    }
                }
                (liveData as androidx.lifecycle.MutableLiveData<Any?>).setIfChanged(Event(finishedStatus != null))
            }

            26 -> {
                val fragment = target as AddressLocationFragment
                fragment.adapter.submitList(value as List<Nothing>?)
            }

            27 -> {
                val adapter = target as OptionListAdapter
                adapter.submitList(value as List<Nothing>?)
            }

            28 -> {
                val fragment = target as ListFilterOptionFragment
                val enabled = value as Boolean
                // When enabled, the apply text uses the orange color and accepts clicks. When
                // disabled, it switches to the other color and stops accepting clicks.
                val colorRes = if (enabled) R.color.orange_F55200 else R.color.transparencia_aplicar
                fragment.binding.textApply.setTextColor(fragment.requireContext().getColor(colorRes))
                fragment.binding.textApply.isClickable = enabled
            }

            else -> {
                // This case covers kind 29. It relies on the constructors never producing a kind
                // above 29.
                val adapter = target as ResultListAdapter
                adapter.submitList(value as List<Nothing>?)
            }
        }
    }
}
