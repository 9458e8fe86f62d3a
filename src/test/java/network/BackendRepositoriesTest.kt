/*
 * Builds the repositories fresh before each test against a backend started on a port the OS picks,
 * and tears them down afterwards. The server's URL is published through the system property named
 * by NetworkClient.BASE_URL_PROPERTY. start therefore sets it before RemoteRepository and the
 * client are created, and stop clears it again.
 */
package network

import analytics.events.AnalyticsTracker
import android.content.Context
import androidx.room.Room
import app.observers.CredentialsProvider
import backend.BackendServer
import com.elriren.realestate.db.REDb
import com.google.firebase.analytics.FirebaseAnalytics
import listings.ListingsRepository
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import posting.PostingRepository
import remote.RemoteRepository
import session.SessionManager
import support.NetworkClient
import support.NetworkClientProvider

/** Shared setup: the app's repositories over an in-memory database and the backend stand-in on a free local port. */
abstract class BackendRepositoriesTest(private val preferences: String) {
    protected val server = BackendServer()
    protected val app = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets repository work that runs on the test thread query Room without
     * the main-thread check throwing.
     */
    protected val db = Room.inMemoryDatabaseBuilder(app, REDb::class.java).allowMainThreadQueries().build()
    protected lateinit var credentials: CredentialsProvider
    protected lateinit var listings: ListingsRepository
    protected lateinit var postings: PostingRepository

    @Before
    fun start() {
        // With port 0 the server binds a free port, and start returns the URL that is then
        // published.
        System.setProperty(NetworkClient.BASE_URL_PROPERTY, server.start(0))
        val prefs = app.getSharedPreferences(preferences, Context.MODE_PRIVATE)
        val session = SessionManager()
        credentials = CredentialsProvider(prefs, session)
        val remote = RemoteRepository.create(credentials)
        val client = NetworkClientProvider.get()
        listings = ListingsRepository(db, remote, client, credentials, prefs, session)
        postings = PostingRepository(app, db, client, remote, session, prefs, credentials,
            AnalyticsTracker(FirebaseAnalytics.getInstance(app)))
    }

    @After
    fun stop() {
        // work still queued on the shared disk executor finishes before the database closes
        val drained = java.util.concurrent.CountDownLatch(1)
        NetworkClientProvider.get().executors.diskIO.execute { drained.countDown() }
        // The wait is capped at five seconds; if the executor is still busy by then, teardown goes
        // on anyway.
        drained.await(5, java.util.concurrent.TimeUnit.SECONDS)
        server.stop()
        db.close()
        System.clearProperty(NetworkClient.BASE_URL_PROPERTY)
    }
}
