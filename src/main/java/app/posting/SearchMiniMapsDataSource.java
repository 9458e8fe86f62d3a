/*
 * Turns the rows of a paged posting_mini_map query into PostingMiniForMap objects. It reuses the
 * column readers and the single Converters instance of SearchMinisDataSource, so both tables read
 * plain and embedded columns the same way.
 */
package app.posting;

import static app.posting.SearchMinisDataSource.converters;
import static app.posting.SearchMinisDataSource.flag;
import static app.posting.SearchMinisDataSource.geolocation;
import static app.posting.SearchMinisDataSource.picture;
import static app.posting.SearchMinisDataSource.postingType;
import static app.posting.SearchMinisDataSource.publication;
import static app.posting.SearchMinisDataSource.publisher;
import static app.posting.SearchMinisDataSource.text;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.elriren.realestate.db.PostingMiniForMap;

import java.util.ArrayList;
import java.util.List;

import paging.PersonalDataViewModel;

/** Pages of `posting_mini_map` rows (the results shown on the map) read into PostingMiniForMap. */
public class SearchMiniMapsDataSource extends PersonalDataViewModel<PostingMiniForMap> {

    public SearchMiniMapsDataSource(DataSource.Factory<Integer, PostingMiniForMap> factory, RoomDatabase db,
                                    SupportSQLiteQuery query, boolean inTransaction, boolean registerObserverImmediately,
                                    String... tables) {
        // Only the database, query, transaction flag, observer flag and table names go to the
        // superclass; the factory is not passed on.
        super(db, query, inTransaction, registerObserverImmediately, tables);
    }

    @Override
    protected List<PostingMiniForMap> convertRows(Cursor cursor) {
        // Sized to the whole cursor, which matches the rows read when the cursor starts before its
        // first row.
        List<PostingMiniForMap> rows = new ArrayList<>(cursor.getCount());
        // Walks the cursor forward from its current position, making one object per row in cursor
        // order.
        while (cursor.moveToNext()) {
            // Plain columns go through text and flag, and text-encoded lists through the
            // converters. The prefixed groups become null when all their columns are NULL. A
            // column missing from the query throws instead of giving a null field.
            rows.add(new PostingMiniForMap(text(cursor, "id"), text(cursor, "title"), text(cursor, "unitsQuantity"),
                    text(cursor, "unitsTotalAreaRange"), text(cursor, "unitsRoomsQuantityRange"),
                    text(cursor, "unitsGaragesQuantityRange"), text(cursor, "unitsBathroomsQuantityRange"),
                    converters.toPostingTags(text(cursor, "tags")), flag(cursor, "favorite"),
                    converters.toPriceOperationTypes(text(cursor, "priceOperationTypes")), text(cursor, "address"),
                    converters.toFeatures(text(cursor, "features")), postingType(cursor, "posting_type_"),
                    picture(cursor, "picture_"), geolocation(cursor, "postingGeoLocation_"),
                    publisher(cursor, "publisher_"), publication(cursor, "publication_"), text(cursor, "search"),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "page"))));
        }
        // An empty cursor gives an empty list, not null.
        return rows;
    }
}
