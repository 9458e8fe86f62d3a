package dialogs

import android.view.View

/**
 * A screen with a form whose progress bar shows while its request runs (ObserverDispatcher kind
 * 11 toggles it by the request's state).
 */
interface ProgressFormFragment {
    val binding: Form

    interface Form {
        val progressBar: View
    }
}
