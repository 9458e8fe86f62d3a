package app.nav

import analytics.events.AnalyticsEvent2
import analytics.events.AnalyticsTracker
import analytics.events.ContactEvent
import analytics.events.GenerateLeadEvent
import analytics.events.PostingLevel
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.network.result.Resource
import com.bumptech.glide.Glide
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.PriceOperationTypes

/** The progress indicator of the host activity: the view with id loading, where it has one. */
fun Fragment.showLoading(show: Boolean) {
    activity?.findViewById<View>(R.id.loading)?.visibility = if (show) View.VISIBLE else View.GONE
}

fun Fragment.showLoading(resource: Resource<*>?) = showLoading(resource is Resource.Loading)

fun Fragment.setLoading(show: Boolean) = showLoading(show)

@JvmName("setLoadingOf")
fun setLoading(fragment: Fragment, show: Boolean) = fragment.showLoading(show)

/**
 * What every screen does with a result: the progress indicator while loading, the maintenance
 * screen, and a message for each failure (a dialog, or a toast for a slow answer). Success and
 * the rest are left to the caller.
 */
fun Fragment.handleResource(resource: Resource<*>?) {
    showLoading(resource is Resource.Loading)
    when (resource) {
        is Resource.Maintenance ->
            NavHostFragment.findNavController(this).navigate(R.id.action_global_to_maintenance)
        is Resource.Offline, is Resource.NoConnection, is Resource.NetworkError -> showOfflineError()
        is Resource.Timeout, is Resource.SlowNetwork ->
            FragmentUtils.showMessage(this, getString(R.string.timeout_message), Toast.LENGTH_LONG)
        is Resource.Error, is Resource.BadRequest, is Resource.Conflict, is Resource.ClientError,
        is Resource.ServerError, is Resource.HttpError, is Resource.Failure, is Resource.Unauthorized ->
            FragmentUtils.showErrorDialog(this, message = getString(R.string.error_message))
    }
}

@JvmName("handleResourceOf")
fun handleResource(fragment: Fragment, resource: Resource<*>?) = fragment.handleResource(resource)

fun Fragment.showMessage(message: String, duration: Int) = FragmentUtils.showMessage(this, message, duration)

fun Fragment.showOfflineError() = FragmentUtils.showErrorDialog(
    this, getString(R.string.offline_title), getString(R.string.offline_message)
)

fun Fragment.showErrorSnackbar(message: String, duration: Int) = FragmentUtils.showSnackbar(this, message, duration)

/**
 * An error with one button, which runs onButtonClick; action runs once the dialog is closed.
 * Called showMessageDialog by some screens.
 */
fun Fragment.showErrorPanelMessage(
    title: String? = null,
    message: String?,
    action: (() -> Unit)? = null,
    @StringRes buttonText: Int = R.string.accept,
    onButtonClick: (() -> Unit)? = null
) = FragmentUtils.showActions(this, title, message, positiveText = buttonText, onPositive = onButtonClick, onClose = action)

/** An error with a negative and a positive button, each running its action. */
fun Fragment.showErrorPanelWithActions(
    title: String?,
    message: String?,
    icon: Int?,
    @StringRes negativeText: Int,
    onNegative: () -> Unit,
    @StringRes positiveText: Int,
    onPositive: () -> Unit
) = FragmentUtils.showActions(this, title, message, icon, negativeText, onNegative, positiveText, onPositive)

/**
 * The error dialogs of the detail screens: textButton (or buttonText) runs primaryOptionList (or
 * onButtonClick, onAccept); messageButtton, when given, adds a button running secondaryOption.
 */
fun Fragment.showErrorDialog(
    title: String? = null,
    message: String? = null,
    errorMessage: String? = null,
    @StringRes buttonText: Int = R.string.accept,
    onButtonClick: (() -> Unit)? = null,
    onAccept: (() -> Unit)? = null,
    @StringRes messageButtton: Int? = null,
    secondaryOption: (() -> Unit)? = null,
    @StringRes textButton: Int = buttonText,
    primaryOptionList: (() -> Unit)? = null
) = FragmentUtils.showActions(
    this, title, message ?: errorMessage,
    negativeText = messageButtton, onNegative = secondaryOption,
    positiveText = textButton, onPositive = primaryOptionList ?: onButtonClick ?: onAccept
)

/** A question: the button (textResId) runs onPositive; onSecond, when given, adds a cancel button. */
fun Fragment.showDialog(
    title: String?,
    message: String?,
    onPositive: (() -> Unit)? = null,
    @StringRes textResId: Int = R.string.accept,
    onSecond: (() -> Unit)? = null
) = FragmentUtils.showActions(
    this, title, message,
    negativeText = onSecond?.let { R.string.cancel }, onNegative = onSecond,
    positiveText = textResId, onPositive = onPositive
)

fun isOnline(fragment: Fragment): Boolean {
    val connectivity = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    @Suppress("DEPRECATION")
    return connectivity.activeNetworkInfo?.isConnected == true
}

/** A remote picture into view, with the placeholder while it loads. */
fun loadImage(view: ImageView, url: String?) {
    Glide.with(view.context).load(url).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(view)
}

fun formatCount(count: Int): String = count.formatNumber()

/** Premiere for a posting whose plan is a premier one, NA otherwise. */
fun postingLevelOf(postingType: String?, planName: String?): String =
    (if (planName?.contains("PREMIER", ignoreCase = true) == true) PostingLevel.PREMIERE else PostingLevel.NA).postingLevel

