/*
 * Stores and loads real-estate posting records in a Room database across three tables: posting,
 * posting_mini and posting_mini_map. Reads rebuild nested value objects from flat, prefixed
 * columns. Writes flatten those objects into numbered statement parameters in the same column
 * order as each INSERT text. The class shares one RoomDatabase, one Converters instance for JSON
 * columns, and a set of shared statements that each write method acquires, binds, runs inside a
 * transaction and then releases. Paged reads return factories that hold a query already bound to a
 * search key, so posting_mini and posting_mini_map rows are grouped by that key and ordered by
 * page.
 */
package app.posting;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.elriren.realestate.common.vo.BSREContactInfo;
import com.elriren.realestate.common.vo.BSREFeature;
import com.elriren.realestate.common.vo.Geolocation;
import com.elriren.realestate.common.vo.LocaleMetadata;
import com.elriren.realestate.common.vo.Phone;
import com.elriren.realestate.common.vo.PictureSize;
import com.elriren.realestate.common.vo.PostingGeolocation;
import com.elriren.realestate.common.vo.PostingLocation;
import com.elriren.realestate.common.vo.PostingTag;
import com.elriren.realestate.common.vo.PostingTypeEntity;
import com.elriren.realestate.common.vo.PriceOperationTypes;
import com.elriren.realestate.common.vo.Publication;
import com.elriren.realestate.common.vo.PublicationArea;
import com.elriren.realestate.common.vo.PublicationPlan;
import com.elriren.realestate.common.vo.Publisher;
import com.elriren.realestate.common.vo.PublisherTag;
import com.elriren.realestate.common.vo.RealEstateTypeCategory;
import com.elriren.realestate.common.vo.Translation;
import com.elriren.realestate.db.BSREPosting;
import com.elriren.realestate.db.DevelopmentUnit;
import com.elriren.realestate.db.MultimediaType;
import com.elriren.realestate.db.ParentProject;
import com.elriren.realestate.db.Picture;
import com.elriren.realestate.db.PostingMini;
import com.elriren.realestate.db.PostingMiniForMap;
import com.elriren.realestate.db.PublisherType;
import com.elriren.realestate.db.RealEstateSubType;
import com.elriren.realestate.db.RealEstateType;
import com.elriren.realestate.db.Video;

import java.util.List;
import java.util.concurrent.Callable;

import converter.Converters;

import dbutil.CursorUtil;
import dbutil.DbUtil;

import paging.PersonalDataViewModel;

import persistence.InsertionAdapter;
import persistence.SharedStatement;
import persistence.SqlQuery;

import sqlite.Statement;

import app.util.ListUtils;

/**
 * Implements PostingDao. Every write method follows the same steps: assert that it is not in a
 * suspending transaction, bind its parameters, assert that it is off the main thread, begin a
 * transaction, run the work, mark the transaction successful, and end it in a finally block. Work
 * that throws before setTransactionSuccessful is therefore rolled back when endTransaction runs.
 */
public final class PostingDaoImpl implements PostingDao {
    /**
     * The database passed to the constructor. Every statement, insertion adapter, query and
     * LiveData in this class runs against it, and its invalidation tracker drives the LiveData
     * from findPosting.
     */
    public final RoomDatabase db;
    /**
     * The next four fields hold the fixed DELETE statements created in the constructor, two
     * clearing a whole table and two limited to a search key. Each one is acquired before use and
     * released afterwards, so a method must not keep the Statement it gets beyond that release.
     */
    public final SharedStatement deleteAllMiniMaps;
    public final SharedStatement deleteAllMinis;
    public final SharedStatement deleteMiniBySearch;
    public final SharedStatement deleteMiniMapsBySearch;
    /**
     * The next three fields hold insertion adapters, one for each table. Each adapter pairs an
     * INSERT OR REPLACE text with a bind method, and the order of its binds must match the order
     * of the columns in that text.
     */
    public final InsertionAdapter<PostingMini> miniInserter;
    public final InsertionAdapter<PostingMiniForMap> miniMapInserter;
    public final InsertionAdapter<BSREPosting> postingInserter;
    /**
     * One Converters instance serves every read and write in the class. JSON-backed columns such
     * as pictures, tags, features and locations pass through it in both directions, so a change to
     * its format affects all three tables.
     */
    public final Converters typeConverters = new Converters();
    /**
     * The next five fields hold the UPDATE statements for the favorite and discarded flags. Each
     * binds the new flag at parameter 1 and the row id at parameter 2.
     */
    public final SharedStatement updateMiniDiscarded;
    public final SharedStatement updateMiniFavorite;
    public final SharedStatement updateMiniMapFavorite;
    public final SharedStatement updatePostingDiscarded;
    public final SharedStatement updatePostingFavorite;

