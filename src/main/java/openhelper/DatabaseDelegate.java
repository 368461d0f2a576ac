/*
 * Defines the app database's nine tables and three unique id indexes for Room's open helper, and
 * runs those statements when the helper asks to create or drop the schema. The helper's create and
 * open callbacks are passed on to AppDatabase. Any opened schema is reported as valid.
 */
package openhelper;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import storage.AppDatabase;

/**
 * RoomOpenHelper.Delegate of the app's database: its schema (version 4) and the steps Room's open
 * helper runs on create, open and migration. Kind 1 is the app's database, the only one.
 */
public final class DatabaseDelegate extends RoomOpenHelper.Delegate {

    /** Table names and their CREATE statements, in the database's entity order. */
    public static final String[] TABLES = {"gallery_images", "categories", "tags", "item_displayed_for",
            "images_unlocked", "gallery_videos", "video_speed", "item_videos_displayed_for", "videos_unlocked"};

    /**
     * Entry i creates table TABLES[i]. Creation reads only this array and dropping reads only
     * TABLES, so a new table needs its statement here and its name there.
     */
    public static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `gallery_images` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `tags` TEXT, `extra_data` TEXT, `author` TEXT, `source` TEXT)",
            "CREATE TABLE IF NOT EXISTS `categories` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `displayname` TEXT, `pid` TEXT)",
            "CREATE TABLE IF NOT EXISTS `tags` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `tagName` TEXT)",
            "CREATE TABLE IF NOT EXISTS `item_displayed_for` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))",
            "CREATE TABLE IF NOT EXISTS `images_unlocked` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))",
            "CREATE TABLE IF NOT EXISTS `gallery_videos` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `toppick` TEXT)",
            "CREATE TABLE IF NOT EXISTS `video_speed` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `videoSpeed` REAL NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `item_videos_displayed_for` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))",
            "CREATE TABLE IF NOT EXISTS `videos_unlocked` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))"};

    /** One row an image, a video, a category: the inserts' OR REPLACE replaces a stored id's row. */
    public static final String[] CREATE_ID_INDEXES = {
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_gallery_images_id` ON `gallery_images` (`id`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_gallery_videos_id` ON `gallery_videos` (`id`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_categories_id` ON `categories` (`id`)"};

    public final AppDatabase database;
    public final int kind;

    public DatabaseDelegate(AppDatabase database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Tables are created before indexes because each index names a table. IF NOT EXISTS makes
        // a rerun on an existing schema do nothing.
        for (String sql : CREATE_TABLES) {
            db.execSQL(sql);
        }
        for (String sql : CREATE_ID_INDEXES) {
            db.execSQL(sql);
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Each drop uses IF EXISTS, so a partly built schema drops without failing. The database's
        // destructive-migration callback then runs on the emptied schema.
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        database.onHelperDestructiveMigration(db);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Create and open are forwarded unchanged to AppDatabase's helper hooks.
        database.onHelperCreate(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onHelperOpen(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Drops Room's FTS sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Validation always passes with no message, so the helper accepts whatever columns the
        // opened file has.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
