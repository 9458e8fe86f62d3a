/*
 * Checks two view helpers. getUserIdFromToken reads the user_id claim from the payload of a
 * JWT-shaped token. For a null logo, loadLogo falls back to the logo_standar string, stores it in
 * the top-level logoUrl and makes the view visible.
 */
package app.nav

import android.util.Base64
import android.view.View
import android.widget.ImageView
import com.elriren.realestate.adondevivir.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewUtilsKtTest {
    private fun token(payload: String): String {
        // Each segment is encoded URL-safe, on one line and without = padding, which is the form
        // JWT segments take.
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), flags)
        return part("""{"alg":"HS256","typ":"JWT"}""") + "." + part(payload) + "." + part("sig")
    }

    @Test
    fun userIdIsReadFromTheTokenClaimAndIsNullWithoutIt() {
        assertEquals("4711", getUserIdFromToken(token("""{"user_id":"4711","sub":"x"}""")))
        // A payload with no user_id claim gives null rather than an exception.
        assertNull(getUserIdFromToken(token("""{"sub":"x"}""")))
    }

    @Test
    fun aMissingLogoFallsBackToTheStandardOneAndShowsTheView() {
        val context = RuntimeEnvironment.getApplication()
        // The view starts as GONE, which shows that loadLogo itself makes it visible.
        val view = ImageView(context).apply { visibility = View.GONE }

        view.loadLogo(null)

        assertEquals(context.getString(R.string.logo_standar), logoUrl)
        assertEquals(View.VISIBLE, view.visibility)
    }
}
