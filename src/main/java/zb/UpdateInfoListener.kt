package zb

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import helper.ActivityHelper

/** The store's answer to the update check: an available update is started. */
class UpdateInfoListener(val helper: ActivityHelper, val kind: Int) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) helper.startUpdate(info)
    }
}