/** The first price of the first operation, as shown ("USD 120.000"), or null without prices. */
fun priceOf(priceOperations: List<PriceOperationTypes>?): String? =
    priceOperations?.firstOrNull()?.prices?.firstOrNull()?.let { price ->
        price.formattedAmount ?: listOfNotNull(price.currency, price.amount).joinToString(" ")
    }

fun publisherIdOf(publisherId: String?): String = publisherId ?: ""

/** Runs block with this text unless it is blank. */
fun String.takeIfNotBlank(block: (String) -> Unit) {
    if (isNotBlank()) block(this)
}

/** Hands the first value of liveData to observer, then stops observing. */
class OneTimeObserver<T>(private val observer: Observer<T>, private val liveData: LiveData<T>) : Observer<T> {
    override fun onChanged(value: T) {
        liveData.removeObserver(this)
        observer.onChanged(value)
    }
}

/**
 * A lead: GenerateLeadEvent (WhatsApp leads too, told apart by contactMethod) with its values in
 * this order, logged to tracker.
 */
fun Fragment.logLeadEvent(
    eventClass: Class<out AnalyticsEvent2>,
    leadId: String = "",
    tracker: AnalyticsTracker?,
    listingId: String,
    listingPackage: String,
    listingOperation: String,
    listingPlatform: String,
    listingEmailConfirmationPosition: String,
    listingType: String,
    listingSection: String,
    contactMethod: String,
    listingListPosition: String,
    perfilDePublicador: String
) = FragmentUtils.trackEvent(
    this, eventClass, leadId, tracker, listingId, listingEmailConfirmationPosition, listingPackage,
    listingPlatform, listingListPosition, perfilDePublicador, listingSection, contactMethod, listingType,
    listingOperation
)

/** logLeadEvent with the values in the event's own order. */
fun Fragment.logLead(
    eventClass: Class<out AnalyticsEvent2>, leadId: String, tracker: AnalyticsTracker?, postingId: String?,
    userId: String, postingType: String, sourceType: String, postingPosition: String, postingLevel: String,
    siteSection: String, leadType: String, categoryListing: String, operationType: String
) = FragmentUtils.trackEvent(
    this, eventClass, leadId, tracker, postingId ?: "", userId, postingType, sourceType, postingPosition,
    postingLevel, siteSection, leadType, categoryListing, operationType
)

/** A contact intent (ContactEvent), logged to tracker; the helpers below name the values as their screens do. */
fun Fragment.sendContactEvent(
    eventClass: Class<out AnalyticsEvent2>, tracker: AnalyticsTracker?, postingId: String, userEmail: String,
    postingType: String, origin: String, options: Any, siteSection: String, level: String, position: String,
    categoryListing: String, operationType: String
) = FragmentUtils.trackEvent(
    this, eventClass, null, tracker, postingId, userEmail, postingType, origin, position, level,
    siteSection, options.toString(), categoryListing, operationType
)

fun Fragment.trackContactEvent(
    eventClass: Class<out AnalyticsEvent2>, tracker: AnalyticsTracker?, postingID: String, customerId: String,
    postType: String, portal: String, cardPosition: String, postLevel: String, siteSection: String,
    contactAction: String, categoryListing: String, operationType: String
) = FragmentUtils.trackEvent(
    this, eventClass, null, tracker, postingID, customerId, postType, portal, cardPosition, postLevel,
    siteSection, contactAction, categoryListing, operationType
)

fun Fragment.trackContactLead(
    eventClass: Class<out AnalyticsEvent2>, fbAnalytics: AnalyticsTracker?, postingId: String,
    postingSubtype: String, secondLead: String, postingSource: String, postingPosition: String,
    postingLevel: String, siteSection: String, contactType: String?, categoryListing: String, operationType: String
) = FragmentUtils.trackEvent(
    this, eventClass, null, fbAnalytics, postingId, secondLead, postingSubtype, postingSource, postingPosition,
    postingLevel, siteSection, contactType ?: "", categoryListing, operationType
)

fun Fragment.logFb(
    eventClass: Class<out AnalyticsEvent2>, fbAnalytics: AnalyticsTracker?, postingId: String, postingType: String,
    postingPosition: String, origin: String, postingLevel: String, siteSection: String, categoryListing: String,
    operationType: String, screenName: String, secondLead: String
) = FragmentUtils.trackEvent(
    this, eventClass, null, fbAnalytics, postingId, secondLead, postingType, origin, postingPosition,
    postingLevel, siteSection, "", categoryListing, operationType, screenName
)

/**
 * The event of eventClass from values in its order: a GenerateLeadEvent takes leadId second; the
 * others are ContactEvents. isLogged ends both as "Si"/"No".
 */
internal fun analyticsEvent(eventClass: Class<out AnalyticsEvent2>, leadId: String?, values: List<String>,
                            isLogged: Boolean): AnalyticsEvent2 {
    val logged = if (isLogged) "Si" else "No"
    val v = values + List((11 - values.size).coerceAtLeast(0)) { "" }
    return if (eventClass == GenerateLeadEvent::class.java) {
        GenerateLeadEvent(v[0], leadId ?: "", v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], logged)
    } else {
        ContactEvent(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], logged, v[10])
    }
}

@JvmName("setIfChangedOf")
fun <T> setIfChanged(liveData: androidx.lifecycle.MutableLiveData<T>, value: T?) {
    if (liveData.value != value) liveData.value = value
}

@JvmName("formatNumberOf")
fun formatNumber(number: Int): String = number.formatNumber()
