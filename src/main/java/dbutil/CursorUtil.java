package dbutil;

import android.database.Cursor;

/** Column lookup for the DAOs: Room's CursorUtil under the name the DAO code uses. */
public final class CursorUtil {
    private CursorUtil() {
    }

    /** The index of the named column; throws when the cursor has no such column. */
    public static int columnIndex(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
