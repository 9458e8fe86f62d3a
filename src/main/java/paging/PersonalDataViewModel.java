package paging;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A paged data source over a Room query (not a ViewModel): Room's LimitOffsetDataSource under the
 * name the DAO code gives it; {@link Factory} is paging's DataSource.Factory.
 */
public abstract class PersonalDataViewModel<T> extends LimitOffsetDataSource<T> {
    protected PersonalDataViewModel(RoomDatabase db, SupportSQLiteQuery query, boolean inTransaction,
                                    boolean registerObserverImmediately, String... tables) {
        super(db, query, inTransaction, registerObserverImmediately, tables);
    }

    public abstract static class Factory<K, V> extends DataSource.Factory<K, V> {
    }
}
