/*
 * Shows DiscardedDialogFragment in a bare FragmentActivity with "discarded" false, which the test
 * expects to render the recover title and button. It then taps accept and checks the callback ran
 * once and the dialog removed itself.
 */
package dialogs

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.elriren.realestate.adondevivir.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiscardedDialogFragmentTest {

    @Test
    fun recoverDialogShowsItsTextsAndAcceptRunsTheCallbackOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var accepted = 0
        val dialog = DiscardedDialogFragment().apply {
            arguments = Bundle().apply {
                putString("posting_id", "7")
                putBoolean("discarded", false)
            }
            // Set before show; the counter catches repeated calls.
            onAccept = { accepted++ }
        }
        dialog.show(activity.supportFragmentManager, "dialog")
        // Idling commits the show transaction so the view exists before requireView.
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.requireView()
        assertEquals(activity.getString(R.string.discarded_dialog_title_recover), root.findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals(activity.getString(R.string.discarded_dialog_btn_recover), root.findViewById<TextView>(R.id.txt_accept).text.toString())

        root.findViewById<TextView>(R.id.txt_accept).performClick()
        // After the looper runs, the callback must have run exactly once and the dialog must no
        // longer be added.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, accepted)
        assertFalse(dialog.isAdded)
    }
}
