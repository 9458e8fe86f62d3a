package persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import sqlite.Statement;

/** Room's EntityInsertionAdapter with the entity bound through a {@link Statement}. */
public abstract class InsertionAdapter<T> extends EntityInsertionAdapter<T> {
    public InsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /** Binds the entity's values to the placeholders of {@link #createQuery()}. */
    public abstract void bind(Statement statement, T entity);

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        bind(new Statement(statement), entity);
    }

    /** Inserts every entity, each with the adapter's one statement. */
    public final void insertAll(Iterable<? extends T> entities) {
        insert(entities);
    }
}
