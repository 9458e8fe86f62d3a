package persistence;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import sqlite.Statement;

/**
 * A statement compiled once and reused by a DAO method, which acquires it and releases it when
 * done: Room's SharedSQLiteStatement, which this delegates to, handing out its statement as a
 * {@link Statement}.
 */
public abstract class SharedStatement {
    private final SharedSQLiteStatement shared;

    public SharedStatement(RoomDatabase database) {
        this.shared = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return SharedStatement.this.createQuery();
            }
        };
    }

    /** The SQL of the statement. */
    public abstract String createQuery();

    public Statement acquire() {
        return new Statement(shared.acquire());
    }

    public void release(Statement statement) {
        shared.release(statement.unwrap());
    }
}
