package launch

import android.Manifest
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import backend.BackendServer
import com.elriren.realestate.MainActivity
import com.elriren.realestate.REApp
import com.elriren.realestate.adondevivir.R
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

    /** Runs the main looper until the graph shows [destination]; gives where it is. */
    fun settleOn(destination: Int): Int? {
        idleUntil { nav.currentDestination?.id == destination }
        return nav.currentDestination?.id
    }
}
