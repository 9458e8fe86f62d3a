/*
 * Builds and opens the SQLite database behind REDb, in the form Room's generated code takes. On
 * first open the delegate runs every CREATE statement, and its schema check always passes. TABLES
 * is the list the invalidation tracker watches and the list that is cleared or dropped. Each DAO
 * is created lazily, once, under double-checked locking on the database object.
 */
package com.elriren.realestate.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.posting.PostingDao;
import app.posting.PostingDaoImpl;

/** REDb as Room's compiler would generate it: the tables of the entities, and the DAOs. */
public final class REDb_Impl extends REDb {
    /**
     * The invalidation tracker watches every name here, clearAllTables empties it and
     * dropAllTables drops it. A table created in CREATE but missing here would be neither watched
     * nor cleared, so LiveData queries on it would never refresh.
     */
    private static final String[] TABLES = {"posting", "posting_mini", "posting_mini_map", "alert"};
    /**
     * Column names follow the embedded prefixes, such as contact_info_ and
     * publisher_publisher_type_ for a type nested in a publisher, and the DAOs' SQL must use these
     * exact names. posting is keyed by id alone. posting_mini and posting_mini_map are keyed by id
     * and search, so one posting has a row per search. index in alert stays quoted because INDEX
     * is an SQL keyword.
     */
    private static final String[] CREATE = {
        "CREATE TABLE IF NOT EXISTS `posting` (`id` TEXT NOT NULL, `pictures` TEXT, `videos` TEXT, `description` TEXT, "
            + "`title` TEXT, `priceOperationTypes` TEXT, `url` TEXT, `statuses` TEXT, `features` TEXT, `units` TEXT, "
            + "`location` TEXT, `tags` TEXT, `internalCode` TEXT, `favorite` INTEGER NOT NULL, `discarded` INTEGER NOT NULL, "
            + "`unitsQuantity` TEXT, `unitsTotalAreaRange` TEXT, `unitsRoomsQuantityRange` TEXT, "
            + "`unitsGaragesQuantityRange` TEXT, `unitsBathroomsQuantityRange` TEXT, `contact_info_contactName` TEXT, "
            + "`contact_info_emails` TEXT, `contact_info_phone` TEXT, `publisher_approved` INTEGER, `publisher_tags` TEXT, "
            + "`publisher_logos` TEXT, `publisher_premier` INTEGER, `publisher_publisher_type_id` TEXT, "
            + "`publisher_publisher_type_m_t_plural` TEXT, `publisher_publisher_type_m_t_singular` TEXT, "
            + "`real_estate_type_id` TEXT, `real_estate_type_realEstateSubTypes` TEXT, `real_estate_type_m_t_plural` TEXT, "
            + "`real_estate_type_m_t_singular` TEXT, `real_estate_type_category_id` TEXT, "
            + "`real_estate_type_category_label` TEXT, `real_estate_type_category_m_t_plural` TEXT, "
            + "`real_estate_type_category_m_t_singular` TEXT, `posting_type_postingType` TEXT, "
            + "`posting_type_metadata_t_plural` TEXT, `posting_type_metadata_t_singular` TEXT, `publication_beginDate` TEXT, "
            + "`publication_endDate` TEXT, `publication_onHold` INTEGER, `publication_publication_plan_name` TEXT, "
            + "`publication_publication_plan_publicationAreas` TEXT, `publication_publication_plan_publicationPlanId` TEXT, "
            + "`project_id` TEXT, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `posting_mini` (`id` TEXT NOT NULL, `description` TEXT, `statuses` TEXT, "
            + "`unitsQuantity` TEXT, `unitsTotalAreaRange` TEXT, `unitsRoomsQuantityRange` TEXT, "
            + "`unitsGaragesQuantityRange` TEXT, `unitsBathroomsQuantityRange` TEXT, `title` TEXT, `tags` TEXT, "
            + "`priceOperationTypes` TEXT, `location` TEXT, `features` TEXT, `url` TEXT, `videos` TEXT, `pensionText` TEXT, "
            + "`favorite` INTEGER NOT NULL, `discarded` INTEGER NOT NULL, `hasWhatsapp` INTEGER NOT NULL, `pictures` TEXT, "
            + "`projectStage` TEXT, `projectStageId` TEXT, `search` TEXT NOT NULL, `page` INTEGER NOT NULL, "
            + "`subtype_id` TEXT, `subtype_m_t_plural` TEXT, `subtype_m_t_singular` TEXT, `type_id` TEXT, "
            + "`type_realEstateSubTypes` TEXT, `type_m_t_plural` TEXT, `type_m_t_singular` TEXT, `type_category_id` TEXT, "
            + "`type_category_label` TEXT, `type_category_m_t_plural` TEXT, `type_category_m_t_singular` TEXT, "
            + "`contact_info_contactName` TEXT, `contact_info_emails` TEXT, `contact_info_phone` TEXT, "
            + "`publisher_approved` INTEGER, `publisher_tags` TEXT, `publisher_logos` TEXT, `publisher_premier` INTEGER, "
            + "`publisher_publisher_type_id` TEXT, `publisher_publisher_type_m_t_plural` TEXT, "
            + "`publisher_publisher_type_m_t_singular` TEXT, `publication_beginDate` TEXT, `publication_endDate` TEXT, "
            + "`publication_onHold` INTEGER, `publication_publication_plan_name` TEXT, "
            + "`publication_publication_plan_publicationAreas` TEXT, `publication_publication_plan_publicationPlanId` TEXT, "
            + "`posting_type_postingType` TEXT, `posting_type_metadata_t_plural` TEXT, "
            + "`posting_type_metadata_t_singular` TEXT, PRIMARY KEY(`id`, `search`))",
        "CREATE TABLE IF NOT EXISTS `posting_mini_map` (`id` TEXT NOT NULL, `title` TEXT, `unitsQuantity` TEXT, "
            + "`unitsTotalAreaRange` TEXT, `unitsRoomsQuantityRange` TEXT, `unitsGaragesQuantityRange` TEXT, "
            + "`unitsBathroomsQuantityRange` TEXT, `tags` TEXT, `favorite` INTEGER NOT NULL, `priceOperationTypes` TEXT, "
            + "`address` TEXT, `features` TEXT, `search` TEXT NOT NULL, `page` INTEGER NOT NULL, "
            + "`posting_type_postingType` TEXT, `posting_type_metadata_t_plural` TEXT, "
            + "`posting_type_metadata_t_singular` TEXT, `picture_id` TEXT, `picture_order` INTEGER, `picture_sizes` TEXT, "
            + "`picture_multimedia_type_id` TEXT, `picture_multimedia_type_m_t_plural` TEXT, "
            + "`picture_multimedia_type_m_t_singular` TEXT, `postingGeoLocation_visibility` TEXT, "
            + "`postingGeoLocation_geolocation_longitude` REAL, `postingGeoLocation_geolocation_latitude` REAL, "
            + "`publisher_approved` INTEGER, `publisher_tags` TEXT, `publisher_logos` TEXT, `publisher_premier` INTEGER, "
            + "`publisher_publisher_type_id` TEXT, `publisher_publisher_type_m_t_plural` TEXT, "
            + "`publisher_publisher_type_m_t_singular` TEXT, `publication_beginDate` TEXT, `publication_endDate` TEXT, "
            + "`publication_onHold` INTEGER, `publication_publication_plan_name` TEXT, "
            + "`publication_publication_plan_publicationAreas` TEXT, `publication_publication_plan_publicationPlanId` TEXT, "
            + "PRIMARY KEY(`id`, `search`))",
        "CREATE TABLE IF NOT EXISTS `alert` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `filters` TEXT NOT NULL, "
            + "`json` TEXT NOT NULL, `index` INTEGER, PRIMARY KEY(`id`))",
    };
    /**
     * RoomOpenHelper compares this with the version stored in the file on each open; a different
     * stored version needs a migration or the builder's destructive fallback.
     */
    private static final int VERSION = 1;
    /**
     * Stored in Room's master table and checked on open; built from VERSION, so version 1 gives
     * redb-1, and a file holding another identity fails to open.
     */
    private static final String IDENTITY = "redb-" + VERSION;

