package sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

/** A compiled SQL statement as the DAOs bind and run it; each call goes to the SupportSQLiteStatement it holds. */
public final class Statement {
    private final SupportSQLiteStatement statement;

    public Statement(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public SupportSQLiteStatement unwrap() {
        return statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
