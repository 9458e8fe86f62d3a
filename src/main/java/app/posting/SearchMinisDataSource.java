/*
 * Maps each row of a paged posting_mini query to one PostingMini and supplies the static column
 * readers that SearchMiniMapsDataSource imports. Plain columns are read by name with text, flag,
 * nullableFlag or real, and lists stored as text go through the shared Converters. Embedded
 * objects are rebuilt from columns that share a prefix: each builder first asks absent and returns
 * null for an empty group, and nested groups repeat the check with a longer prefix. Lookups by
 * name use getColumnIndexOrThrow, so a query lacking a column fails rather than leaving a field
 * null.
 */
package app.posting;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.elriren.realestate.common.vo.BSREContactInfo;
import com.elriren.realestate.common.vo.Geolocation;
import com.elriren.realestate.common.vo.LocaleMetadata;
import com.elriren.realestate.common.vo.PostingGeolocation;
import com.elriren.realestate.common.vo.PostingTypeEntity;
import com.elriren.realestate.common.vo.Publication;
import com.elriren.realestate.common.vo.PublicationPlan;
import com.elriren.realestate.common.vo.Publisher;
import com.elriren.realestate.common.vo.RealEstateTypeCategory;
import com.elriren.realestate.common.vo.Translation;
import com.elriren.realestate.db.MultimediaType;
import com.elriren.realestate.db.Picture;
import com.elriren.realestate.db.PostingMini;
import com.elriren.realestate.db.PublisherType;
import com.elriren.realestate.db.RealEstateSubType;
import com.elriren.realestate.db.RealEstateType;

import java.util.ArrayList;
import java.util.List;

import converter.Converters;

import paging.PersonalDataViewModel;

/**
 * Pages of `posting_mini` rows (search results, favourites, discarded) read into PostingMini. An
 * embedded group comes back null when all of its columns are NULL, as in findPosting.
 */
public class SearchMinisDataSource extends PersonalDataViewModel<PostingMini> {
    /**
     * One Converters instance shared by both data sources and by all the builders below.
     */
    static final Converters converters = new Converters();

    public SearchMinisDataSource(DataSource.Factory<Integer, PostingMini> factory, RoomDatabase db, SupportSQLiteQuery query,
                                 boolean inTransaction, boolean registerObserverImmediately, String... tables) {
        super(db, query, inTransaction, registerObserverImmediately, tables);
    }

