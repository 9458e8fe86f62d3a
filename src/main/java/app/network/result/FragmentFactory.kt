/*
 * Builds a new LikeDialog whose arguments are the given bundle, which may be null.
 */
package app.network.result

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import dialogs.LikeDialog

object FragmentFactory {

    @JvmStatic
    fun newInstance(fragmentManager: FragmentManager, parameterName: String?, bundle: Bundle?): LikeDialog {
        return LikeDialog().apply { arguments = bundle }
    }
}
