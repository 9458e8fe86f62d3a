/*
 * Bundles a primary and a secondary client of one options type with their settings. The fields are
 * final and stored exactly as given, with no null checks.
 */
package auth.internal;

import settings.ApiSettings;

/** Holds two API clients and the settings that go with them. */
public final class ApiPair<O extends ApiOptions> {
    public final com.google.android.gms.common.api.GoogleApi<O> primaryClient;
    public final ApiSettings settings;
    public final com.google.android.gms.common.api.GoogleApi<O> secondaryClient;

    public ApiPair(
            com.google.android.gms.common.api.GoogleApi<O> primaryClient,
            com.google.android.gms.common.api.GoogleApi<O> secondaryClient,
            ApiSettings settings) {
        this.primaryClient = primaryClient;
        this.secondaryClient = secondaryClient;
        this.settings = settings;
    }
}
