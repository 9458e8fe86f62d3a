/*
 * Implements the alert table's DAO over Room. It prepares an insert that replaces rows by id and a
 * shared delete statement, and offers a one-row lookup and a LiveData query that reruns whenever
 * the alert table is invalidated. Each write runs in a transaction that commits only if its
 * statement completes, and both queries map rows through read, which finds each column by name.
 */
package com.elriren.realestate.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import alerts.AlertRecord;

/** AlertDao as Room's compiler would generate it. */
public final class AlertDao_Impl implements AlertDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<AlertRecord> inserter;
    private final SharedSQLiteStatement deleteAll;

    public AlertDao_Impl(RoomDatabase db) {
        this.db = db;
        this.inserter = new EntityInsertionAdapter<AlertRecord>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert whose id is already stored overwrite that row instead
                // of failing.
                return "INSERT OR REPLACE INTO `alert` (`id`,`title`,`filters`,`json`,`index`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AlertRecord record) {
                statement.bindLong(1, record.getId());
                statement.bindString(2, record.getTitle());
                statement.bindString(3, record.getFilters());
                statement.bindString(4, record.getJson());
                // index is the only nullable column; getAlerts sorts by it, and SQLite puts null
                // indexes first in ascending order.
                if (record.getIndex() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, record.getIndex());
                }
            }
        };
        this.deleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM alert";
            }
        };
    }

    @Override
    public AlertRecord findById(int id) {
        // The placeholder count of 1 matches the single bound id; the query comes from Room's pool
        // and is returned by release in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM alert WHERE id = ?", 1);
        query.bindLong(1, id);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // id is the primary key, so at most one row matches; no match gives null.
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public LiveData<List<AlertRecord>> getAlerts() {
        // The same query object is reused each time the LiveData below reruns.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM alert ORDER BY `index`", 0);
        // false runs the callable outside a transaction; Room reruns it off the main thread
        // whenever the alert table is invalidated, and posts the new list.
        return db.getInvalidationTracker().createLiveData(new String[]{"alert"}, false, () -> {
            Cursor cursor = DBUtil.query(db, query, false, null);
            try {
                // An empty table yields an empty list, not null.
                List<AlertRecord> records = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    records.add(read(cursor));
                }
                return records;
            } finally {
                cursor.close();
            }
        });
    }

    @Override
    public void insert(List<AlertRecord> records) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All records go in one transaction: if any row fails, endTransaction without
            // setTransactionSuccessful rolls back every row of the list.
            inserter.insert(records);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // The delete is compiled once and shared; release in the finally block hands it back for
        // the next call.
        SupportSQLiteStatement statement = deleteAll.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAll.release(statement);
        }
    }

    private static AlertRecord read(Cursor cursor) {
        // The index column is looked up once because it is read twice, for the null check and for
        // the value; a missing column throws.
        int index = CursorUtil.getColumnIndexOrThrow(cursor, "index");
        return new AlertRecord(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "filters")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "json")),
                cursor.isNull(index) ? null : cursor.getInt(index));
    }
}
