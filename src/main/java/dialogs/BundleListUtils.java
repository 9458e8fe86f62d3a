/*
 * Stores a copy of the list as a string ArrayList under key1, and the string under key2.
 */
package dialogs;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class BundleListUtils {
    public static void putListAndString(List list, Bundle bundle, String key1, String key2, String string) {
        bundle.putStringArrayList(key1, new ArrayList(list));
        bundle.putString(key2, string);
    }
}
