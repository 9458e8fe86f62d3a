/*
 * Wraps a CrashlyticsCore to expose Crashlytics calls. getInstance fetches the instance registered
 * on the default FirebaseApp. setCustomKey stores a key/value pair in the controller's user
 * metadata, then queues a write of the full key map on the controller's background worker.
 */
package app.crash;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.util.Map;

public class CrashReporter {

    public final CrashlyticsCore core;

    public CrashReporter(@NonNull CrashlyticsCore core) {
        this.core = core;
    }

    @NonNull
    public static CrashReporter getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        CrashReporter instance = app.get(CrashReporter.class);

        // A missing component is reported as a NullPointerException with a message, instead of
        // returning null.
        if (instance == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        return instance;
    }

    public void setCustomKey(@NonNull final String key, @NonNull final String value) {
        CrashlyticsController from = this.core.controller;
        from.getClass();
        try {
            from.userMetadata.setCustomKey(key, value);
        } catch (IllegalArgumentException ex) {
            final Context context = from.context;
            // Bit 2 of ApplicationInfo.flags is FLAG_DEBUGGABLE. Debuggable apps rethrow the
            // rejection; other apps log it and drop the key.
            if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
                throw ex;
            } else {
                Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
                return;
            }
        }
        // The whole current key map, not just the new pair, is handed to KeysWriter.
        final Map<String, String> attributes = from.userMetadata.getCustomKeys();
        from.backgroundWorker.submit(new CrashlyticsController.KeysWriter(from, attributes));
    }
}
