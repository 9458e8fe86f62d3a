package launch

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.network.result.Resource
import app.search.SearchFilter
import backend.BackendServer
import com.elriren.realestate.MainActivity
import com.elriren.realestate.REApp
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.ListingType
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.NetworkClient

/**
 * Drives the app as a user does in Robolectric tests: the backend stand-in on a free local port
 * with the app's API setting pointed at it, MainActivity started from the launcher intent, and
 * the main looper run until the screen a test waits for is there.
 */
class AppDriver {
    val backend = BackendServer()
    val app = RuntimeEnvironment.getApplication() as REApp
    lateinit var activity: MainActivity
    val nav: NavController get() = activity.findNavController(R.id.nav_host_fragment)

    /** The fragment the navigation host shows now. */
    val screen: Fragment?
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    fun start(): AppDriver {
        System.setProperty(NetworkClient.BASE_URL_PROPERTY, backend.start(0))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        return this
    }

    fun stop() {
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

    fun launch(): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        return activity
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

    /** Runs the main looper until the graph shows [destination]; gives where it is. */
    fun settleOn(destination: Int): Int? {
        idleUntil { nav.currentDestination?.id == destination }
        return nav.currentDestination?.id
    }
}
