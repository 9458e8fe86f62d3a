package app.consent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * When each SDK tag last recorded a heartbeat, kept in the app's preferences: at most one a day
 * per tag.
 */
public class ConsentStorage {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final SharedPreferences preferences;

    public ConsentStorage(Context context) {
        preferences = context.getSharedPreferences("consent_heartbeats", Context.MODE_PRIVATE);
    }

    /** True, and the time is kept, when the tag has no heartbeat yet or its last one is a day old. */
    public synchronized boolean shouldRecord(String tag, long millis) {
        if (preferences.contains(tag) && millis - preferences.getLong(tag, 0) < DAY_MILLIS) {
            return false;
        }
        preferences.edit().putLong(tag, millis).apply();
        return true;
    }
}