    @Override
    public LiveData<BSREPosting> findPosting(String id) {
        // The second argument gives the number of bind parameters in the SQL, here the one '?' for
        // id. It must change together with the SQL text.
        final SqlQuery query = SqlQuery.acquire("SELECT * FROM posting WHERE id = ?", 1);
        // A null id is bound as SQL NULL. Because 'id = NULL' is never true in SQL, such a query
        // finds no row and the LiveData holds null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // Only changes to the posting table trigger a new load, so changes to posting_mini or
        // posting_mini_map never refresh this LiveData. The false argument tells Room that the
        // callable does not need to run inside a transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"posting"}, false, new Callable<BSREPosting>() {
            @Override
            public BSREPosting call() throws Exception {
                // Each time Room invalidates the LiveData, a new cursor is opened on the same
                // bound query object. The cursor is closed in the finally block below, so a
                // failure while decoding a row cannot leak it.
                Cursor cursor = DbUtil.query(PostingDaoImpl.this.db, query, false, null);
                BSREPosting posting;
                try {
                    // Column positions are looked up by name once per run, before any value is
                    // read. The names match those in the posting INSERT text, including the
                    // prefixes that mark the columns of each nested object.
                    int idIndex = CursorUtil.columnIndex(cursor, "id");
                    int picturesIndex = CursorUtil.columnIndex(cursor, "pictures");
                    int videosIndex = CursorUtil.columnIndex(cursor, "videos");
                    int descriptionIndex = CursorUtil.columnIndex(cursor, "description");
                    int titleIndex = CursorUtil.columnIndex(cursor, "title");
                    int priceOperationTypesIndex = CursorUtil.columnIndex(cursor, "priceOperationTypes");
                    int urlIndex = CursorUtil.columnIndex(cursor, "url");
                    int statusesIndex = CursorUtil.columnIndex(cursor, "statuses");
                    int featuresIndex = CursorUtil.columnIndex(cursor, "features");
                    int unitsIndex = CursorUtil.columnIndex(cursor, "units");
                    int locationIndex = CursorUtil.columnIndex(cursor, "location");
                    int tagsIndex = CursorUtil.columnIndex(cursor, "tags");
                    int internalCodeIndex = CursorUtil.columnIndex(cursor, "internalCode");
                    int favoriteIndex = CursorUtil.columnIndex(cursor, "favorite");
                    int discardedIndex = CursorUtil.columnIndex(cursor, "discarded");
                    int unitsQuantityIndex = CursorUtil.columnIndex(cursor, "unitsQuantity");
                    int unitsTotalAreaRangeIndex = CursorUtil.columnIndex(cursor, "unitsTotalAreaRange");
                    int unitsRoomsQuantityRangeIndex = CursorUtil.columnIndex(cursor, "unitsRoomsQuantityRange");
                    int unitsGaragesQuantityRangeIndex = CursorUtil.columnIndex(cursor, "unitsGaragesQuantityRange");
                    int unitsBathroomsQuantityRangeIndex = CursorUtil.columnIndex(cursor, "unitsBathroomsQuantityRange");
                    int contactNameIndex = CursorUtil.columnIndex(cursor, "contact_info_contactName");
                    int contactEmailsIndex = CursorUtil.columnIndex(cursor, "contact_info_emails");
                    int contactPhoneIndex = CursorUtil.columnIndex(cursor, "contact_info_phone");
                    int publisherApprovedIndex = CursorUtil.columnIndex(cursor, "publisher_approved");
                    int publisherTagsIndex = CursorUtil.columnIndex(cursor, "publisher_tags");
                    int publisherLogosIndex = CursorUtil.columnIndex(cursor, "publisher_logos");
                    int publisherPremierIndex = CursorUtil.columnIndex(cursor, "publisher_premier");
                    int publisherTypeIdIndex = CursorUtil.columnIndex(cursor, "publisher_publisher_type_id");
                    int publisherTypePluralIndex = CursorUtil.columnIndex(cursor, "publisher_publisher_type_m_t_plural");
                    int publisherTypeSingularIndex = CursorUtil.columnIndex(cursor, "publisher_publisher_type_m_t_singular");
                    int realEstateTypeIdIndex = CursorUtil.columnIndex(cursor, "real_estate_type_id");
                    int realEstateSubTypesIndex = CursorUtil.columnIndex(cursor, "real_estate_type_realEstateSubTypes");
                    int realEstateTypePluralIndex = CursorUtil.columnIndex(cursor, "real_estate_type_m_t_plural");
                    int realEstateTypeSingularIndex = CursorUtil.columnIndex(cursor, "real_estate_type_m_t_singular");
                    int categoryIdIndex = CursorUtil.columnIndex(cursor, "real_estate_type_category_id");
                    int categoryLabelIndex = CursorUtil.columnIndex(cursor, "real_estate_type_category_label");
                    int categoryPluralIndex = CursorUtil.columnIndex(cursor, "real_estate_type_category_m_t_plural");
                    int categorySingularIndex = CursorUtil.columnIndex(cursor, "real_estate_type_category_m_t_singular");
                    int postingTypeIndex = CursorUtil.columnIndex(cursor, "posting_type_postingType");
                    int postingTypePluralIndex = CursorUtil.columnIndex(cursor, "posting_type_metadata_t_plural");
                    int postingTypeSingularIndex = CursorUtil.columnIndex(cursor, "posting_type_metadata_t_singular");
                    int beginDateIndex = CursorUtil.columnIndex(cursor, "publication_beginDate");
                    int endDateIndex = CursorUtil.columnIndex(cursor, "publication_endDate");
                    int onHoldIndex = CursorUtil.columnIndex(cursor, "publication_onHold");
                    int planNameIndex = CursorUtil.columnIndex(cursor, "publication_publication_plan_name");
                    int planAreasIndex = CursorUtil.columnIndex(cursor, "publication_publication_plan_publicationAreas");
                    int planIdIndex = CursorUtil.columnIndex(cursor, "publication_publication_plan_publicationPlanId");
                    int projectIdIndex = CursorUtil.columnIndex(cursor, "project_id");
                    // moveToFirst returns false when the cursor is empty, which is the no-match
                    // case. When it returns true, only the first row is decoded, even if more than
                    // one row were returned.
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String picturesJson = cursor.isNull(picturesIndex) ? null : cursor.getString(picturesIndex);
                        // pictures, videos, price operation types, statuses and features are
                        // stored as JSON text. Each is read as a string, or null when the column
                        // is NULL, and then passed to its Converters method.
                        List<Picture> pictures = PostingDaoImpl.this.typeConverters.toPictures(picturesJson);
                        String videosJson = cursor.isNull(videosIndex) ? null : cursor.getString(videosIndex);
                        List<Video> videos = PostingDaoImpl.this.typeConverters.toVideos(videosJson);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String priceOperationTypesJson = cursor.isNull(priceOperationTypesIndex) ? null : cursor.getString(priceOperationTypesIndex);
                        List<PriceOperationTypes> priceOperationTypes = PostingDaoImpl.this.typeConverters.toPriceOperationTypes(priceOperationTypesJson);
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        String statusesJson = cursor.isNull(statusesIndex) ? null : cursor.getString(statusesIndex);
                        List<String> statuses = PostingDaoImpl.this.typeConverters.toStringList(statusesJson);
                        String featuresJson = cursor.isNull(featuresIndex) ? null : cursor.getString(featuresIndex);
                        List<BSREFeature> features = PostingDaoImpl.this.typeConverters.toFeatures(featuresJson);
                        // units is decoded by the same generic list adapter that the insert side
                        // uses to write it. units stays null when the column is NULL, and also
                        // when the adapter parses the text but returns null.
                        String unitsJson;
                        if (cursor.isNull(unitsIndex)) {
                            unitsJson = null;
                        } else {
                            unitsJson = cursor.getString(unitsIndex);
                        }
                        Converters converters = PostingDaoImpl.this.typeConverters;
                        List parsedUnits;
                        List units;
                        // Units are parsed through the generic list adapter and copied into a new list
                        if (unitsJson != null && (parsedUnits = (List) converters.listAdapter(DevelopmentUnit.class).fromJson(unitsJson)) != null) {
                            units = ListUtils.toList(parsedUnits);
                        } else {
                            units = null;
                        }
                        String locationJson = cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex);
                        PostingLocation location = PostingDaoImpl.this.typeConverters.toPostingLocation(locationJson);
                        String tagsJson = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                        List<PostingTag> tags = PostingDaoImpl.this.typeConverters.toPostingTags(tagsJson);
                        String internalCode;
                        if (cursor.isNull(internalCodeIndex)) {
                            internalCode = null;
                        } else {
                            internalCode = cursor.getString(internalCodeIndex);
                        }
                        // SQLite has no boolean type, so the flag is stored as an integer and any
                        // non-zero value reads as true. For example, a stored 1 becomes true and a
                        // stored 0 becomes false.
                        boolean favorite = cursor.getInt(favoriteIndex) != 0;
                        boolean discarded = cursor.getInt(discardedIndex) != 0;
                        // The units quantity and the four range fields are plain text columns.
                        // They are passed to the posting constructor unchanged, without any
                        // numeric parsing.
                        String unitsQuantity;
                        if (cursor.isNull(unitsQuantityIndex)) {
                            unitsQuantity = null;
                        } else {
                            unitsQuantity = cursor.getString(unitsQuantityIndex);
                        }
                        String unitsTotalAreaRange;
                        if (cursor.isNull(unitsTotalAreaRangeIndex)) {
                            unitsTotalAreaRange = null;
                        } else {
                            unitsTotalAreaRange = cursor.getString(unitsTotalAreaRangeIndex);
                        }
                        String unitsRoomsQuantityRange;
                        if (cursor.isNull(unitsRoomsQuantityRangeIndex)) {
                            unitsRoomsQuantityRange = null;
                        } else {
                            unitsRoomsQuantityRange = cursor.getString(unitsRoomsQuantityRangeIndex);
                        }
                        String unitsGaragesQuantityRange;
                        if (cursor.isNull(unitsGaragesQuantityRangeIndex)) {
                            unitsGaragesQuantityRange = null;
                        } else {
                            unitsGaragesQuantityRange = cursor.getString(unitsGaragesQuantityRangeIndex);
                        }
                        String unitsBathroomsQuantityRange;
                        if (cursor.isNull(unitsBathroomsQuantityRangeIndex)) {
                            unitsBathroomsQuantityRange = null;
                        } else {
                            unitsBathroomsQuantityRange = cursor.getString(unitsBathroomsQuantityRangeIndex);
                        }
                        // The contact information is spread over three columns. It is rebuilt as
                        // null only when all three columns are NULL. If any one of them holds a
                        // value, an object is built and the NULL columns become null fields inside
                        // it.
                        BSREContactInfo contactInfo;
                        if (cursor.isNull(contactNameIndex) && (cursor.isNull(contactEmailsIndex) && cursor.isNull(contactPhoneIndex))) {
                            contactInfo = null;
                        } else {
                            String contactName = cursor.isNull(contactNameIndex) ? null : cursor.getString(contactNameIndex);
                            String emailsJson = cursor.isNull(contactEmailsIndex) ? null : cursor.getString(contactEmailsIndex);
                            List<String> emails = PostingDaoImpl.this.typeConverters.toStringList(emailsJson);
                            String phonesJson = cursor.isNull(contactPhoneIndex) ? null : cursor.getString(contactPhoneIndex);
                            List<Phone> phones = PostingDaoImpl.this.typeConverters.toPhones(phonesJson);
                            contactInfo = new BSREContactInfo(contactName, emails, phones);
                        }
                        // The publisher spans seven columns, including the three that belong to
                        // its nested publisher type. The whole publisher becomes null only when
                        // all seven are NULL, which matches what the insert writes for a null
                        // publisher.
                        Publisher publisher;
                        if (cursor.isNull(publisherApprovedIndex) && (cursor.isNull(publisherTagsIndex) && (cursor.isNull(publisherLogosIndex) && (cursor.isNull(publisherPremierIndex)
                                && (cursor.isNull(publisherTypeIdIndex) && (cursor.isNull(publisherTypePluralIndex) && cursor.isNull(publisherTypeSingularIndex))))))) {
                            publisher = null;
                        } else {
                            Integer approvedValue;
                            if (cursor.isNull(publisherApprovedIndex)) {
                                approvedValue = null;
                            } else {
                                approvedValue = cursor.getInt(publisherApprovedIndex);
                            }
                            // A nullable Boolean is stored as a nullable integer. NULL reads back
                            // as null, 0 as false, and any other value as true, which keeps three
                            // distinct states, unlike the non-null favorite flag.
                            Boolean approved = approvedValue == null ? null : Boolean.valueOf(approvedValue.intValue() != 0);
                            String publisherTagsJson = cursor.isNull(publisherTagsIndex) ? null : cursor.getString(publisherTagsIndex);
                            List<PublisherTag> publisherTags = PostingDaoImpl.this.typeConverters.toPublisherTags(publisherTagsJson);
                            String logosJson = cursor.isNull(publisherLogosIndex) ? null : cursor.getString(publisherLogosIndex);
                            List<PictureSize> logos = PostingDaoImpl.this.typeConverters.toPictureSizes(logosJson);
                            Integer premierValue;
                            if (cursor.isNull(publisherPremierIndex)) {
                                premierValue = null;
                            } else {
                                premierValue = cursor.getInt(publisherPremierIndex);
                            }
                            Boolean premier = premierValue == null ? null : Boolean.valueOf(premierValue.intValue() != 0);
                            // The publisher type is rebuilt only when at least one of its id,
                            // plural or singular columns holds a value. For example, with the id
                            // 'x' and both text columns NULL, the result is PublisherType('x',
                            // null).
                            PublisherType publisherType;
                            if (cursor.isNull(publisherTypeIdIndex) && cursor.isNull(publisherTypePluralIndex) && cursor.isNull(publisherTypeSingularIndex)) {
                                publisherType = null;
                            } else {
                                String publisherTypeId = cursor.isNull(publisherTypeIdIndex) ? null : cursor.getString(publisherTypeIdIndex);
                                LocaleMetadata metadata;
                                // The locale metadata exists only to wrap the translation, so it
                                // is null exactly when both the plural and the singular columns
                                // are NULL.
                                if (cursor.isNull(publisherTypePluralIndex) && cursor.isNull(publisherTypeSingularIndex)) {
                                    metadata = null;
                                } else {
                                    Translation translation;
                                    // This repeats the outer test, so inside this branch a
                                    // translation is always built. A NULL plural or singular
                                    // column becomes a null field within it.
                                    if (cursor.isNull(publisherTypePluralIndex) && cursor.isNull(publisherTypeSingularIndex)) {
                                        translation = null;
                                    } else {
                                        String plural = cursor.isNull(publisherTypePluralIndex) ? null : cursor.getString(publisherTypePluralIndex);
                                        String singular = cursor.isNull(publisherTypeSingularIndex) ? null : cursor.getString(publisherTypeSingularIndex);
                                        translation = new Translation(plural, singular);
                                    }
                                    metadata = new LocaleMetadata(translation);
                                }
                                publisherType = new PublisherType(publisherTypeId, metadata);
                            }
                            publisher = new Publisher(approved, publisherType, publisherTags, logos, premier);
                        }
                        // The real-estate type spans eight columns, which include those of its
                        // category. It is null only when all eight are NULL, which is what the
                        // insert writes when the posting has no type.
                        RealEstateType realEstateType;
                        if (cursor.isNull(realEstateTypeIdIndex) && (cursor.isNull(realEstateSubTypesIndex) && (cursor.isNull(realEstateTypePluralIndex) && (cursor.isNull(realEstateTypeSingularIndex)
                                && (cursor.isNull(categoryIdIndex)
                                && (cursor.isNull(categoryLabelIndex) && (cursor.isNull(categoryPluralIndex) && cursor.isNull(categorySingularIndex)))))))) {
                            realEstateType = null;
                        } else {
                            String realEstateTypeId = cursor.isNull(realEstateTypeIdIndex) ? null : cursor.getString(realEstateTypeIdIndex);
                            String subTypesJson = cursor.isNull(realEstateSubTypesIndex) ? null : cursor.getString(realEstateSubTypesIndex);
                            List<RealEstateSubType> subTypes = PostingDaoImpl.this.typeConverters.toRealEstateSubTypes(subTypesJson);
                            LocaleMetadata metadata;
                            if (cursor.isNull(realEstateTypePluralIndex) && cursor.isNull(realEstateTypeSingularIndex)) {
                                metadata = null;
                            } else {
                                Translation translation;
                                if (cursor.isNull(realEstateTypePluralIndex) && cursor.isNull(realEstateTypeSingularIndex)) {
                                    translation = null;
                                } else {
                                    String plural = cursor.isNull(realEstateTypePluralIndex) ? null : cursor.getString(realEstateTypePluralIndex);
                                    String singular = cursor.isNull(realEstateTypeSingularIndex) ? null : cursor.getString(realEstateTypeSingularIndex);
                                    translation = new Translation(plural, singular);
                                }
                                metadata = new LocaleMetadata(translation);
                            }
                            // The category is decoded independently of the type's own id and
                            // metadata. A type with an id but four NULL category columns therefore
                            // gets a null category.
                            RealEstateTypeCategory category;
                            if (cursor.isNull(categoryIdIndex) && cursor.isNull(categoryLabelIndex) && cursor.isNull(categoryPluralIndex) && cursor.isNull(categorySingularIndex)) {
                                category = null;
                            } else {
                                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                                String categoryLabel = cursor.isNull(categoryLabelIndex) ? null : cursor.getString(categoryLabelIndex);
                                LocaleMetadata categoryMetadata;
                                if (cursor.isNull(categoryPluralIndex) && cursor.isNull(categorySingularIndex)) {
                                    categoryMetadata = null;
                                } else {
                                    Translation translation;
                                    if (cursor.isNull(categoryPluralIndex) && cursor.isNull(categorySingularIndex)) {
                                        translation = null;
                                    } else {
                                        String plural = cursor.isNull(categoryPluralIndex) ? null : cursor.getString(categoryPluralIndex);
                                        String singular = cursor.isNull(categorySingularIndex) ? null : cursor.getString(categorySingularIndex);
                                        translation = new Translation(plural, singular);
                                    }
                                    categoryMetadata = new LocaleMetadata(translation);
                                }
                                category = new RealEstateTypeCategory(categoryId, categoryLabel, categoryMetadata);
                            }
                            realEstateType = new RealEstateType(realEstateTypeId, metadata, category, subTypes);
                        }
                        // The posting type uses the same three-column pattern as the publisher
                        // type: a name plus a plural and a singular translation. A null object
                        // needs all three columns to be NULL.
                        PostingTypeEntity postingType;
                        if (cursor.isNull(postingTypeIndex) && (cursor.isNull(postingTypePluralIndex) && cursor.isNull(postingTypeSingularIndex))) {
                            postingType = null;
                        } else {
                            String postingTypeName = cursor.isNull(postingTypeIndex) ? null : cursor.getString(postingTypeIndex);
                            LocaleMetadata metadata;
                            if (cursor.isNull(postingTypePluralIndex) && cursor.isNull(postingTypeSingularIndex)) {
                                metadata = null;
                            } else {
                                Translation translation;
                                if (cursor.isNull(postingTypePluralIndex) && cursor.isNull(postingTypeSingularIndex)) {
                                    translation = null;
                                } else {
                                    String plural = cursor.isNull(postingTypePluralIndex) ? null : cursor.getString(postingTypePluralIndex);
                                    String singular = cursor.isNull(postingTypeSingularIndex) ? null : cursor.getString(postingTypeSingularIndex);
                                    translation = new Translation(plural, singular);
                                }
                                metadata = new LocaleMetadata(translation);
                            }
                            postingType = new PostingTypeEntity(postingTypeName, metadata);
                        }
                        // The publication spans six columns, three of its own and three for its
                        // plan. It becomes null only when all six are NULL.
                        Publication publication;
                        if (cursor.isNull(beginDateIndex) && (cursor.isNull(endDateIndex) && (cursor.isNull(onHoldIndex)
                                && (cursor.isNull(planNameIndex) && (cursor.isNull(planAreasIndex) && cursor.isNull(planIdIndex)))))) {
                            publication = null;
                        } else {
                            String beginDate = cursor.isNull(beginDateIndex) ? null : cursor.getString(beginDateIndex);
                            String endDate = cursor.isNull(endDateIndex) ? null : cursor.getString(endDateIndex);
                            Integer onHoldValue;
                            if (cursor.isNull(onHoldIndex)) {
                                onHoldValue = null;
                            } else {
                                onHoldValue = cursor.getInt(onHoldIndex);
                            }
                            // onHold is read the same way as the publisher's approved and premier
                            // flags: NULL gives null, 0 gives false, and any other integer gives
                            // true.
                            Boolean onHold = onHoldValue == null ? null : Boolean.valueOf(onHoldValue.intValue() != 0);
                            // The plan is null when its name, areas and id columns are all NULL.
                            // This can happen even when the begin date, end date or onHold value
                            // is set.
                            PublicationPlan plan;
                            if (cursor.isNull(planNameIndex) && cursor.isNull(planAreasIndex) && cursor.isNull(planIdIndex)) {
                                plan = null;
                            } else {
                                String planName = cursor.isNull(planNameIndex) ? null : cursor.getString(planNameIndex);
                                String areasJson = cursor.isNull(planAreasIndex) ? null : cursor.getString(planAreasIndex);
                                List<PublicationArea> areas = PostingDaoImpl.this.typeConverters.toPublicationAreas(areasJson);
                                String planId = cursor.isNull(planIdIndex) ? null : cursor.getString(planIdIndex);
                                plan = new PublicationPlan(planName, areas, planId);
                            }
                            publication = new Publication(beginDate, endDate, onHold, plan);
                        }
                        // The parent project is stored only as its id. A NULL project_id gives a
                        // null project, and the insert also writes NULL when the project's id is
                        // null, so such a project reads back as null.
                        ParentProject project;
                        if (!cursor.isNull(projectIdIndex)) {
                            String projectId = cursor.isNull(projectIdIndex) ? null : cursor.getString(projectIdIndex);
                            project = new ParentProject(projectId);
                        } else {
                            project = null;
                        }
                        // The constructor arguments follow the BSREPosting parameter order, which
                        // differs from the column order. Nested objects sit between scalar fields,
                        // so reordering the arguments by column position would pass them to the
                        // wrong parameters.
                        posting = new BSREPosting(id, contactInfo, pictures, videos, publisher, description, title, realEstateType, postingType, priceOperationTypes, url,
                                publication, statuses, features, units, location, project, tags, internalCode, favorite, discarded, unitsQuantity, unitsTotalAreaRange, unitsRoomsQuantityRange,
                                unitsGaragesQuantityRange, unitsBathroomsQuantityRange);
                    } else {
                        // An empty result gives a null posting, which the LiveData delivers as its
                        // value for a missing id.
                        posting = null;
                    }
                } finally {
                    // The cursor is closed whether decoding succeeds or throws, before the posting
                    // is returned or the exception propagates.
                    cursor.close();
                }
                return posting;
            }

            // The bound query object is shared by every run of the callable. It is returned to its
            // pool only when this callable object is finalized, not after each load.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void insertPosting(BSREPosting posting) {
        // Both checks run before the transaction is opened. A call from the main thread or from
        // inside a suspending transaction therefore fails without touching the database.
        this.db.assertNotSuspendingTransaction();
        this.db.assertNotMainThread();
        // The insert runs inside an explicit transaction so that the change is committed as a
        // single unit. It also gives the insert the same structure as every other write in the
        // class.
        this.db.beginTransaction();
        try {
            this.postingInserter.insert(posting);
            // This is reached only when the insert returns normally. If it throws, endTransaction
            // in the finally block rolls the insert back.
            this.db.setTransactionSuccessful();
        } finally {
            // endTransaction always runs. It commits when the transaction was marked successful
            // and rolls back otherwise.
            this.db.endTransaction();
        }
    }

    @Override
    public int setMiniFavorite(String id, boolean favorite) {
        this.db.assertNotSuspendingTransaction();
        Statement acquire = this.updateMiniFavorite.acquire();
        // Parameter 1 is the flag value and parameter 2 is the row id, matching 'SET favorite = ?
        // WHERE id = ?'. true is stored as 1 and false as 0.
        acquire.bindLong(1, favorite ? 1L : 0L);
        // A null id is bound as SQL NULL, and 'id = NULL' matches no row, so the method returns 0
        // without changing anything.
        if (id == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, id);
        }
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows the UPDATE affected. That count is
            // returned only after the transaction has been marked successful.
            int count = acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return count;
        } finally {
            this.db.endTransaction();
            // The statement is released only after the transaction ends, so the next caller of the
            // shared statement gets it back after this use is complete.
            this.updateMiniFavorite.release(acquire);
        }
    }

    @Override
    public void clearMiniMaps() {
        this.db.assertNotSuspendingTransaction();
        Statement acquire = this.deleteAllMiniMaps.acquire();
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAllMiniMaps.release(acquire);
        }
    }

    @Override
    public int setMiniMapFavorite(String id, boolean favorite) {
        this.db.assertNotSuspendingTransaction();
        Statement acquire = this.updateMiniMapFavorite.acquire();
        acquire.bindLong(1, favorite ? 1L : 0L);
        if (id == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, id);
        }
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            int count = acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return count;
        } finally {
            this.db.endTransaction();
            this.updateMiniMapFavorite.release(acquire);
        }
    }

    @Override
    public void insertMinis(List<PostingMini> minis) {
        this.db.assertNotSuspendingTransaction();
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            this.miniInserter.insertAll(minis);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void clearMinis() {
        this.db.assertNotSuspendingTransaction();
        Statement acquire = this.deleteAllMinis.acquire();
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAllMinis.release(acquire);
        }
    }

    @Override
    public void insertMiniMaps(List<PostingMiniForMap> minis) {
        this.db.assertNotSuspendingTransaction();
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            this.miniMapInserter.insertAll(minis);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteMiniBySearch(String search) {
        this.db.assertNotSuspendingTransaction();
        Statement acquire = this.deleteMiniBySearch.acquire();
        if (search == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, search);
        }
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteMiniBySearch.release(acquire);
        }
    }

    @Override
    public void deleteMiniMapsBySearch(String search) {
        this.db.assertNotSuspendingTransaction();
        Statement acquire = this.deleteMiniMapsBySearch.acquire();
        if (search == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, search);
        }
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteMiniMapsBySearch.release(acquire);
        }
    }

    @Override
    public int setPostingFavorite(String id, boolean favorite) {
        this.db.assertNotSuspendingTransaction();
        Statement acquire = this.updatePostingFavorite.acquire();
        acquire.bindLong(1, favorite ? 1L : 0L);
        if (id == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, id);
        }
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            int count = acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return count;
        } finally {
            this.db.endTransaction();
            this.updatePostingFavorite.release(acquire);
        }
    }

    @Override
    public int setMiniDiscarded(String id, boolean discarded) {
        this.db.assertNotSuspendingTransaction();
        Statement acquire = this.updateMiniDiscarded.acquire();
        acquire.bindLong(1, discarded ? 1L : 0L);
        if (id == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, id);
        }
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            int count = acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return count;
        } finally {
            this.db.endTransaction();
            this.updateMiniDiscarded.release(acquire);
        }
    }

    @Override
    public int setPostingDiscarded(String id, boolean discarded) {
        this.db.assertNotSuspendingTransaction();
        Statement acquire = this.updatePostingDiscarded.acquire();
        acquire.bindLong(1, discarded ? 1L : 0L);
        if (id == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, id);
        }
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            int count = acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return count;
        } finally {
            this.db.endTransaction();
            this.updatePostingDiscarded.release(acquire);
        }
    }

    @Override
    public PersonalDataViewModel.Factory<Integer, PostingMini> pageDiscardedMinis(String search, boolean discarded) {
        // There are two parameters: the discarded flag at 1 and the search key at 2. ORDER BY page
        // ASC lists rows in the page number stored by miniInserter, so the rows of page 0 come
        // before those of page 1.
        final SqlQuery query = SqlQuery.acquire("SELECT * FROM posting_mini WHERE discarded = ? AND search = ? ORDER BY page ASC ", 2);
        query.bindLong(1, discarded ? 1L : 0L);
        if (search == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, search);
        }
        // Each call to create() builds a new data source over the same bound query. The data
        // source is given the table name posting_mini and two boolean flags, false and true.
        return new PersonalDataViewModel.Factory<Integer, PostingMini>() {
            @Override
            public PersonalDataViewModel create() {
                return new SearchMinisDataSource(this, PostingDaoImpl.this.db, query, false, true, "posting_mini");
            }
        };
    }

    @Override
    public PersonalDataViewModel.Factory<Integer, PostingMini> pageMinisBySearch(String search) {
        final SqlQuery query = SqlQuery.acquire("SELECT * FROM posting_mini WHERE search = ? ORDER BY page ASC ", 1);
        if (search == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, search);
        }
        return new PersonalDataViewModel.Factory<Integer, PostingMini>() {
            @Override
            public PersonalDataViewModel create() {
                return new SearchMinisDataSource(this, PostingDaoImpl.this.db, query, false, true, "posting_mini");
            }
        };
    }

    @Override
    public PersonalDataViewModel.Factory<Integer, PostingMiniForMap> pageMiniMapsBySearch(String search) {
        final SqlQuery query = SqlQuery.acquire("SELECT * FROM posting_mini_map WHERE search = ? ORDER BY page ASC ", 1);
        if (search == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, search);
        }
        return new PersonalDataViewModel.Factory<Integer, PostingMiniForMap>() {
            @Override
            public PersonalDataViewModel create() {
                return new SearchMiniMapsDataSource(this, PostingDaoImpl.this.db, query, false, true, "posting_mini_map");
            }
        };
    }

    @Override
    public PersonalDataViewModel.Factory<Integer, PostingMini> pageFavoriteMinis(String search, boolean favorite) {
        final SqlQuery query = SqlQuery.acquire("SELECT * FROM posting_mini WHERE favorite = ? AND search = ? ORDER BY page ASC ", 2);
        query.bindLong(1, favorite ? 1L : 0L);
        if (search == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, search);
        }
        return new PersonalDataViewModel.Factory<Integer, PostingMini>() {
            @Override
            public PersonalDataViewModel create() {
                return new SearchMinisDataSource(this, PostingDaoImpl.this.db, query, false, true, "posting_mini");
            }
        };
    }

    /**
     * Creates the three insertion adapters and the nine shared statements against the same
     * database. The typeConverters field is set by its declaration before this body runs, and the
     * adapters read it only when they bind.
     */
    public PostingDaoImpl(RoomDatabase database) {
        this.db = database;
        // Writes a BSREPosting as one posting row with 48 parameters. Nested objects are flattened
        // into prefixed columns, and a null object writes NULL into every one of its columns.
        this.postingInserter = new InsertionAdapter<BSREPosting>(database) {
            @Override
            public void bind(Statement statement, BSREPosting posting) {
                // Text fields that may be null are bound with bindNull or bindString. Parameter
                // numbers start at 1 and follow the column list in createQuery.
                String id = posting.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                // Pictures and videos are written as JSON by the Converters list adapter for their
                // element type, and each result is bound directly with bindString.
                statement.bindString(2, PostingDaoImpl.this.typeConverters.listAdapter(Picture.class).toJson(posting.pictures));
                statement.bindString(3, PostingDaoImpl.this.typeConverters.listAdapter(Video.class).toJson(posting.videos));
                String description = posting.description;
                if (description == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, description);
                }
                String title = posting.title;
                if (title == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, title);
                }
                // The price operation types, features, location and tags are encoded by their own
                // Converters methods and bound as text in parameters 6, 9, 11 and 12.
                statement.bindString(6, PostingDaoImpl.this.typeConverters.fromPriceOperationTypes(posting.priceOperationTypes));
                String url = posting.url;
                if (url == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, url);
                }
                // The statuses are encoded first, and the NULL branch is taken when fromStringList
                // returns null. The contact emails at parameter 22 use the same pattern.
                String statuses = PostingDaoImpl.this.typeConverters.fromStringList(posting.statuses);
                if (statuses == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, statuses);
                }
                statement.bindString(9, PostingDaoImpl.this.typeConverters.fromFeatures(posting.features));
                // The units are written through listAdapter(DevelopmentUnit.class), the same
                // adapter findPosting uses to parse the column when it reads it back.
                statement.bindString(10, PostingDaoImpl.this.typeConverters.listAdapter(DevelopmentUnit.class).toJson(posting.units));
                statement.bindString(11, PostingDaoImpl.this.typeConverters.fromPostingLocation(posting.location));
                statement.bindString(12, PostingDaoImpl.this.typeConverters.fromPostingTags(posting.tags));
                String internalCode = posting.internalCode;
                if (internalCode == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, internalCode);
                }
                // Flags are stored as 1 or 0. For example, favorite true and discarded false bind
                // 1 at parameter 14 and 0 at parameter 15.
                statement.bindLong(14, posting.favorite ? 1L : 0L);
                statement.bindLong(15, posting.discarded ? 1L : 0L);
                String unitsQuantity = posting.unitsQuantity;
                if (unitsQuantity == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, unitsQuantity);
                }
                String unitsTotalAreaRange = posting.unitsTotalAreaRange;
                if (unitsTotalAreaRange == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, unitsTotalAreaRange);
                }
                String unitsRoomsQuantityRange = posting.unitsRoomsQuantityRange;
                if (unitsRoomsQuantityRange == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, unitsRoomsQuantityRange);
                }
                String unitsGaragesQuantityRange = posting.unitsGaragesQuantityRange;
                if (unitsGaragesQuantityRange == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, unitsGaragesQuantityRange);
                }
                String unitsBathroomsQuantityRange = posting.unitsBathroomsQuantityRange;
                if (unitsBathroomsQuantityRange == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, unitsBathroomsQuantityRange);
                }
                // Parameters 21 to 23 hold the contact information. When it is null, all three are
                // bound to NULL, which is the case findPosting decodes as a missing contact.
                BSREContactInfo contactInfo = posting.contactInfo;
                if (contactInfo != null) {
                    String contactName = contactInfo.contactName;
                    if (contactName == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, contactName);
                    }
                    String emails = PostingDaoImpl.this.typeConverters.fromStringList(contactInfo.emails);
                    if (emails == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindString(22, emails);
                    }
                    // The phone list is written with the Phone list adapter, while findPosting
                    // reads the same column through typeConverters.toPhones.
                    statement.bindString(23, PostingDaoImpl.this.typeConverters.listAdapter(Phone.class).toJson(contactInfo.phone));
                } else {
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                }
                // Parameters 24 to 30 cover the publisher, including its type and the translation
                // of that type. Every branch below binds each of these seven positions exactly
                // once.
                Publisher publisher = posting.publisher;
                if (publisher != null) {
                    // A Boolean is mapped to 1, 0 or null before binding. For example, approved
                    // false binds 0 and approved null binds NULL, and findPosting reads these back
                    // as false and null.
                    Integer approved = publisher.approved == null ? null : Integer.valueOf(publisher.approved.booleanValue() ? 1 : 0);
                    if (approved == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindLong(24, approved.intValue());
                    }
                    statement.bindString(25, PostingDaoImpl.this.typeConverters.fromPublisherTags(publisher.tags));
                    String logos = PostingDaoImpl.this.typeConverters.fromPictureSizes(publisher.logos);
                    if (logos == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, logos);
                    }
                    Integer premier = publisher.premier != null ? Integer.valueOf(publisher.premier.booleanValue() ? 1 : 0) : null;
                    if (premier == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindLong(27, premier.intValue());
                    }
                    // The publisher type owns parameters 28 to 30. A missing type, missing
                    // metadata or missing translation each falls through to NULL for the positions
                    // it would have filled.
                    PublisherType publisherType = publisher.publisherType;
                    if (publisherType != null) {
                        String publisherTypeId = publisherType.id;
                        if (publisherTypeId == null) {
                            statement.bindNull(28);
                        } else {
                            statement.bindString(28, publisherTypeId);
                        }
                        LocaleMetadata localeMetadata = publisherType.metadata;
                        if (localeMetadata != null) {
                            Translation translation = localeMetadata.translation;
                            if (translation != null) {
                                String plural = translation.plural;
                                if (plural == null) {
                                    statement.bindNull(29);
                                } else {
                                    statement.bindString(29, plural);
                                }
                                String singular = translation.singular;
                                if (singular == null) {
                                    statement.bindNull(30);
                                } else {
                                    statement.bindString(30, singular);
                                }
                            } else {
                                // The metadata exists but has no translation, so the plural and
                                // singular positions are still bound to NULL to keep the later
                                // parameters in place.
                                statement.bindNull(29);
                                statement.bindNull(30);
                            }
                        } else {
                            statement.bindNull(29);
                            statement.bindNull(30);
                        }
                    } else {
                        statement.bindNull(28);
                        statement.bindNull(29);
                        statement.bindNull(30);
                    }
                } else {
                    // With no publisher, all seven of its positions are bound to NULL, so that
                    // findPosting's all-NULL test rebuilds the publisher as null.
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                }
                // Parameters 31 to 38 cover the real-estate type: id, sub-types, its own
                // translation, then the category's id, label and translation.
                RealEstateType realEstateType = posting.realEstateType;
                if (realEstateType != null) {
                    String realEstateTypeId = realEstateType.id;
                    if (realEstateTypeId == null) {
                        statement.bindNull(31);
                    } else {
                        statement.bindString(31, realEstateTypeId);
                    }
                    // The sub-type list is encoded by fromRealEstateSubTypes and bound as text,
                    // and findPosting decodes it with toRealEstateSubTypes.
                    statement.bindString(32, PostingDaoImpl.this.typeConverters.fromRealEstateSubTypes(realEstateType.realEstateSubTypes));
                    LocaleMetadata localeMetadata2 = realEstateType.metadata;
                    if (localeMetadata2 != null) {
                        Translation translation2 = localeMetadata2.translation;
                        if (translation2 != null) {
                            String plural2 = translation2.plural;
                            if (plural2 == null) {
                                statement.bindNull(33);
                            } else {
                                statement.bindString(33, plural2);
                            }
                            String singular2 = translation2.singular;
                            if (singular2 == null) {
                                statement.bindNull(34);
                            } else {
                                statement.bindString(34, singular2);
                            }
                        } else {
                            statement.bindNull(33);
                            statement.bindNull(34);
                        }
                    } else {
                        statement.bindNull(33);
                        statement.bindNull(34);
                    }
                    // The category fills parameters 35 to 38. A null category leaves the type's
                    // own columns, 31 to 34, untouched.
                    RealEstateTypeCategory realEstateTypeCategory = realEstateType.category;
                    if (realEstateTypeCategory != null) {
                        String categoryId = realEstateTypeCategory.id;
                        if (categoryId == null) {
                            statement.bindNull(35);
                        } else {
                            statement.bindString(35, categoryId);
                        }
                        String categoryLabel = realEstateTypeCategory.label;
                        if (categoryLabel == null) {
                            statement.bindNull(36);
                        } else {
                            statement.bindString(36, categoryLabel);
                        }
                        LocaleMetadata localeMetadata3 = realEstateTypeCategory.metadata;
                        if (localeMetadata3 != null) {
                            Translation translation3 = localeMetadata3.translation;
                            if (translation3 != null) {
                                String plural3 = translation3.plural;
                                if (plural3 == null) {
                                    statement.bindNull(37);
                                } else {
                                    statement.bindString(37, plural3);
                                }
                                String singular3 = translation3.singular;
                                if (singular3 == null) {
                                    statement.bindNull(38);
                                } else {
                                    statement.bindString(38, singular3);
                                }
                            } else {
                                statement.bindNull(37);
                                statement.bindNull(38);
                            }
                        } else {
                            statement.bindNull(37);
                            statement.bindNull(38);
                        }
                    } else {
                        statement.bindNull(35);
                        statement.bindNull(36);
                        statement.bindNull(37);
                        statement.bindNull(38);
                    }
                } else {
                    // With no real-estate type, all eight positions are bound to NULL, which
                    // findPosting reads as a null type.
                    statement.bindNull(31);
                    statement.bindNull(32);
                    statement.bindNull(33);
                    statement.bindNull(34);
                    statement.bindNull(35);
                    statement.bindNull(36);
                    statement.bindNull(37);
                    statement.bindNull(38);
                }
                // Parameters 39 to 41 store the posting type name and its plural and singular
                // translation.
                PostingTypeEntity postingTypeEntity = posting.postingType;
                if (postingTypeEntity != null) {
                    String postingType = postingTypeEntity.postingType;
                    if (postingType == null) {
                        statement.bindNull(39);
                    } else {
                        statement.bindString(39, postingType);
                    }
                    LocaleMetadata localeMetadata4 = postingTypeEntity.metadata;
                    if (localeMetadata4 != null) {
                        Translation translation4 = localeMetadata4.translation;
                        if (translation4 != null) {
                            String plural4 = translation4.plural;
                            if (plural4 == null) {
                                statement.bindNull(40);
                            } else {
                                statement.bindString(40, plural4);
                            }
                            String singular4 = translation4.singular;
                            if (singular4 == null) {
                                statement.bindNull(41);
                            } else {
                                statement.bindString(41, singular4);
                            }
                        } else {
                            statement.bindNull(40);
                            statement.bindNull(41);
                        }
                    } else {
                        statement.bindNull(40);
                        statement.bindNull(41);
                    }
                } else {
                    statement.bindNull(39);
                    statement.bindNull(40);
                    statement.bindNull(41);
                }
                // Parameters 42 to 47 cover the publication dates, the on-hold flag and the plan.
                // The dates are bound as text exactly as given.
                Publication publication = posting.publication;
                if (publication != null) {
                    String beginDate = publication.beginDate;
                    if (beginDate == null) {
                        statement.bindNull(42);
                    } else {
                        statement.bindString(42, beginDate);
                    }
                    String endDate = publication.endDate;
                    if (endDate == null) {
                        statement.bindNull(43);
                    } else {
                        statement.bindString(43, endDate);
                    }
                    // onHold follows the same encoding as the publisher's approved flag: true
                    // gives 1, false gives 0 and null gives NULL.
                    Integer onHold = publication.onHold != null ? Integer.valueOf(publication.onHold.booleanValue() ? 1 : 0) : null;
                    if (onHold == null) {
                        statement.bindNull(44);
                    } else {
                        statement.bindLong(44, onHold.intValue());
                    }
                    PublicationPlan publicationPlan = publication.publicationPlan;
                    if (publicationPlan != null) {
                        String planName = publicationPlan.name;
                        if (planName == null) {
                            statement.bindNull(45);
                        } else {
                            statement.bindString(45, planName);
                        }
                        // The publication areas are encoded with fromPublicationAreas and bound
                        // between the plan name and the plan id.
                        statement.bindString(46, PostingDaoImpl.this.typeConverters.fromPublicationAreas(publicationPlan.publicationAreas));
                        String planId = publicationPlan.publicationPlanId;
                        if (planId == null) {
                            statement.bindNull(47);
                        } else {
                            statement.bindString(47, planId);
                        }
                    } else {
                        statement.bindNull(45);
                        statement.bindNull(46);
                        statement.bindNull(47);
                    }
                } else {
                    statement.bindNull(42);
                    statement.bindNull(43);
                    statement.bindNull(44);
                    statement.bindNull(45);
                    statement.bindNull(46);
                    statement.bindNull(47);
                }
                // Only the project id is stored. A missing project and a project with a null id
                // both write NULL into project_id.
                ParentProject parentProject = posting.project;
                if (parentProject == null || parentProject.id == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindString(48, parentProject.id);
                }
            }

            // The column list has 48 names and 48 placeholders, so a column added here needs a new
            // placeholder and a new bind at the matching position. INSERT OR REPLACE replaces a
            // row that conflicts on a unique constraint instead of failing.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `posting` (`id`,`pictures`,`videos`,`description`,`title`,`priceOperationTypes`,`url`,`statuses`,`features`,`units`,`location`,`tags`,`internalCode`,`favorite`,`discarded`,`unitsQuantity`,`unitsTotalAreaRange`,`unitsRoomsQuantityRange`,`unitsGaragesQuantityRange`,`unitsBathroomsQuantityRange`,`contact_info_contactName`,`contact_info_emails`,`contact_info_phone`,`publisher_approved`,`publisher_tags`,`publisher_logos`,`publisher_premier`,`publisher_publisher_type_id`,`publisher_publisher_type_m_t_plural`,`publisher_publisher_type_m_t_singular`,`real_estate_type_id`,`real_estate_type_realEstateSubTypes`,`real_estate_type_m_t_plural`,`real_estate_type_m_t_singular`,`real_estate_type_category_id`,`real_estate_type_category_label`,`real_estate_type_category_m_t_plural`,`real_estate_type_category_m_t_singular`,`posting_type_postingType`,`posting_type_metadata_t_plural`,`posting_type_metadata_t_singular`,`publication_beginDate`,`publication_endDate`,`publication_onHold`,`publication_publication_plan_name`,`publication_publication_plan_publicationAreas`,`publication_publication_plan_publicationPlanId`,`project_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Writes a PostingMini as one posting_mini row with 54 parameters. Scalar and JSON fields
        // come first, then the search key and page, then the flattened subtype, type, contact,
        // publisher, publication and posting type.
        this.miniInserter = new InsertionAdapter<PostingMini>(database) {
            @Override
            public void bind(Statement statement, PostingMini postingMini) {
                String id = postingMini.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String description = postingMini.description;
                if (description == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, description);
                }
                // Statuses may encode to null, in which case parameter 3 is NULL. The tags, price
                // operation types, location and features at 10 to 13 are bound as text without a
                // null check.
                String statuses = PostingDaoImpl.this.typeConverters.fromStringList(postingMini.statuses);
                if (statuses == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, statuses);
                }
                String unitsQuantity = postingMini.unitsQuantity;
                if (unitsQuantity == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, unitsQuantity);
                }
                String unitsTotalAreaRange = postingMini.unitsTotalAreaRange;
                if (unitsTotalAreaRange == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, unitsTotalAreaRange);
                }
                String unitsRoomsQuantityRange = postingMini.unitsRoomsQuantityRange;
                if (unitsRoomsQuantityRange == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, unitsRoomsQuantityRange);
                }
                String unitsGaragesQuantityRange = postingMini.unitsGaragesQuantityRange;
                if (unitsGaragesQuantityRange == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, unitsGaragesQuantityRange);
                }
                String unitsBathroomsQuantityRange = postingMini.unitsBathroomsQuantityRange;
                if (unitsBathroomsQuantityRange == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, unitsBathroomsQuantityRange);
                }
                String title = postingMini.title;
                if (title == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, title);
                }
                statement.bindString(10, PostingDaoImpl.this.typeConverters.fromPostingTags(postingMini.tags));
                statement.bindString(11, PostingDaoImpl.this.typeConverters.fromPriceOperationTypes(postingMini.priceOperationTypes));
                statement.bindString(12, PostingDaoImpl.this.typeConverters.fromPostingLocation(postingMini.location));
                statement.bindString(13, PostingDaoImpl.this.typeConverters.fromFeatures(postingMini.features));
                String url = postingMini.url;
                if (url == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, url);
                }
                statement.bindString(15, PostingDaoImpl.this.typeConverters.listAdapter(Video.class).toJson(postingMini.videos));
                // pensionText is a nullable text column written at parameter 16.
                String pensionText = postingMini.pensionText;
                if (pensionText == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, pensionText);
                }
                statement.bindLong(17, postingMini.favorite ? 1L : 0L);
                statement.bindLong(18, postingMini.discarded ? 1L : 0L);
                // The favorite, discarded and hasWhatsapp flags are stored as 1 or 0 at parameters
                // 17 to 19. The favorite and discarded columns are the ones that setMiniFavorite,
                // setMiniDiscarded and the page queries use.
                statement.bindLong(19, postingMini.hasWhatsapp ? 1L : 0L);
                statement.bindString(20, PostingDaoImpl.this.typeConverters.listAdapter(Picture.class).toJson(postingMini.pictures));
                String projectStage = postingMini.projectStage;
                if (projectStage == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, projectStage);
                }
                String projectStageId = postingMini.projectStageId;
                if (projectStageId == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, projectStageId);
                }
                // The search key groups the rows of one search. deleteMiniBySearch and the page
                // queries filter on it, so rows stored with a null key match none of those
                // filters.
                String search = postingMini.search;
                if (search == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, search);
                }
                // The page number is stored as an integer, and the paged queries sort on it in
                // ascending order to rebuild the order in which pages were inserted.
                statement.bindLong(24, postingMini.page);
                // The subtype fills parameters 25 to 27, an id plus its plural and singular
                // translation. When the subtype is null, all three are NULL.
                RealEstateSubType realEstateSubType = postingMini.subtype;
                if (realEstateSubType != null) {
                    String subtypeId = realEstateSubType.id;
                    if (subtypeId == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, subtypeId);
                    }
                    LocaleMetadata localeMetadata = realEstateSubType.metadata;
                    if (localeMetadata != null) {
                        Translation translation = localeMetadata.translation;
                        if (translation != null) {
                            String plural = translation.plural;
                            if (plural == null) {
                                statement.bindNull(26);
                            } else {
                                statement.bindString(26, plural);
                            }
                            String singular = translation.singular;
                            if (singular == null) {
                                statement.bindNull(27);
                            } else {
                                statement.bindString(27, singular);
                            }
                        } else {
                            statement.bindNull(26);
                            statement.bindNull(27);
                        }
                    } else {
                        statement.bindNull(26);
                        statement.bindNull(27);
                    }
                } else {
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                }
                // The type uses the same eight-column layout as the full posting, but at
                // parameters 28 to 35 with the shorter type_ prefix.
                RealEstateType realEstateType = postingMini.type;
                if (realEstateType != null) {
                    String typeId = realEstateType.id;
                    if (typeId == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, typeId);
                    }
                    statement.bindString(29, PostingDaoImpl.this.typeConverters.fromRealEstateSubTypes(realEstateType.realEstateSubTypes));
                    LocaleMetadata localeMetadata2 = realEstateType.metadata;
                    if (localeMetadata2 != null) {
                        Translation translation2 = localeMetadata2.translation;
                        if (translation2 != null) {
                            String plural2 = translation2.plural;
                            if (plural2 == null) {
                                statement.bindNull(30);
                            } else {
                                statement.bindString(30, plural2);
                            }
                            String singular2 = translation2.singular;
                            if (singular2 == null) {
                                statement.bindNull(31);
                            } else {
                                statement.bindString(31, singular2);
                            }
                        } else {
                            statement.bindNull(30);
                            statement.bindNull(31);
                        }
                    } else {
                        statement.bindNull(30);
                        statement.bindNull(31);
                    }
                    RealEstateTypeCategory realEstateTypeCategory = realEstateType.category;
                    if (realEstateTypeCategory != null) {
                        String categoryId = realEstateTypeCategory.id;
                        if (categoryId == null) {
                            statement.bindNull(32);
                        } else {
                            statement.bindString(32, categoryId);
                        }
                        String categoryLabel = realEstateTypeCategory.label;
                        if (categoryLabel == null) {
                            statement.bindNull(33);
                        } else {
                            statement.bindString(33, categoryLabel);
                        }
                        LocaleMetadata localeMetadata3 = realEstateTypeCategory.metadata;
                        if (localeMetadata3 != null) {
                            Translation translation3 = localeMetadata3.translation;
                            if (translation3 != null) {
                                String plural3 = translation3.plural;
                                if (plural3 == null) {
                                    statement.bindNull(34);
                                } else {
                                    statement.bindString(34, plural3);
                                }
                                String singular3 = translation3.singular;
                                if (singular3 == null) {
                                    statement.bindNull(35);
                                } else {
                                    statement.bindString(35, singular3);
                                }
                            } else {
                                statement.bindNull(34);
                                statement.bindNull(35);
                            }
                        } else {
                            statement.bindNull(34);
                            statement.bindNull(35);
                        }
                    } else {
                        statement.bindNull(32);
                        statement.bindNull(33);
                        statement.bindNull(34);
                        statement.bindNull(35);
                    }
                } else {
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                    statement.bindNull(33);
                    statement.bindNull(34);
                    statement.bindNull(35);
                }
                // Contact, publisher, publication and posting type follow the same null handling
                // as in postingInserter, shifted to parameters 36 to 54.
                BSREContactInfo contactInfo = postingMini.contactInfo;
                if (contactInfo != null) {
                    String contactName = contactInfo.contactName;
                    if (contactName == null) {
                        statement.bindNull(36);
                    } else {
                        statement.bindString(36, contactName);
                    }
                    String emails = PostingDaoImpl.this.typeConverters.fromStringList(contactInfo.emails);
                    if (emails == null) {
                        statement.bindNull(37);
                    } else {
                        statement.bindString(37, emails);
                    }
                    statement.bindString(38, PostingDaoImpl.this.typeConverters.listAdapter(Phone.class).toJson(contactInfo.phone));
                } else {
                    statement.bindNull(36);
                    statement.bindNull(37);
                    statement.bindNull(38);
                }
                // The publisher fills parameters 39 to 45, with approved and premier stored as 1,
                // 0 or NULL.
                Publisher publisher = postingMini.publisher;
                if (publisher != null) {
                    Integer approved = publisher.approved == null ? null : Integer.valueOf(publisher.approved.booleanValue() ? 1 : 0);
                    if (approved == null) {
                        statement.bindNull(39);
                    } else {
                        statement.bindLong(39, approved.intValue());
                    }
                    statement.bindString(40, PostingDaoImpl.this.typeConverters.fromPublisherTags(publisher.tags));
                    String logos = PostingDaoImpl.this.typeConverters.fromPictureSizes(publisher.logos);
                    if (logos == null) {
                        statement.bindNull(41);
                    } else {
                        statement.bindString(41, logos);
                    }
                    Integer premier = publisher.premier != null ? Integer.valueOf(publisher.premier.booleanValue() ? 1 : 0) : null;
                    if (premier == null) {
                        statement.bindNull(42);
                    } else {
                        statement.bindLong(42, premier.intValue());
                    }
                    PublisherType publisherType = publisher.publisherType;
                    if (publisherType != null) {
                        String publisherTypeId = publisherType.id;
                        if (publisherTypeId == null) {
                            statement.bindNull(43);
                        } else {
                            statement.bindString(43, publisherTypeId);
                        }
                        LocaleMetadata localeMetadata4 = publisherType.metadata;
                        if (localeMetadata4 != null) {
                            Translation translation4 = localeMetadata4.translation;
                            if (translation4 != null) {
                                String plural4 = translation4.plural;
                                if (plural4 == null) {
                                    statement.bindNull(44);
                                } else {
                                    statement.bindString(44, plural4);
                                }
                                String singular4 = translation4.singular;
                                if (singular4 == null) {
                                    statement.bindNull(45);
                                } else {
                                    statement.bindString(45, singular4);
                                }
                            } else {
                                statement.bindNull(44);
                                statement.bindNull(45);
                            }
                        } else {
                            statement.bindNull(44);
                            statement.bindNull(45);
                        }
                    } else {
                        statement.bindNull(43);
                        statement.bindNull(44);
                        statement.bindNull(45);
                    }
                } else {
                    statement.bindNull(39);
                    statement.bindNull(40);
                    statement.bindNull(41);
                    statement.bindNull(42);
                    statement.bindNull(43);
                    statement.bindNull(44);
                    statement.bindNull(45);
                }
                // The publication fills parameters 46 to 51. Here it comes before the posting
                // type, while postingInserter binds the posting type first.
                Publication publication = postingMini.publication;
                if (publication != null) {
                    String beginDate = publication.beginDate;
                    if (beginDate == null) {
                        statement.bindNull(46);
                    } else {
                        statement.bindString(46, beginDate);
                    }
                    String endDate = publication.endDate;
                    if (endDate == null) {
                        statement.bindNull(47);
                    } else {
                        statement.bindString(47, endDate);
                    }
                    Integer onHold = publication.onHold != null ? Integer.valueOf(publication.onHold.booleanValue() ? 1 : 0) : null;
                    if (onHold == null) {
                        statement.bindNull(48);
                    } else {
                        statement.bindLong(48, onHold.intValue());
                    }
                    PublicationPlan publicationPlan = publication.publicationPlan;
                    if (publicationPlan != null) {
                        String planName = publicationPlan.name;
                        if (planName == null) {
                            statement.bindNull(49);
                        } else {
                            statement.bindString(49, planName);
                        }
                        statement.bindString(50, PostingDaoImpl.this.typeConverters.fromPublicationAreas(publicationPlan.publicationAreas));
                        String planId = publicationPlan.publicationPlanId;
                        if (planId == null) {
                            statement.bindNull(51);
                        } else {
                            statement.bindString(51, planId);
                        }
                    } else {
                        statement.bindNull(49);
                        statement.bindNull(50);
                        statement.bindNull(51);
                    }
                } else {
                    statement.bindNull(46);
                    statement.bindNull(47);
                    statement.bindNull(48);
                    statement.bindNull(49);
                    statement.bindNull(50);
                    statement.bindNull(51);
                }
                // The posting type takes the last three positions, 52 to 54, which are also the
                // last three columns in createQuery.
                PostingTypeEntity postingTypeEntity = postingMini.postingType;
                if (postingTypeEntity != null) {
                    String postingType = postingTypeEntity.postingType;
                    if (postingType == null) {
                        statement.bindNull(52);
                    } else {
                        statement.bindString(52, postingType);
                    }
                    LocaleMetadata localeMetadata5 = postingTypeEntity.metadata;
                    if (localeMetadata5 != null) {
                        Translation translation5 = localeMetadata5.translation;
                        if (translation5 != null) {
                            String plural5 = translation5.plural;
                            if (plural5 == null) {
                                statement.bindNull(53);
                            } else {
                                statement.bindString(53, plural5);
                            }
                            String singular5 = translation5.singular;
                            if (singular5 == null) {
                                statement.bindNull(54);
                            } else {
                                statement.bindString(54, singular5);
                            }
                        } else {
                            statement.bindNull(53);
                            statement.bindNull(54);
                        }
                    } else {
                        statement.bindNull(53);
                        statement.bindNull(54);
                    }
                } else {
                    statement.bindNull(52);
                    statement.bindNull(53);
                    statement.bindNull(54);
                }
            }

            // There are 54 columns and 54 placeholders. As with the full posting, a row that
            // conflicts on a unique constraint is replaced.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `posting_mini` (`id`,`description`,`statuses`,`unitsQuantity`,`unitsTotalAreaRange`,`unitsRoomsQuantityRange`,`unitsGaragesQuantityRange`,`unitsBathroomsQuantityRange`,`title`,`tags`,`priceOperationTypes`,`location`,`features`,`url`,`videos`,`pensionText`,`favorite`,`discarded`,`hasWhatsapp`,`pictures`,`projectStage`,`projectStageId`,`search`,`page`,`subtype_id`,`subtype_m_t_plural`,`subtype_m_t_singular`,`type_id`,`type_realEstateSubTypes`,`type_m_t_plural`,`type_m_t_singular`,`type_category_id`,`type_category_label`,`type_category_m_t_plural`,`type_category_m_t_singular`,`contact_info_contactName`,`contact_info_emails`,`contact_info_phone`,`publisher_approved`,`publisher_tags`,`publisher_logos`,`publisher_premier`,`publisher_publisher_type_id`,`publisher_publisher_type_m_t_plural`,`publisher_publisher_type_m_t_singular`,`publication_beginDate`,`publication_endDate`,`publication_onHold`,`publication_publication_plan_name`,`publication_publication_plan_publicationAreas`,`publication_publication_plan_publicationPlanId`,`posting_type_postingType`,`posting_type_metadata_t_plural`,`posting_type_metadata_t_singular`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Writes a PostingMiniForMap as one posting_mini_map row with 39 parameters. It stores a
        // single picture and a geolocation and has no discarded column.
        this.miniMapInserter = new InsertionAdapter<PostingMiniForMap>(database) {
            @Override
            public void bind(Statement statement, PostingMiniForMap postingMiniForMap) {
                String id = postingMiniForMap.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String title = postingMiniForMap.title;
                if (title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, title);
                }
                String unitsQuantity = postingMiniForMap.unitsQuantity;
                if (unitsQuantity == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, unitsQuantity);
                }
                String unitsTotalAreaRange = postingMiniForMap.unitsTotalAreaRange;
                if (unitsTotalAreaRange == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, unitsTotalAreaRange);
                }
                String unitsRoomsQuantityRange = postingMiniForMap.unitsRoomsQuantityRange;
                if (unitsRoomsQuantityRange == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, unitsRoomsQuantityRange);
                }
                String unitsGaragesQuantityRange = postingMiniForMap.unitsGaragesQuantityRange;
                if (unitsGaragesQuantityRange == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, unitsGaragesQuantityRange);
                }
                String unitsBathroomsQuantityRange = postingMiniForMap.unitsBathroomsQuantityRange;
                if (unitsBathroomsQuantityRange == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, unitsBathroomsQuantityRange);
                }
                // The tags are encoded to text. favorite follows at parameter 9, stored as 1 or 0
                // and updated by setMiniMapFavorite.
                statement.bindString(8, PostingDaoImpl.this.typeConverters.fromPostingTags(postingMiniForMap.tags));
                statement.bindLong(9, postingMiniForMap.favorite ? 1L : 0L);
                statement.bindString(10, PostingDaoImpl.this.typeConverters.fromPriceOperationTypes(postingMiniForMap.priceOperationTypes));
                String address = postingMiniForMap.address;
                if (address == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, address);
                }
                statement.bindString(12, PostingDaoImpl.this.typeConverters.fromFeatures(postingMiniForMap.features));
                String search = postingMiniForMap.search;
                if (search == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, search);
                }
                // The page and search columns play the same grouping and ordering role as in
                // posting_mini, for pageMiniMapsBySearch and deleteMiniMapsBySearch.
                statement.bindLong(14, postingMiniForMap.page);
                PostingTypeEntity postingTypeEntity = postingMiniForMap.postingType;
                if (postingTypeEntity != null) {
                    String postingType = postingTypeEntity.postingType;
                    if (postingType == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, postingType);
                    }
                    LocaleMetadata localeMetadata = postingTypeEntity.metadata;
                    if (localeMetadata != null) {
                        Translation translation = localeMetadata.translation;
                        if (translation != null) {
                            String plural = translation.plural;
                            if (plural == null) {
                                statement.bindNull(16);
                            } else {
                                statement.bindString(16, plural);
                            }
                            String singular = translation.singular;
                            if (singular == null) {
                                statement.bindNull(17);
                            } else {
                                statement.bindString(17, singular);
                            }
                        } else {
                            statement.bindNull(16);
                            statement.bindNull(17);
                        }
                    } else {
                        statement.bindNull(16);
                        statement.bindNull(17);
                    }
                } else {
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                }
                // One picture is flattened into parameters 18 to 23: its id, order, encoded sizes
                // and multimedia type with a translation.
                Picture picture = postingMiniForMap.picture;
                if (picture != null) {
                    String pictureId = picture.id;
                    if (pictureId == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindString(18, pictureId);
                    }
                    // order is a nullable Integer bound as a long, so a null order becomes NULL
                    // rather than 0.
                    Integer order = picture.order;
                    if (order == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindLong(19, order.intValue());
                    }
                    String sizes = PostingDaoImpl.this.typeConverters.fromPictureSizes(picture.sizes);
                    if (sizes == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, sizes);
                    }
                    // The multimedia type fills parameters 21 to 23 with the same id, plural and
                    // singular pattern used for the other translated types.
                    MultimediaType multimediaType = picture.multimediaType;
                    if (multimediaType != null) {
                        String multimediaTypeId = multimediaType.id;
                        if (multimediaTypeId == null) {
                            statement.bindNull(21);
                        } else {
                            statement.bindString(21, multimediaTypeId);
                        }
                        LocaleMetadata localeMetadata2 = multimediaType.metadata;
                        if (localeMetadata2 != null) {
                            Translation translation2 = localeMetadata2.translation;
                            if (translation2 != null) {
                                String plural2 = translation2.plural;
                                if (plural2 == null) {
                                    statement.bindNull(22);
                                } else {
                                    statement.bindString(22, plural2);
                                }
                                String singular2 = translation2.singular;
                                if (singular2 == null) {
                                    statement.bindNull(23);
                                } else {
                                    statement.bindString(23, singular2);
                                }
                            } else {
                                statement.bindNull(22);
                                statement.bindNull(23);
                            }
                        } else {
                            statement.bindNull(22);
                            statement.bindNull(23);
                        }
                    } else {
                        statement.bindNull(21);
                        statement.bindNull(22);
                        statement.bindNull(23);
                    }
                } else {
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                }
                // Parameters 24 to 26 store the visibility text and the coordinates. A missing
                // geolocation object binds NULL for both coordinates.
                PostingGeolocation postingGeolocation = postingMiniForMap.postingGeoLocation;
                if (postingGeolocation != null) {
                    String visibility = postingGeolocation.visibility;
                    if (visibility == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindString(24, visibility);
                    }
                    Geolocation geolocation = postingGeolocation.geolocation;
                    if (geolocation != null) {
                        // Longitude is bound before latitude, matching the order of the
                        // geolocation columns in createQuery. Each coordinate is a nullable Double
                        // stored as a real number or NULL.
                        Double longitude = geolocation.longitude;
                        if (longitude == null) {
                            statement.bindNull(25);
                        } else {
                            statement.bindDouble(25, longitude.doubleValue());
                        }
                        Double latitude = geolocation.latitude;
                        if (latitude == null) {
                            statement.bindNull(26);
                        } else {
                            statement.bindDouble(26, latitude.doubleValue());
                        }
                    } else {
                        statement.bindNull(25);
                        statement.bindNull(26);
                    }
                } else {
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                }
                // The publisher takes parameters 27 to 33, with the same layout as in the other
                // two adapters.
                Publisher publisher = postingMiniForMap.publisher;
                if (publisher != null) {
                    Integer approved = publisher.approved == null ? null : Integer.valueOf(publisher.approved.booleanValue() ? 1 : 0);
                    if (approved == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindLong(27, approved.intValue());
                    }
                    statement.bindString(28, PostingDaoImpl.this.typeConverters.fromPublisherTags(publisher.tags));
                    String logos = PostingDaoImpl.this.typeConverters.fromPictureSizes(publisher.logos);
                    if (logos == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindString(29, logos);
                    }
                    Integer premier = publisher.premier != null ? Integer.valueOf(publisher.premier.booleanValue() ? 1 : 0) : null;
                    if (premier == null) {
                        statement.bindNull(30);
                    } else {
                        statement.bindLong(30, premier.intValue());
                    }
                    PublisherType publisherType = publisher.publisherType;
                    if (publisherType != null) {
                        String publisherTypeId = publisherType.id;
                        if (publisherTypeId == null) {
                            statement.bindNull(31);
                        } else {
                            statement.bindString(31, publisherTypeId);
                        }
                        LocaleMetadata localeMetadata3 = publisherType.metadata;
                        if (localeMetadata3 != null) {
                            Translation translation3 = localeMetadata3.translation;
                            if (translation3 != null) {
                                String plural3 = translation3.plural;
                                if (plural3 == null) {
                                    statement.bindNull(32);
                                } else {
                                    statement.bindString(32, plural3);
                                }
                                String singular3 = translation3.singular;
                                if (singular3 == null) {
                                    statement.bindNull(33);
                                } else {
                                    statement.bindString(33, singular3);
                                }
                            } else {
                                statement.bindNull(32);
                                statement.bindNull(33);
                            }
                        } else {
                            statement.bindNull(32);
                            statement.bindNull(33);
                        }
                    } else {
                        statement.bindNull(31);
                        statement.bindNull(32);
                        statement.bindNull(33);
                    }
                } else {
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                    statement.bindNull(33);
                }
                // The publication takes the last six positions, 34 to 39.
                Publication publication = postingMiniForMap.publication;
                if (publication != null) {
                    String beginDate = publication.beginDate;
                    if (beginDate == null) {
                        statement.bindNull(34);
                    } else {
                        statement.bindString(34, beginDate);
                    }
                    String endDate = publication.endDate;
                    if (endDate == null) {
                        statement.bindNull(35);
                    } else {
                        statement.bindString(35, endDate);
                    }
                    Integer onHold = publication.onHold != null ? Integer.valueOf(publication.onHold.booleanValue() ? 1 : 0) : null;
                    if (onHold == null) {
                        statement.bindNull(36);
                    } else {
                        statement.bindLong(36, onHold.intValue());
                    }
                    PublicationPlan publicationPlan = publication.publicationPlan;
                    if (publicationPlan != null) {
                        String planName = publicationPlan.name;
                        if (planName == null) {
                            statement.bindNull(37);
                        } else {
                            statement.bindString(37, planName);
                        }
                        statement.bindString(38, PostingDaoImpl.this.typeConverters.fromPublicationAreas(publicationPlan.publicationAreas));
                        String planId = publicationPlan.publicationPlanId;
                        if (planId == null) {
                            statement.bindNull(39);
                        } else {
                            statement.bindString(39, planId);
                        }
                    } else {
                        statement.bindNull(37);
                        statement.bindNull(38);
                        statement.bindNull(39);
                    }
                } else {
                    statement.bindNull(34);
                    statement.bindNull(35);
                    statement.bindNull(36);
                    statement.bindNull(37);
                    statement.bindNull(38);
                    statement.bindNull(39);
                }
            }

            // There are 39 columns and 39 placeholders. The column order here is what ties each
            // bind position above to its column.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `posting_mini_map` (`id`,`title`,`unitsQuantity`,`unitsTotalAreaRange`,`unitsRoomsQuantityRange`,`unitsGaragesQuantityRange`,`unitsBathroomsQuantityRange`,`tags`,`favorite`,`priceOperationTypes`,`address`,`features`,`search`,`page`,`posting_type_postingType`,`posting_type_metadata_t_plural`,`posting_type_metadata_t_singular`,`picture_id`,`picture_order`,`picture_sizes`,`picture_multimedia_type_id`,`picture_multimedia_type_m_t_plural`,`picture_multimedia_type_m_t_singular`,`postingGeoLocation_visibility`,`postingGeoLocation_geolocation_longitude`,`postingGeoLocation_geolocation_latitude`,`publisher_approved`,`publisher_tags`,`publisher_logos`,`publisher_premier`,`publisher_publisher_type_id`,`publisher_publisher_type_m_t_plural`,`publisher_publisher_type_m_t_singular`,`publication_beginDate`,`publication_endDate`,`publication_onHold`,`publication_publication_plan_name`,`publication_publication_plan_publicationAreas`,`publication_publication_plan_publicationPlanId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Parameter 1 is the search key. Used by deleteMiniBySearch.
        this.deleteMiniBySearch = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM posting_mini WHERE search = ?";
            }
        };
        // Takes no parameters and removes every posting_mini row. Used by clearMinis.
        this.deleteAllMinis = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM posting_mini";
            }
        };
        // Parameter 1 is the search key. Used by deleteMiniMapsBySearch.
        this.deleteMiniMapsBySearch = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM posting_mini_map WHERE search = ?";
            }
        };
        // Takes no parameters and removes every posting_mini_map row. Used by clearMiniMaps.
        this.deleteAllMiniMaps = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM posting_mini_map";
            }
        };
        // Parameter 1 is the flag and parameter 2 the id. Used by setMiniFavorite.
        this.updateMiniFavorite = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE posting_mini SET favorite = ? WHERE id = ?";
            }
        };
        // The same parameter layout as updateMiniFavorite, but for posting_mini_map. Used by
        // setMiniMapFavorite.
        this.updateMiniMapFavorite = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE posting_mini_map SET favorite = ? WHERE id = ?";
            }
        };
        // Changes the posting table that findPosting's LiveData watches. Used by
        // setPostingFavorite.
        this.updatePostingFavorite = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE posting SET favorite = ? WHERE id = ?";
            }
        };
        // Parameter 1 is the discarded flag and parameter 2 the id. Used by setPostingDiscarded.
        this.updatePostingDiscarded = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE posting SET discarded = ? WHERE id = ?";
            }
        };
        // Updates the discarded column that pageDiscardedMinis filters on. Used by
        // setMiniDiscarded.
        this.updateMiniDiscarded = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE posting_mini SET discarded = ? WHERE id = ?";
            }
        };
    }
}
