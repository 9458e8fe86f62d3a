/*
 * Covers two posting events by the integer variant: 0 is seen_last_photo and every other value is
 * unhidden_posting.
 */
package analytics.events;

import android.os.Bundle;

public final class PostingPhotoEvent extends PostingEventBase {
    public final int variant;

    public PostingPhotoEvent(int variant2) {
        super(null);
        this.variant = variant2;
    }

    @Override
    public String getEventName() {
        switch (this.variant) {
            case 0:
                return "seen_last_photo";
            default:
                return "unhidden_posting";
        }
    }

    @Override
    public Bundle toBundle() {
        // Both branches build the same single-entry bundle with screen "Aviso", so only the event
        // name differs by variant.
        switch (this.variant) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString("custom_firebase_screen", "Aviso");
                return bundle;
            default:
                Bundle bundle2 = new Bundle();
                bundle2.putString("custom_firebase_screen", "Aviso");
                return bundle2;
        }
    }
}
