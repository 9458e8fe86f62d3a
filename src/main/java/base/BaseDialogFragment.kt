package base

import android.content.Context
import androidx.fragment.app.DialogFragment
import app.di.AnalyticsScreen
import dagger.android.support.AndroidSupportInjection

/** Base of the app's dialogs: an AnalyticsScreen is injected when it attaches. */
abstract class BaseDialogFragment : DialogFragment() {

    override fun onAttach(context: Context) {
        if (this is AnalyticsScreen) {
            AndroidSupportInjection.inject(this)
        }
        super.onAttach(context)
    }
}
