package app.crash;

import e8.e_2;
import e8.f_2;
import e8.h_2;

import g8.e0_2;
import g8.g0_2;
import g8.x0_2;
import g8.z0_2;

import j6.j_2;

import java.io.FilenameFilter;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Run once at startup; the Void result only signals completion and is always null.
 */
public class CrashInitTask implements Callable<Void> {
    public final h_2 controller;
    public final ExecutorService executor;
    public final r8.b_2 settingsProvider;
    public final boolean enabled;
    public final g0_2 reportingCore;

    public CrashInitTask(h_2 controller, ExecutorService executor, r8.b_2 settingsProvider, boolean enabled, g0_2 reportingCore) {
        this.controller = controller;
        this.executor = executor;
        this.settingsProvider = settingsProvider;
        this.enabled = enabled;
        this.reportingCore = reportingCore;
    }

    @Override
    public Void call() {
        this.controller.b.a();
        String packageName = this.controller.b.c.b;
        h_2 controller = this.controller;
        r8.b_2 settings = this.settingsProvider;
        ExecutorService executor = this.executor;
        // Both steps are queued on the same executor, with the second chained after the first.
        controller.l.b().s(executor, new f_2(controller, settings)).s(executor, new e_2(controller, packageName, settings, executor));

        // When enabled, the startup task goes to the core's own executor, and call() returns
        // without waiting for it.
        if (this.enabled) {
            g0_2 reportingCore = this.reportingCore;
            Executor coreExecutor = reportingCore.j;
            e0_2 startupTask = new e0_2(reportingCore, this.settingsProvider);
            FilenameFilter startupCrashFilter = x0_2.a;
            // The completion source is neither kept nor returned, so nothing here observes it.
            j_2 completionSource = new j_2<Void>();
            coreExecutor.execute(new z0_2(startupTask, completionSource));
        }
        return null;
    }
}
