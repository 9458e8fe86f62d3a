/*
 * Builds a new Bundle holding one string entry and one boolean entry under the given keys.
 */
package dialogs;

import android.os.Bundle;

public final class BundleUtils {
    public static Bundle createBundle(String key, String value, String key2, boolean value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        bundle.putBoolean(key2, value2);
        return bundle;
    }
}
