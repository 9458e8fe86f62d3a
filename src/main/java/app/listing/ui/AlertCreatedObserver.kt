package app.listing.ui

import alerts.AlertRecord
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.nav.FragmentUtils
import com.elriren.realestate.MainActivity
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.listing.ui.HomeFragment
import listing.AppState

/**
 * Receives the stored searches once (kind 3) and opens the alert screen for the current filter:
 * the stored row of the same filter when there is one, otherwise the filter itself as a new one.
 * A guest is asked to log in first.
 */
class AlertCreatedObserver(private val fragment: HomeFragment, private val kind: Int) : Observer<List<AlertRecord>> {

    override fun onChanged(value: List<AlertRecord>) {
        val filter = fragment.viewModel.searchFilterLiveData.value ?: return
        val stored = value.firstOrNull { it.json == filter.toJson() }
        if (!FragmentUtils.isLoggedIn(fragment)) {
            (fragment.activity as? MainActivity)?.login(
                loginMsg = fragment.getString(R.string.login_from_create_alert)
            ) { onChanged(value) }
            return
        }
        if (stored != null) {
            HomeFilterAction(fragment, stored.id.toString()).invoke()
        } else {
            AppState.isNewFilter = true
            NavHostFragment.findNavController(fragment).navigate(
                R.id.action_global_to_create_alert,
                Bundle().apply { putString("new_serialized_filter_id", filter.toJson()) }
            )
        }
    }
}