    /**
     * Each cursor row becomes one PostingMini, and the list keeps cursor order.
     */
    @Override
    protected List<PostingMini> convertRows(Cursor cursor) {
        List<PostingMini> rows = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // The arguments follow the PostingMini constructor's order. subtype_, type_,
            // contact_info_, publisher_, publication_ and posting_type_ are whole embedded groups,
            // while statuses, tags, location, videos and pictures are text columns decoded by the
            // converters.
            rows.add(new PostingMini(text(cursor, "id"), text(cursor, "description"),
                    converters.toStringList(text(cursor, "statuses")), subType(cursor, "subtype_"),
                    realEstateType(cursor, "type_"), text(cursor, "unitsQuantity"), text(cursor, "unitsTotalAreaRange"),
                    text(cursor, "unitsRoomsQuantityRange"), text(cursor, "unitsGaragesQuantityRange"),
                    text(cursor, "unitsBathroomsQuantityRange"), text(cursor, "title"),
                    converters.toPostingTags(text(cursor, "tags")),
                    converters.toPriceOperationTypes(text(cursor, "priceOperationTypes")),
                    converters.toPostingLocation(text(cursor, "location")), contactInfo(cursor, "contact_info_"),
                    converters.toFeatures(text(cursor, "features")), text(cursor, "url"),
                    converters.toVideos(text(cursor, "videos")), publisher(cursor, "publisher_"),
                    publication(cursor, "publication_"), postingType(cursor, "posting_type_"), text(cursor, "pensionText"),
                    flag(cursor, "favorite"), flag(cursor, "discarded"), flag(cursor, "hasWhatsapp"),
                    converters.toPictures(text(cursor, "pictures")), text(cursor, "projectStage"),
                    text(cursor, "projectStageId"), text(cursor, "search"),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "page"))));
        }
        return rows;
    }

    /**
     * Returns null for SQL NULL instead of calling getString on it.
     */
    static String text(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Any non-zero value is true; use nullableFlag where NULL must stay distinct from false.
     */
    static boolean flag(Cursor cursor, String column) {
        return cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, column)) != 0;
    }

    /**
     * Keeps three states, for example approved: NULL gives null, 0 gives false, and 1 or any other
     * value gives true.
     */
    static Boolean nullableFlag(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getInt(index) != 0;
    }

    /**
     * A nullable Double, used for the coordinates, so a NULL longitude stays null rather than 0.0.
     */
    static Double real(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getDouble(index);
    }

    /** True when every column whose name starts with the prefix is NULL. */
    static boolean absent(Cursor cursor, String prefix) {
        // Matches on the raw column name, so an outer prefix also covers its nested groups. For
        // example, a row where only publisher_publisher_type_id is set is not absent for
        // "publisher_", and it yields a Publisher whose other fields are null.
        String[] names = cursor.getColumnNames();
        for (int i = 0; i < names.length; i++) {
            if (names[i].startsWith(prefix) && !cursor.isNull(i)) {
                return false;
            }
        }
        // A prefix that matches no column counts as absent too, so the group comes back null.
        return true;
    }

    static LocaleMetadata metadata(Cursor cursor, String prefix) {
        if (absent(cursor, prefix)) {
            return null;
        }
        // The plural column is passed before the singular one, as the Translation constructor
        // takes them.
        return new LocaleMetadata(new Translation(text(cursor, prefix + "plural"), text(cursor, prefix + "singular")));
    }

    static RealEstateSubType subType(Cursor cursor, String prefix) {
        if (absent(cursor, prefix)) {
            return null;
        }
        // Metadata sits one level deeper, under the prefix plus "m_t_", and can be null on its
        // own.
        return new RealEstateSubType(text(cursor, prefix + "id"), metadata(cursor, prefix + "m_t_"));
    }

    static RealEstateType realEstateType(Cursor cursor, String prefix) {
        if (absent(cursor, prefix)) {
            return null;
        }
        // The category is checked separately, so a type can exist with a null category.
        String category = prefix + "category_";
        return new RealEstateType(text(cursor, prefix + "id"), metadata(cursor, prefix + "m_t_"),
                absent(cursor, category) ? null : new RealEstateTypeCategory(text(cursor, category + "id"),
                        text(cursor, category + "label"), metadata(cursor, category + "m_t_")),
                converters.toRealEstateSubTypes(text(cursor, prefix + "realEstateSubTypes")));
    }

    static BSREContactInfo contactInfo(Cursor cursor, String prefix) {
        if (absent(cursor, prefix)) {
            return null;
        }
        // emails and phone are text columns decoded into lists by the converters.
        return new BSREContactInfo(text(cursor, prefix + "contactName"),
                converters.toStringList(text(cursor, prefix + "emails")), converters.toPhones(text(cursor, prefix + "phone")));
    }

    static Publisher publisher(Cursor cursor, String prefix) {
        if (absent(cursor, prefix)) {
            return null;
        }
        String type = prefix + "publisher_type_";
        // approved and premier are three-state, and the publisher type is built only when some of
        // its own columns are set.
        return new Publisher(nullableFlag(cursor, prefix + "approved"),
                absent(cursor, type) ? null : new PublisherType(text(cursor, type + "id"), metadata(cursor, type + "m_t_")),
                converters.toPublisherTags(text(cursor, prefix + "tags")),
                converters.toPictureSizes(text(cursor, prefix + "logos")), nullableFlag(cursor, prefix + "premier"));
    }

    static Publication publication(Cursor cursor, String prefix) {
        if (absent(cursor, prefix)) {
            return null;
        }
        // The plan is nested under the publication prefix and can be null while the dates are
        // present.
        String plan = prefix + "publication_plan_";
        return new Publication(text(cursor, prefix + "beginDate"), text(cursor, prefix + "endDate"),
                nullableFlag(cursor, prefix + "onHold"),
                absent(cursor, plan) ? null : new PublicationPlan(text(cursor, plan + "name"),
                        converters.toPublicationAreas(text(cursor, plan + "publicationAreas")),
                        text(cursor, plan + "publicationPlanId")));
    }

    static PostingTypeEntity postingType(Cursor cursor, String prefix) {
        if (absent(cursor, prefix)) {
            return null;
        }
        // This group's metadata uses the "metadata_t_" suffix, not the "m_t_" used by the other
        // groups.
        return new PostingTypeEntity(text(cursor, prefix + "postingType"), metadata(cursor, prefix + "metadata_t_"));
    }

    static Picture picture(Cursor cursor, String prefix) {
        if (absent(cursor, prefix)) {
            return null;
        }
        // The order column is read by index so that NULL can become a null Integer instead of 0.
        int order = CursorUtil.getColumnIndexOrThrow(cursor, prefix + "order");
        String type = prefix + "multimedia_type_";
        return new Picture(text(cursor, prefix + "id"), cursor.isNull(order) ? null : cursor.getInt(order),
                converters.toPictureSizes(text(cursor, prefix + "sizes")),
                absent(cursor, type) ? null : new MultimediaType(text(cursor, type + "id"), metadata(cursor, type + "m_t_")));
    }

    static PostingGeolocation geolocation(Cursor cursor, String prefix) {
        if (absent(cursor, prefix)) {
            return null;
        }
        String point = prefix + "geolocation_";
        // Longitude is passed before latitude, and a group with visibility set but no coordinates
        // gives a null Geolocation.
        return new PostingGeolocation(text(cursor, prefix + "visibility"), absent(cursor, point) ? null
                : new Geolocation(real(cursor, point + "longitude"), real(cursor, point + "latitude")));
    }
}