    /**
     * volatile lets a DAO built by one thread be seen by others at the unlocked check in the
     * getters below.
     */
    private volatile PostingDao postingDao;
    private volatile AlertDao alertDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper calls createAllTables for a new file, and dropAllTables followed by
        // createAllTables on a destructive migration.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets a repeated run skip tables that are already there.
                for (String sql : CREATE) {
                    db.execSQL(sql);
                }
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    // Only tables listed in TABLES are dropped, and their rows are lost.
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Keeps the opened database for RoomDatabase, then sets up the tracker on it so
                // that table changes reach LiveData queries such as AlertDao.getAlerts.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Always valid: the tables on disk are never compared with CREATE, so a column
                // mismatch shows only when a query runs.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY, IDENTITY);
        // The file name comes from the builder's configuration; the configured factory opens the
        // file with the callback above.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables or views, so each name in TABLES
        // stands only for itself.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // One transaction covers every delete, so either all tables are emptied or, on
            // failure, none is.
            beginTransaction();
            for (String table : TABLES) {
                // DELETE keeps the tables and their schema; when the transaction ends, the tracker
                // sees the change and refreshes its observers.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public PostingDao postingDao() {
        // The unlocked first check keeps later calls cheap; the second check, under the lock,
        // stops two threads from each building a DAO.
        if (postingDao == null) {
            synchronized (this) {
                if (postingDao == null) {
                    // Built with this database, so it shares its connection, transactions and
                    // invalidation tracker.
                    postingDao = new PostingDaoImpl(this);
                }
            }
        }
        return postingDao;
    }

    @Override
    public AlertDao alertDao() {
        // Uses the same double-checked creation as postingDao, with its own field.
        if (alertDao == null) {
            synchronized (this) {
                if (alertDao == null) {
                    alertDao = new AlertDao_Impl(this);
                }
            }
        }
        return alertDao;
    }
}
