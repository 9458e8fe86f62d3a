/*
 * Returns the EditText's current text as a String, with surrounding whitespace trimmed.
 */
package dialogs;

import android.widget.EditText;

public final class TextFieldUtils {
    public static String getTrimmedText(EditText editText) {
        return kotlin.text.StringsKt.trim(editText.getText().toString()).toString();
    }
}
