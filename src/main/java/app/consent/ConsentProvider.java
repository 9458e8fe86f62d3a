/*
 * Declares a single consent check keyed by an SDK id. The result is one of four statuses, each
 * carrying a fixed integer code from 0 to 3.
 */
package app.consent;

import androidx.annotation.NonNull;

public interface ConsentProvider {
    enum ConsentStatus {
        NONE(0),
        SDK(1),
        GLOBAL(2),
        COMBINED(3);

        private final int code;

        ConsentStatus(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    @NonNull
    ConsentStatus checkConsent(@NonNull String sdkId);
}
