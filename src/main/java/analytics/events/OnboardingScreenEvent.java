/*
 * Logs the onboarding screen as a screen_view event.
 */
package analytics.events;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import app.ui.listeners.BundleFactory;

public final class OnboardingScreenEvent extends ScreenEventBase {
    public OnboardingScreenEvent() {
        super(null);
    }

    @Override
    public @NotNull String getEventName() {
        return "screen_view";
    }

    @Override
    public @NotNull Bundle toBundle() {
        // Unlike the select_content events, it passes no content_type or item_id, only the screen
        // key with "Onboarding".
        return BundleFactory.create("custom_firebase_screen", "Onboarding");
    }
}
