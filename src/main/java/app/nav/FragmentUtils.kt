package app.nav

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import analytics.events.AnalyticsEvent2
import analytics.events.AnalyticsTracker
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.di.AnalyticsScreen
import app.network.result.Resource
import com.elriren.realestate.adondevivir.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference

/** The screens' shared jobs, called with the fragment as first argument. */
object FragmentUtils {
    private var shownDialog: WeakReference<Dialog>? = null

    fun isLoggedIn(fragment: Fragment): Boolean = fragment.isLoggedIn()

    fun isReady(fragment: Fragment): Boolean = fragment.isAdded && fragment.view != null

    fun isLocationEnabled(fragment: Fragment): Boolean =
        ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    /** Whether a dialog shown through these helpers is still on screen. */
    fun isDialogShowing(fragment: Fragment): Boolean = shownDialog?.get()?.isShowing == true

    fun navigate(fragment: Fragment, actionId: Int) =
        NavHostFragment.findNavController(fragment).navigate(actionId)

    fun navigate(fragment: Fragment, directions: NavDirections) =
        NavHostFragment.findNavController(fragment).navigate(directions)

    /** A navigation the current destination has no action for, such as a second tap, is ignored. */
    fun navigateSafely(fragment: Fragment, directions: NavDirections) {
        val controller = NavHostFragment.findNavController(fragment)
        if (controller.currentDestination?.getAction(directions.actionId) != null) {
            controller.navigate(directions)
        }
    }

    fun showBadge(fragment: Fragment, bottomBar: BottomNavigationView, count: Int, context: Context) =
        fragment.showBadge(bottomBar, count, context)

    /** duration is Toast's: 1 long, 0 short. */
    fun showMessage(fragment: Fragment, message: String, duration: Int) =
        Toast.makeText(fragment.requireContext(), message, duration).show()

    /** duration as for showMessage: 1 long, 0 short. */
    fun showSnackbar(fragment: Fragment, message: String, duration: Int) =
        Snackbar.make(fragment.requireView(), message,
            if (duration == Toast.LENGTH_LONG) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT).show()

    /** An error with one button, which runs onButtonClick (when given) and closes the dialog. */
    fun showErrorDialog(
        fragment: Fragment,
        title: String? = null,
        message: String? = null,
        icon: Int? = null,
        @StringRes buttonText: Int = R.string.accept,
        onButtonClick: (() -> Unit)? = null
    ): Dialog = show(
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(title)
            .setMessage(message)
            .apply { icon?.let { setIcon(it) } }
            .setPositiveButton(buttonText) { _, _ -> onButtonClick?.invoke() }
    )

