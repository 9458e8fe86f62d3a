/*
 * AppData reads the package info only when load is called, so packageInfo is null before then;
 * SettingsFetch and AppRegistration ignore their constructor arguments and their input.
 */
package com.google.firebase.crashlytics.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.settings.SettingsController;

import java.util.concurrent.Executor;

/**
 * Stand-in for Crashlytics' onboarding (firebase-crashlytics, not served): the app's package and
 * the steps that would fetch settings and register the app. Data collection is on, and with no
 * server both steps succeed at once.
 */
public class Onboarding {
    public final AppData appData;
    public final DataCollectionArbiter dataCollectionArbiter = new DataCollectionArbiter();

    public Onboarding(Context context) {
        appData = new AppData(context);
    }

    public static final class AppData {
        private final Context context;
        public PackageInfo packageInfo;

        AppData(Context context) {
            this.context = context;
        }

        public void load() {
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class DataCollectionArbiter {
        public Task<Void> waitForDataCollectionEnabled() {
            return Tasks.forResult(null);
        }
    }

    public static final class SettingsFetch implements SuccessContinuation<Void, Void> {
        public SettingsFetch(Onboarding onboarding, SettingsController settings) {
        }

        @Override
        public Task<Void> then(Void ignored) {
            return Tasks.forResult(null);
        }
    }

    public static final class AppRegistration implements SuccessContinuation<Void, Void> {
        public AppRegistration(Onboarding onboarding, String packageName, SettingsController settings, Executor executor) {
        }

        @Override
        public Task<Void> then(Void ignored) {
            return Tasks.forResult(null);
        }
    }
}
