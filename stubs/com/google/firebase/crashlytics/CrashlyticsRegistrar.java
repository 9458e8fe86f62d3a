package com.google.firebase.crashlytics;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.crashlytics.internal.Onboarding;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsController;

import java.util.Collections;
import java.util.List;

import app.crash.CrashInitTask;
import app.crash.CrashReporter;

/**
 * Stand-in for Crashlytics' component registrar (firebase-crashlytics, not served), named in the
 * manifest: FirebaseApp's CrashReporter over a new core, whose start-up task is queued on the
 * core's thread.
 */
public class CrashlyticsRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(CrashReporter.class)
                .add(Dependency.required(Context.class))
                .factory(container -> {
                    Context context = container.get(Context.class);
                    CrashlyticsCore core = new CrashlyticsCore(context);
                    core.executor.submit(new CrashInitTask(new Onboarding(context), core.executor,
                            new SettingsController(), true, core));
                    return new CrashReporter(core);
                })
                .build());
    }
}
