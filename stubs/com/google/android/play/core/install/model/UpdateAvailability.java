// Stand-in for Play Core's UpdateAvailability values.
package com.google.android.play.core.install.model;

/**
 * Play Core also has DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS (3).
 */
public final class UpdateAvailability {
    public static final int UNKNOWN = 0;
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    private UpdateAvailability() {
    }
}
