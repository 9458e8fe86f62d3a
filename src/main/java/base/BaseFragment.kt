package base

import android.content.Context
import androidx.fragment.app.Fragment
import app.di.AnalyticsScreen
import dagger.android.support.AndroidSupportInjection

/** Base of the app's screens: an AnalyticsScreen is injected when it attaches. */
abstract class BaseFragment : Fragment() {

    override fun onAttach(context: Context) {
        if (this is AnalyticsScreen) {
            AndroidSupportInjection.inject(this)
        }
        super.onAttach(context)
    }

    companion object {
        /** Argument key of the filter option list a screen opens. */
        const val PARAMETER_KEY_EXTRA = "parameter"
    }
}
