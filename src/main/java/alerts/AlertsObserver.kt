/*
 * Receives Resource updates as a lifecycle Observer for the alerts screen, and type chooses how
 * each update is handled. For the alerts list, it records in the shared AlertState.state whether a
 * logged-in user has alerts. It then shows either the list or the empty view. For the user, it
 * sets the subtitle text, and any other resource goes to handleResource.
 */
package alerts

import android.view.View
import androidx.lifecycle.Observer
import app.network.result.Resource
import app.nav.handleResource
import app.nav.isLoggedIn
import com.elriren.realestate.activity.ui.AlertsFragment
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.User
import model.AlertItem
import state.AlertState

// type 0: alerts list, 1: current user, otherwise any other resource
class AlertsObserver(private val fragment: AlertsFragment, private val type: Int) : Observer<Resource<*>> {
    override fun onChanged(it: Resource<*>) {
        when(type) {
            0 -> {
                // When data is null the whole block is skipped, so the views keep their previous
                // visibility.
                val alerts = it.data as List<AlertItem>?
                alerts?.run {
                    val loggedIn = fragment.isLoggedIn()
                    // When logged out, AlertState.state is not updated and the else branch below
                    // always shows the empty view.
                    if (loggedIn) {
                        if (alerts.isNotEmpty()) {
                            AlertState.state = "AlertOn"
                        } else {
                            AlertState.state = "AlertOf"
                        }
                    }
                    if (loggedIn && AlertState.state == "AlertOn") {
                        fragment.handleResource(it)
                        fragment.adapter.submitList(alerts)
                        fragment.binding.recyclerView.visibility = View.VISIBLE
                        fragment.binding.titulo.visibility = View.VISIBLE
                        fragment.binding.subtitle.visibility = View.VISIBLE
                        fragment.binding.emptyItem.root.visibility = View.GONE
                    } else {
                        fragment.binding.recyclerView.visibility = View.GONE
                        fragment.binding.titulo.visibility = View.GONE
                        fragment.binding.subtitle.visibility = View.GONE
                        fragment.binding.emptyItem.root.visibility = View.VISIBLE
                    }
                }
            }
            // Puts the user's name in the description only when data is present and the name is
            // not blank; otherwise shows the home welcome string.
            1 -> fragment.binding.subtitle.text = if (it.data != null && !(it.data as User).name.isNullOrBlank()) fragment.getString(R.string.create_alert_description, (it.data as User).name) else fragment.getString(R.string.home_welcome)
            else -> fragment.handleResource(it)
        }

    }
}
