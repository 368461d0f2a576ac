/*
 * Implements the generated database class for the gallery data. It declares GalleryDao with no
 * required type converters and reports no auto-migrations. It builds the SQLite open helper from
 * the supplied config, with a delegate and two fixed hash strings passed to the open callback. Its
 * invalidation tracker watches nine tables, and it creates a single GalleryDao lazily on first
 * request.
 */
package com.ralvaza.wallpaper.persistence.room

import android.content.Context

import sqlite.OpenHelperConfig
import sqlite.SqliteOpenHelper

import java.util.Collections

import openhelper.DatabaseDelegate

import roomdb.OpenHelperCallback
import roomdb.PreferenceKeys
import roomdb.TableObserver

import cydenia.GalleryDao

class RoomDatabase_Impl : RoomDatabase() {

    /**
     * Marked volatile so that the unsynchronized read at the start of getDao sees an instance
     * fully published by another thread.
     */
    @JvmField
    @Volatile
    var galleryDao: GalleryDao? = null

    override fun getRequiredTypeConverters(): Map<Class<*>?, List<Class<*>?>?> {
        val _typeConvertersMap: HashMap<Class<*>?, List<Class<*>?>?> = HashMap<Class<*>?, List<Class<*>?>?>()
        // The empty list means GalleryDao needs no converter classes.
        _typeConvertersMap.put(GalleryDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Both auto-migration hooks return fresh empty collections, so no automatic migrations or
     * specs are declared.
     */
    override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
        val _autoMigrations: MutableList<Any?> = ArrayList<Any?>()
        return _autoMigrations
    }

    override fun getRequiredAutoMigrationSpecs(): Set<*> {
        val _autoMigrationSpecsSet: HashSet<Any?> = HashSet<Any?>()
        return _autoMigrationSpecsSet
    }

    override fun createOpenHelper(config: PreferenceKeys): SqliteOpenHelper {
        val _openCallback: OpenHelperCallback = OpenHelperCallback(config, DatabaseDelegate(this, 4, 1),
                "0671a15a775d6e1158e94c68321d8e88", "884adb8d8539611f9869879fbbaa2909")
        val context: Context = config.context
        val _sqliteConfig: OpenHelperConfig = OpenHelperConfig(context)
        _sqliteConfig.name = config.name
        _sqliteConfig.callback = _openCallback
        // The helper comes from the config's own factory, with only the database name and callback
        // copied into the new helper configuration.
        return config.openHelperFactory.create(_sqliteConfig.build())
    }

    public override fun createInvalidationTracker(): TableObserver {
        // Both maps are empty, so the tracker has no shadow tables and no views to map onto base
        // tables.
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, MutableSet<String>> = HashMap<String, MutableSet<String>>(0)
        return TableObserver(this, _shadowTablesMap, _viewTables, "gallery_images",
                "categories", "tags", "item_displayed_for", "images_unlocked", "gallery_videos",
                "video_speed", "item_videos_displayed_for", "videos_unlocked")
    }

    /**
     * Double-checked locking: the fast path skips the lock once the DAO exists, and the second
     * null check inside synchronized stops two racing threads from each creating one.
     */
    override fun getDao(): GalleryDao {
        if (galleryDao != null) {
            return galleryDao!!
        } else {
            synchronized(this) {
                if (galleryDao == null) {
                    galleryDao = GalleryDao(this)
                }
            }
            return galleryDao!!
        }
    }
}
