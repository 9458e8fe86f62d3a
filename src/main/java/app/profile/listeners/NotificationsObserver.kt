package app.profile.listeners

import androidx.lifecycle.Observer
import app.nav.FragmentUtils
import app.network.result.Resource
import com.elriren.realestate.profile.ui.NotificationsFragment
import com.elriren.realestate.profile.vo.Profile

/**
 * Predicate 0 also copies subscriptions.enabled from a loaded Profile onto the e-mail switch.
 * Other values only hand the resource to handleResource.
 */
class NotificationsObserver constructor(
        val fragment: NotificationsFragment,
        val predicate: Int
) : Observer<Resource<*>> {
    override fun onChanged(t: Resource<*>) {
        when (predicate) {
            0 -> {
                FragmentUtils.handleResource(fragment, t)
                // If data or subscriptions is null, the switch is left unchanged.
                val profile = t.data as Profile?
                if (profile != null && profile.subscriptions != null) {
                    val subscriptions = profile.subscriptions
                    fragment.binding.ivSetting.isChecked = subscriptions?.enabled!!
                }

            }
            else -> FragmentUtils.handleResource(fragment, t)
        }
    }
}
