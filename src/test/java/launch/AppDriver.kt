package launch

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.network.result.Resource
import app.posting2.PostingGalleryFragment
import app.search.SearchFilter
import backend.BackendServer
import com.elriren.realestate.MainActivity
import com.elriren.realestate.REApp
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.ListingType
import com.elriren.realestate.fcm.REFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ThreadPoolExecutor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import state.ContactFormState
import support.NetworkClient
import support.NetworkClientProvider

/**
 * Drives the app as a user does in Robolectric tests: the backend stand-in on a free local port
 * with the app's API setting pointed at it, MainActivity started from the launcher intent, and
 * the main looper run until the screen a test waits for is there.
 */
class AppDriver(val backend: BackendServer = BackendServer()) {
    val app = RuntimeEnvironment.getApplication() as REApp
    lateinit var activity: MainActivity
    private val started = mutableListOf<ActivityController<MainActivity>>()
    val nav: NavController get() = activity.findNavController(R.id.nav_host_fragment)

    /** The fragment the navigation host shows now. */
    val screen: Fragment?
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    fun start(): AppDriver {
        System.setProperty(NetworkClient.BASE_URL_PROPERTY, backend.start(0))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // a new run of the app: what the contact forms kept in memory is gone
        ContactFormState.apply { name = ""; surname = ""; email = ""; phone = ""; message = "" }
        return this
    }

    /**
     * Ends the run: the app's last requests are answered and handed to the main thread while this test's app stands,
     * then its activities are destroyed, so that nothing of theirs shows in the next test (a late error dialog).
     */
    fun stop() {
        val network = NetworkClientProvider.get().executors.networkIO as ThreadPoolExecutor
        idleUntil { network.activeCount == 0 && network.queue.isEmpty() && shadowOf(Looper.getMainLooper()).isIdle }
        for (controller in started) controller.get().lifecycle.currentState.let { state ->
            if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop()
            if (state.isAtLeast(Lifecycle.State.CREATED)) controller.destroy()
        }
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(NetworkClient.BASE_URL_PROPERTY)
    }

    /** A returning user: the search kept from last time, so the splash goes on to its results (the feed). */
    fun returning(filter: SearchFilter = SearchFilter(ListingType.FOR_SALE)): AppDriver {
        app.component.sharedPreferences.get().edit().putString("latest_serialized_filter", filter.toJson()).commit()
        return this
    }

    /** Signs up, and so in, through the app's own repository as a user of the backend stand-in. */
    fun signIn(email: String = "ana@example.com", password: String = "secret1"): AppDriver {
        val result = app.component.listingsRepository.get().register(email, password)
        val observer = Observer<Any?> {}
        result.observeForever(observer)
        check(idleUntil { result.value.let { it != null && it !is Resource.Loading } } && app.component.authRepository.get().isLoggedIn())
        result.removeObserver(observer)
        return this
    }

    /** Calls the backend stand-in as the signed-in user (a test's setting up or check); gives the answer's body. */
    fun call(method: String, path: String, body: String? = null): String {
        val http = URL(System.getProperty(NetworkClient.BASE_URL_PROPERTY) + path).openConnection() as HttpURLConnection
        http.requestMethod = method
        app.component.authRepository.get().getToken()?.let { http.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) http.apply { doOutput = true }.outputStream.use { it.write(body.toByteArray()) }
        return (if (http.responseCode < 400) http.inputStream else http.errorStream).use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /** Starts MainActivity from the launcher intent, with what [extras] adds (e.g. a deep link's "postingId"). */
    fun launch(extras: Intent.() -> Unit = {}): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).also { started += it }.setup().get()
        return activity
    }

    /** Hands a push message with [data] to the app's messaging service, as the platform does; gives the notification posted. */
    fun push(vararg data: Pair<String, String>): Notification {
        Robolectric.setupService(REFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(bundleOf(*data)))
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
    }

    /** Taps [notification]: its intent starts MainActivity. */
    fun open(notification: Notification): MainActivity {
        val intent = shadowOf(notification.contentIntent).savedIntent
        if (intent.component?.className != MainActivity::class.java.name) throw AssertionError("$intent")
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).also { started += it }.setup().get()
        return activity
    }

    /** Rotates the screen: the activity is made again from its saved state; gives the new one. */
    fun rotate(): MainActivity {
        activity.recreate()
        idleUntil { activity.isDestroyed }
        activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as MainActivity
        return activity
    }

    /** Starts the app from a link to [postingId] and waits for its detail to show the posting. */
    fun openPosting(postingId: String): AppDriver {
        launch { putExtra(MainActivity.EXTRA_POSTING_ID, postingId) }
        if (settleOn(R.id.posting_detail_fragment) != R.id.posting_detail_fragment) throw AssertionError("no posting detail")
        idleUntil { find<TextView>(R.id.txt_posting_title).text.isNotEmpty() }
        return this
    }

    /** Runs the main looper until [done] holds or [seconds] pass; gives whether it held. */
    fun idleUntil(seconds: Int = 10, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** The texts the view shows (visible TextViews in it, depth first). */
    fun texts(view: View = screen!!.requireView()): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the view of the screen shown now and runs the looper. */
    fun click(id: Int) {
        screen!!.requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view with [id] on the screen (or under [root]), the first one found depth first. */
    fun <T : View> find(id: Int, root: View = activity.window.decorView): T = root.findViewById<T>(id)
        ?: throw AssertionError("no view ${app.resources.getResourceEntryName(id)} on ${screen?.javaClass?.simpleName}")

    /** The [type] of fragment or dialog shown now, at any depth. */
    fun <T : Fragment> shown(type: Class<T>): T? {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager).filterIsInstance(type).firstOrNull { it.isAdded && !it.isRemoving }
    }

    /** Taps [view] as a user does (it must be shown), then lets the main looper run. */
    fun click(view: View): AppDriver {
        if (!view.isShown) throw AssertionError("${app.resources.getResourceEntryName(view.id)} is not shown")
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    /** Types [text] into the field [id] (under [root]) as a user does: it must be shown. */
    fun type(id: Int, text: String, root: View = activity.window.decorView): AppDriver {
        val field = find<android.widget.EditText>(id, root)
        if (!field.isShown) throw AssertionError("${app.resources.getResourceEntryName(id)} is not shown")
        field.setText(text)
        return this
    }

    /** The window in front: the dialog shown last while it shows, else the activity's. */
    val front: View
        get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView

    /** Taps the shown view that reads [text] (or the clickable view holding it) in the window in front, and runs the looper. */
    fun clickText(text: String) {
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(front) ?: throw AssertionError("no \"$text\" shown in ${texts(front)}")
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the shown posting's photos; gives them once their like and hide buttons have what they read: the posting, the user's hidden count. */
    fun openPhotos(): PostingGalleryFragment {
        click(find<View>(R.id.btn_camera))
        check(idleUntil { shown(PostingGalleryFragment::class.java)?.run { viewModel.posting?.value?.data != null && discardedPostingsViewModel.discardedList.value != null } == true })
        return shown(PostingGalleryFragment::class.java)!!
    }

    /** Runs the main looper until the graph shows [destination]; gives where it is. */
    fun settleOn(destination: Int): Int? {
        idleUntil { nav.currentDestination?.id == destination }
        return nav.currentDestination?.id
    }
}
