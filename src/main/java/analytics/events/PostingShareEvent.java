/*
 * Covers two detail-screen events chosen by the integer variant: 0 is hidden_posting and any other
 * value is share. Each carries the "Ficha" screen plus the operation type passed to the
 * constructor.
 */
package analytics.events;

import android.os.Bundle;

public final class PostingShareEvent extends PostingEventBase {
    public final int variant;
    /**
     * putString accepts null, so a null operation type is stored as a null operation_type value.
     */
    public final String operationType;

    public PostingShareEvent(String operationType2, int variant2) {
        super(null);
        this.variant = variant2;
        this.operationType = operationType2;
    }

    @Override
    public String getEventName() {
        switch (this.variant) {
            case 0:
                return "hidden_posting";
            default:
                return "share";
        }
    }

    @Override
    public Bundle toBundle() {
        // Both outer branches build identical bundles because the inner switch yields
        // operationType whichever case runs, so the variant changes only the event name.
        switch (this.variant) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString("custom_firebase_screen", "Ficha");
                String str;
                switch (this.variant) {
                    case 0:
                        str = this.operationType;
                        break;
                    default:
                        str = this.operationType;
                        break;
                }
                // For example, with operationType "Venta" and variant 3 the event is share, with
                // screen "Ficha" and operation_type "Venta".
                bundle.putString("operation_type", str);
                return bundle;
            default:
                Bundle bundle2 = new Bundle();
                bundle2.putString("custom_firebase_screen", "Ficha");
                String str2;
                switch (this.variant) {
                    case 0:
                        str2 = this.operationType;
                        break;
                    default:
                        str2 = this.operationType;
                        break;
                }
                bundle2.putString("operation_type", str2);
                return bundle2;
        }
    }
}
