/*
 * Opens a link in whatever app handles ACTION_VIEW for it, after logging which entry was tapped.
 * The predicate only picks the analytics section: 0 privacy policy, 1 terms of use, 2
 * TERMS_CONTRACTION, 3 personal data protection, and any other value the inquiry book. Every
 * branch then opens the same link string.
 */
package app.profile.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import analytics.events.MenuMicuenta as MenuMiCuentaEvent
import analytics.events.SettingsSection
import com.elriren.realestate.profile.ui.MyProfileFragment

class MyProfileLinkClickListener constructor(
        val fragment: MyProfileFragment,
        val link: String,
        val predicate: Int
): View.OnClickListener
{
    override fun onClick(v: View?) {
        when (predicate) {
            0 -> {
                fragment.fbAnalytics.logEvent(MenuMiCuentaEvent(SettingsSection.PRIVACY_POLICY))
                // Uri.parse does not check link, so the app that opens it depends on the scheme
                // the string carries.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
            1 -> {
                fragment.fbAnalytics.logEvent(MenuMiCuentaEvent(SettingsSection.TERMS_OF_USE))
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
            2 -> {
                fragment.fbAnalytics.logEvent(MenuMiCuentaEvent(SettingsSection.TERMS_CONTRACTION))
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
            3 -> {
                fragment.fbAnalytics.logEvent(MenuMiCuentaEvent(SettingsSection.PERSONAL_DATA_PROTECTION))
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
            else -> {
                fragment.fbAnalytics.logEvent(MenuMiCuentaEvent(SettingsSection.INQUIRY_BOOK))
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
        }
    }

}
