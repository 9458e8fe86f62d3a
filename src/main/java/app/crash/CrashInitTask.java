/*
 * Runs Crashlytics startup as a Callable. It first loads app data. It then chains tasks on the
 * given executor: wait until data collection is enabled, then fetch settings, then register the
 * app. When enabled is true, it also queues a CrashlyticsCore startup run on the core's own
 * executor.
 */
package app.crash;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.Onboarding;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsController;

import java.io.FilenameFilter;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class CrashInitTask implements Callable<Void> {
    public final Onboarding controller;
    public final ExecutorService executor;
    public final SettingsController settingsProvider;
    public final boolean enabled;
    public final CrashlyticsCore reportingCore;

    public CrashInitTask(Onboarding controller, ExecutorService executor, SettingsController settingsProvider, boolean enabled, CrashlyticsCore reportingCore) {
        this.controller = controller;
        this.executor = executor;
        this.settingsProvider = settingsProvider;
        this.enabled = enabled;
        this.reportingCore = reportingCore;
    }

    @Override
    public Void call() {
        // App data must be loaded first, because the package name read on the next line comes from
        // it.
        this.controller.appData.load();
        String packageName = this.controller.appData.packageInfo.packageName;
        Onboarding controller = this.controller;
        SettingsController settings = this.settingsProvider;
        ExecutorService executor = this.executor;
        // Each onSuccessTask stage runs only after the previous one succeeds. Settings are
        // therefore not fetched until data collection is allowed, and registration waits on the
        // settings fetch.
        controller.dataCollectionArbiter.waitForDataCollectionEnabled().onSuccessTask(executor, new Onboarding.SettingsFetch(controller, settings)).onSuccessTask(executor, new Onboarding.AppRegistration(controller, packageName, settings, executor));

        // The core startup is queued, not awaited: call returns null at once. The outcome goes to
        // the TaskCompletionSource handed to the runner.
        if (this.enabled) {
            CrashlyticsCore reportingCore = this.reportingCore;
            Executor coreExecutor = reportingCore.executor;
            CrashlyticsCore.Startup startupTask = new CrashlyticsCore.Startup(reportingCore, this.settingsProvider);
            FilenameFilter startupCrashFilter = CrashlyticsCore.CRASH_FILES;
            TaskCompletionSource<Void> completionSource = new TaskCompletionSource<Void>();
            coreExecutor.execute(new CrashlyticsCore.TaskRunner<>(startupTask, completionSource));
        }
        return null;
    }
}
