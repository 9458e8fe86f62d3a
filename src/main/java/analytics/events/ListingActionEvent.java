/*
 * Bundles four listing analytics events in one class, selected by the integer variant.
 * getEventName and toBundle switch on the same field, so one variant fixes both the event name and
 * its parameters.
 */
package analytics.events;

import android.os.Bundle;

public final class ListingActionEvent extends MarkerEventBase {
    /**
     * Unchecked: any value other than 0, 1 or 2, negatives included, takes the default branches.
     */
    public final int variant;

    public ListingActionEvent(int variant2) {
        super(null);
        this.variant = variant2;
    }

    @Override
    public String getEventName() {
        switch (this.variant) {
            case 0:
                return "clean_filters";
            case 1:
                return "impression_modal";
            case 2:
                return "load_more_results";
            default:
                return "switch_posting_photo";
        }
    }

    @Override
    public Bundle toBundle() {
        switch (this.variant) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString("custom_firebase_screen", "Listado");
                return bundle;
            // Only variant 1 uses the "Buscar" screen and adds modal_name; the others send just
            // the "Listado" screen.
            case 1:
                Bundle bundle2 = new Bundle();
                bundle2.putString("custom_firebase_screen", "Buscar");
                bundle2.putString("modal_name", "Modal Busqueda muy amplia");
                return bundle2;
            case 2:
                Bundle bundle3 = new Bundle();
                bundle3.putString("custom_firebase_screen", "Listado");
                return bundle3;
            default:
                Bundle bundle4 = new Bundle();
                bundle4.putString("custom_firebase_screen", "Listado");
                return bundle4;
        }
    }
}