    /**
     * A failure the user can retry: the positive button runs positiveClick (okCase), the negative
     * one cancelCase. With a requestCode, a Wi-Fi button opens the Wi-Fi settings, and
     * fromWifiListener runs once a network comes back while the dialog is shown.
     */
    fun showDialog(
        fragment: Fragment,
        title: String?,
        message: String?,
        positiveClick: (() -> Unit)? = null,
        okCase: (() -> Unit)? = null,
        cancelCase: (() -> Unit)? = null,
        layout: Int = 0,
        requestCode: Int = 0,
        fromWifiListener: (() -> Unit)? = null,
        @StringRes positiveResId: Int = R.string.splash_error_retry,
        @StringRes cancelResId: Int = R.string.cancel
    ): Dialog {
        val context = fragment.requireContext()
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelCase != null)
            .setPositiveButton(positiveResId) { _, _ -> (positiveClick ?: okCase)?.invoke() }
        if (layout != 0) builder.setView(layout)
        cancelCase?.let { cancel -> builder.setNegativeButton(cancelResId) { _, _ -> cancel() } }
        if (requestCode != 0) {
            builder.setNeutralButton(R.string.wifi_settings) { _, _ ->
                fragment.startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), requestCode)
            }
        }
        val dialog = show(builder)
        fromWifiListener?.let { listener ->
            runWhenOnline(context, dialog, listener)
            fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
            })
        }
        return dialog
    }

    /** showDialog with the cancel and the retry texts given, as a cancelable error. */
    fun onCancelableError(
        fragment: Fragment,
        title: String?,
        body: String?,
        okCase: () -> Unit,
        cancelCase: () -> Unit,
        @StringRes cancelResId: Int,
        @StringRes titleResId: Int
    ): Dialog = showDialog(fragment, title, body, okCase = okCase, cancelCase = cancelCase,
        positiveResId = titleResId, cancelResId = cancelResId)

    /** The error of the list screens: message alone, one button (code is the caller's, unused). */
    fun showErrorDialog(fragment: Fragment, message: String?, code: Int): Dialog =
        showErrorDialog(fragment, null, message)

    /**
     * Two buttons: positive runs onPositive, negative runs onNegative; each closes the dialog.
     * onClose runs once the dialog is closed, however that happens.
     */
    fun showActions(
        fragment: Fragment,
        title: String?,
        message: String?,
        icon: Int? = null,
        @StringRes negativeText: Int? = null,
        onNegative: (() -> Unit)? = null,
        @StringRes positiveText: Int = R.string.accept,
        onPositive: (() -> Unit)? = null,
        onClose: (() -> Unit)? = null
    ): Dialog {
        val builder = AlertDialog.Builder(fragment.requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> onPositive?.invoke() }
        icon?.let { builder.setIcon(it) }
        negativeText?.let { builder.setNegativeButton(it) { _, _ -> onNegative?.invoke() } }
        val dialog = show(builder)
        onClose?.let { close -> dialog.setOnDismissListener { close() } }
        return dialog
    }

    /** The progress indicator of the host activity (a view with id loading), shown or hidden. */
    fun showLoading(fragment: Fragment, show: Boolean) = fragment.showLoading(show)

    fun setLoading(fragment: Fragment, show: Boolean) = fragment.showLoading(show)

    fun handleLoading(fragment: Fragment, resource: Resource<*>?) = fragment.showLoading(resource is Resource.Loading)

    fun handleResource(fragment: Fragment, resource: Resource<*>?) = fragment.handleResource(resource)

    fun handleNetworkState(fragment: Fragment, resource: Resource<*>?) = fragment.handleResource(resource)

    fun showNoConnection(fragment: Fragment) = fragment.showOfflineError()

    fun navigateToSection(screenId: Int, fragment: Fragment) = app.nav.navigateToSection(screenId, fragment)

    /**
     * Logs the event of eventClass to tracker, made of values in the event's order (a lead also
     * takes leadId) and whether someone is signed in.
     */
    fun trackEvent(fragment: Fragment, eventClass: Class<out AnalyticsEvent2>, leadId: String?,
                   tracker: AnalyticsTracker?, vararg values: String) =
        tracker?.logEvent(analyticsEvent(eventClass, leadId, values.asList(), fragment.isLoggedIn()))

    fun logEvent(fragment: Fragment, eventClass: Class<out AnalyticsEvent2>, leadId: String?,
                 tracker: AnalyticsTracker?, vararg values: String) =
        trackEvent(fragment, eventClass, leadId, tracker, *values)

    /** The injected tracker of a screen that has one. */
    fun getAnalytics(fragment: Fragment): AnalyticsTracker? = (fragment as? AnalyticsScreen)?.tracker

    /** A question: siText runs onYes, and dialogListener runs when the dialog closes either way. */
    fun show(
        fragment: Fragment,
        message: String,
        siText: String,
        onYes: () -> Unit,
        requestCode: Int = 0,
        dialogListener: (() -> Unit)? = null
    ): Dialog {
        val dialog = show(
            AlertDialog.Builder(fragment.requireContext())
                .setMessage(message)
                .setPositiveButton(siText) { _, _ -> onYes() }
                .setNegativeButton(R.string.cancel, null)
        )
        dialogListener?.let { listener -> dialog.setOnDismissListener { listener() } }
        return dialog
    }

    /** A new dialog replaces the one these helpers showed before, so one answer shows one dialog. */
    private fun show(builder: AlertDialog.Builder): Dialog {
        val dialog = builder.create()
        shownDialog?.get()?.takeIf { it.isShowing }?.dismiss()
        shownDialog = WeakReference(dialog)
        dialog.show()
        return dialog
    }

    /** Runs listener on the main thread, once, when a network comes up while dialog shows. */
    private fun runWhenOnline(context: Context, dialog: Dialog, listener: () -> Unit) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return
        val main = Handler(Looper.getMainLooper())
        val networkBefore = connectivity.activeNetwork
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                main.post {
                    if (dialog.isShowing && network != networkBefore) {

                        dialog.dismiss()
                        listener()
                    }
                }
            }
        }
        connectivity.registerDefaultNetworkCallback(callback)
        dialog.setOnDismissListener { connectivity.unregisterNetworkCallback(callback) }
    }
}
