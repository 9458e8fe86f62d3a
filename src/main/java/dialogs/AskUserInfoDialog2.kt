/*
 * Shows the dialog_ask_user_info layout as a dialog with no behaviour of its own: onCreateView
 * only inflates it, unattached, into the container.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.AnalyticsScreen
import base.BaseDialogFragment
import com.elriren.realestate.adondevivir.R

class AskUserInfoDialog2 : BaseDialogFragment(), AnalyticsScreen {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_ask_user_info, container, false)
    }
}
