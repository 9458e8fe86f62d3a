package helper

import android.content.SharedPreferences
import android.view.View
import android.widget.ProgressBar
import com.elriren.realestate.MainActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus

/**
 * The main activity's in-app update: asks the store for an update and starts it, at once when the
 * backend says the update is forced; shows the download on the progress bar and installs it when done.
 */
class ActivityHelper(val activity: MainActivity, val sharedPreferences: SharedPreferences) : InstallStateUpdatedListener {

    val updateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    val updateInfoTask: Task<AppUpdateInfo> get() = updateManager.appUpdateInfo
    var rootView: View? = null
    var progressBar: ProgressBar? = null
    var isForced = false

    fun startUpdate(info: AppUpdateInfo) {
        val type = if (isForced) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
        updateManager.startUpdateFlowForResult(info, type, activity, REQUEST_UPDATE)
    }

    override fun onStateUpdate(state: InstallState) {
        progressBar?.visibility = if (state.installStatus() == InstallStatus.DOWNLOADING) View.VISIBLE else View.GONE
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            updateManager.unregisterListener(this)
            updateManager.completeUpdate()
        }
    }

    companion object {
        const val REQUEST_UPDATE = 530
    }
}
