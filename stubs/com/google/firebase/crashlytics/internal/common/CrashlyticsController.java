package com.google.firebase.crashlytics.internal.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * Stand-in for Crashlytics' controller (firebase-crashlytics, not served): the custom keys, kept in
 * memory and written in the background to the app's preferences, where a later report would find
 * them. Nothing is reported.
 */
public class CrashlyticsController {
    public final Context context;
    public final UserMetadata userMetadata = new UserMetadata();
    public final ExecutorService backgroundWorker;

    public CrashlyticsController(Context context, ExecutorService backgroundWorker) {
        this.context = context;
        this.backgroundWorker = backgroundWorker;
    }

    /** Replaces the written keys with the given ones. */
    public static final class KeysWriter implements Callable<Void> {
        private final CrashlyticsController controller;
        private final Map<String, String> keys;

        public KeysWriter(CrashlyticsController controller, Map<String, String> keys) {
            this.controller = controller;
            this.keys = keys;
        }

        @Override
        public Void call() {
            SharedPreferences.Editor editor = controller.context
                    .getSharedPreferences("crashlytics_keys", Context.MODE_PRIVATE).edit().clear();
            for (Map.Entry<String, String> key : keys.entrySet()) {
                editor.putString(key.getKey(), key.getValue());
            }
            editor.apply();
            return null;
        }
    }
}
