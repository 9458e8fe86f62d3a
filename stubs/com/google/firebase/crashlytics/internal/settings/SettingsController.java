package com.google.firebase.crashlytics.internal.settings;

/**
 * Stand-in for Crashlytics' settings (firebase-crashlytics, not served): there is no server to
 * fetch them from, and nothing reads them.
 */
public class SettingsController {
}
