package app.crash;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

import g8.g0_2;
import g8.l_2;
import g8.s_2;

import java.util.Map;

public class CrashReporter {

    public final g0_2 core;

    public CrashReporter(@NonNull g0_2 core) {
        this.core = core;
    }

    /**
     * Looks the component up on the default FirebaseApp and throws rather than returning null when
     * it is missing.
     */
    @NonNull
    public static CrashReporter getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        app.a();
        CrashReporter instance = app.d.a(CrashReporter.class);

        if (instance == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        return instance;
    }

    public void setCustomKey(@NonNull final String key, @NonNull final String value) {
        s_2 from = this.core.g;
        from.getClass();
        try {
            from.d.e(key, value);
        } catch (IllegalArgumentException ex) {
            final Context context = from.a;
            // Flag bit 2 is ApplicationInfo.FLAG_DEBUGGABLE. A rejected key is rethrown only in
            // debuggable builds; otherwise it is logged and nothing is queued.
            if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
                throw ex;
            } else {
                Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
                return;
            }
        }
        // The attribute snapshot is taken only after a successful set and handed to background
        // work.
        final Map<String, String> attributes = from.d.b();
        from.e_4.b(new l_2(from, attributes));
    }
}
