package com.google.firebase.crashlytics.internal.metadata;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Crashlytics' user metadata (firebase-crashlytics, not served): the custom keys that
 * a crash report would carry.
 */
public class UserMetadata {
    private final Map<String, String> customKeys = new HashMap<>();

    public synchronized void setCustomKey(String key, String value) {
        if (key == null) {
            throw new IllegalArgumentException("Custom attribute key must not be null.");
        }
        customKeys.put(key, value);
    }

    public synchronized Map<String, String> getCustomKeys() {
        return Collections.unmodifiableMap(new HashMap<>(customKeys));
    }
}
