/*
 * Click handler for the question-success dialog: every action logs a QuestionSentEvent carrying
 * "Si" when the user is logged in and "No" otherwise, then dismisses; action 0 also records the
 * posting id and steps back in the activity.
 */
package dialogs

import android.view.View
import analytics.events.QuestionSentEvent as AnalyticsEvent
import androidx.core.content.edit
import app.nav.FragmentUtils

class ConfirmClickListener(private val owner: QuestionsSuccessDialog, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                owner.fbAnalytics.logEvent(
                    AnalyticsEvent(
                        if (!FragmentUtils.isLoggedIn(owner)) {
                            "No"
                        } else {
                            "Si"
                        }
                    )
                )
                // The androidx edit extension applies the change asynchronously by default, so the
                // write does not block the click.
                owner.sharedPreferences.edit { putString("FLATPOSTINGID", owner.postingId) }
                owner.dismiss()
                // If the owner is no longer attached, activity is null and the back step is
                // skipped.
                owner.activity?.onBackPressed()
            }

            else -> {
                owner.fbAnalytics.logEvent(
                    AnalyticsEvent(
                        if (!FragmentUtils.isLoggedIn(owner)) {
                            "No"
                        } else {
                            "Si"
                        }
                    )
                )
                owner.dismiss()
            }
        }
    }
}
