/*
 * Reads and writes the gallery tables (images, categories, videos, video speeds and the display
 * and unlock records) through one AppDatabase. The database constructor builds nine insert
 * adapters and six statements up front, each picked by a selector number. Writes run inside a
 * transaction that commits only once setTransactionSuccessful is reached. Reads obtain a SqlQuery,
 * bind its parameters and read the first row or all rows, then close the cursor and release the
 * query in finally. Every method casts the Object fields back to database types, so it works only
 * on an instance built with the AppDatabase constructor.
 */
package cydenia;

import android.database.Cursor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvaza.wallpaper.models.CategoriesModel;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.models.ImagesUnlocked;
import com.ralvaza.wallpaper.models.ItemDisplayedFor;
import com.ralvaza.wallpaper.models.live.GalleryVideosModel;
import com.ralvaza.wallpaper.models.live.ItemVideoDisplayedFor;
import com.ralvaza.wallpaper.models.live.VideosUnlocked;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import statement.SharedStatement;

import storage.AppDatabase;
import storage.InsertionAdapter;
import storage.SqlQuery;

public final class GalleryDao {

    /**
     * These are declared Object so both constructors can fill them, and each method casts them
     * back to the type it needs.
     */
    public final Object imageInsertAdapter;
    public final Object tagInsertAdapter;
    public final Object categoryInsertAdapter;
    public final Object videoInsertAdapter;
    public final Object speedInsertAdapter;
    public final Object displayedInsertAdapter;
    public final Object displayedVideoInsertAdapter;
    public final Object mediaInsertAdapter;
    public final Object extraInsertAdapter;
    public final Object updateImageStatement;
    public final Object deleteSpeedStatement;
    public final Object deleteVideosStatement;
    public final Object deleteTagsStatement;
    public final Object deleteImagesStatement;
    public final Object deleteCategoriesStatement;
    public final Object database;

    // Built this way, the same fields hold the views of a layout
    public GalleryDao(CoordinatorLayout currentGroup, ImageView currentImage, ImageView currentVideo,
                      LinearLayout imageLayout, RecyclerView tagsRecyclerView, ImageView imageTag, CoordinatorLayout videoSeekBar,
                      TextView minSecondsView, TextView maxSecondsView, ProgressBar playPauseProgress, SeekBar tagName,
                      RelativeLayout seekBarLayout, CoordinatorLayout displayContainer, Object startSec, LinearLayout endSec, RelativeLayout safeStartSec) {
        // Each view lands in a field named for a database object, so any query or insert method on
        // such an instance fails at its cast to AppDatabase, InsertionAdapter or SharedStatement.
        this.database = currentGroup;
        this.imageInsertAdapter = currentImage;
        this.tagInsertAdapter = currentVideo;
        this.categoryInsertAdapter = imageLayout;
        this.videoInsertAdapter = tagsRecyclerView;
        this.speedInsertAdapter = imageTag;
        this.displayedInsertAdapter = videoSeekBar;
        this.displayedVideoInsertAdapter = minSecondsView;
        this.mediaInsertAdapter = maxSecondsView;
        this.extraInsertAdapter = playPauseProgress;
        this.updateImageStatement = tagName;
        this.deleteSpeedStatement = seekBarLayout;
        this.deleteVideosStatement = displayContainer;
        this.deleteTagsStatement = startSec;
        this.deleteImagesStatement = endSec;
        this.deleteCategoriesStatement = safeStartSec;
    }

    /**
     * Selector numbers must match the switches inside GalleryInsertAdapter and DeleteStatements;
     * for example, DeleteStatements selector 1 yields the video_speed delete that is kept in
     * deleteSpeedStatement.
     */
    public GalleryDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        // Adapters 0 to 8 are assigned in field order. insertImages uses 0, insertCategories 2,
        // insertVideos 3, insertDisplayed 5, insertDisplayedVideo 6, insertUnlockedImage 7 and
        // insertUnlockedVideo 8.
        this.imageInsertAdapter = new GalleryInsertAdapter(appDatabase, 0);
        this.tagInsertAdapter = new GalleryInsertAdapter(appDatabase, 1);
        this.categoryInsertAdapter = new GalleryInsertAdapter(appDatabase, 2);
        this.videoInsertAdapter = new GalleryInsertAdapter(appDatabase, 3);
        this.speedInsertAdapter = new GalleryInsertAdapter(appDatabase, 4);
        this.displayedInsertAdapter = new GalleryInsertAdapter(appDatabase, 5);
        this.displayedVideoInsertAdapter = new GalleryInsertAdapter(appDatabase, 6);
        this.mediaInsertAdapter = new GalleryInsertAdapter(appDatabase, 7);
        this.extraInsertAdapter = new GalleryInsertAdapter(appDatabase, 8);
        // Selector 0 is the three-parameter UPDATE, which updateImage binds in author, source, id
        // order.
        this.updateImageStatement = new DeleteStatements(appDatabase, 0);
        this.deleteSpeedStatement = new DeleteStatements(appDatabase, 1);
        this.deleteVideosStatement = new DeleteStatements(appDatabase, 2);
        this.deleteTagsStatement = new DeleteStatements(appDatabase, 3);
        this.deleteImagesStatement = new DeleteStatements(appDatabase, 4);
        this.deleteCategoriesStatement = new DeleteStatements(appDatabase, 5);
    }

    /**
     * Builds a GalleryModel from the cursor's current row without moving the cursor, so the caller
     * must already have positioned it on a row.
     */
    public static GalleryModel readGalleryModel(Cursor cursor) {
        // An index of -1 marks a column the cursor lacks, and such a column is treated like SQL
        // NULL; for example, a cursor with only _id and id gives a model with null tags,
        // extra_data, author and source.
        int columnIndex = com.bumptech.glide.c_2.m(cursor, "_id");
        int columnIndex2 = com.bumptech.glide.c_2.m(cursor, "id");
        int columnIndex3 = com.bumptech.glide.c_2.m(cursor, "tags");
        int columnIndex4 = com.bumptech.glide.c_2.m(cursor, "extra_data");
        int columnIndex5 = com.bumptech.glide.c_2.m(cursor, "author");
        int columnIndex6 = com.bumptech.glide.c_2.m(cursor, "source");
        String string = null;
        String string2 = (columnIndex2 == -1 || cursor.isNull(columnIndex2)) ? null : cursor.getString(columnIndex2);
        String string3 = (columnIndex3 == -1 || cursor.isNull(columnIndex3)) ? null : cursor.getString(columnIndex3);
        String string4 = (columnIndex4 == -1 || cursor.isNull(columnIndex4)) ? null : cursor.getString(columnIndex4);
        String string5 = (columnIndex5 == -1 || cursor.isNull(columnIndex5)) ? null : cursor.getString(columnIndex5);
        if (!(columnIndex6 == -1 || cursor.isNull(columnIndex6))) {
            string = cursor.getString(columnIndex6);
        }
        // Values are passed in column order: id, tags, extra_data, author, source.
        GalleryModel galleryModel = new GalleryModel(string2, string3, string4, string5, string);
        // set_id is called only when the _id column is present; otherwise the model keeps the _id
        // it was constructed with.
        if (columnIndex != -1) {
            galleryModel.set_id(cursor.getInt(columnIndex));
        }
        return galleryModel;
    }

    /**
     * Inserts one ItemDisplayedFor row in its own transaction. If the insert throws,
     * setTransactionSuccessful is skipped and endTransaction in finally rolls the row back.
     */
    public final void insertDisplayed(ItemDisplayedFor itemDisplayedFor) {
        final AppDatabase db = (AppDatabase) this.database;
        db.assertCanAccess();
        db.beginTransaction();
        try {
            ((InsertionAdapter) this.displayedInsertAdapter).insert(itemDisplayedFor);
            ((AppDatabase) this.database).setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same transaction pattern as insertDisplayed, using adapter 6 for one ItemVideoDisplayedFor
     * row.
     */
    public final void insertDisplayedVideo(ItemVideoDisplayedFor item) {
        final AppDatabase db = (AppDatabase) this.database;
        db.assertCanAccess();
        db.beginTransaction();
        try {
            ((InsertionAdapter) this.displayedVideoInsertAdapter).insert(item);
            ((AppDatabase) this.database).setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the single Count(*) value read from column 0.
     */
    public final int countTaggedImages() {
        SqlQuery query = SqlQuery.obtain(0, "SELECT Count(*) FROM gallery_images where tags IS NOT NULL OR tags <> ''");
        final AppDatabase appDatabase = (AppDatabase) this.database;
        appDatabase.assertCanAccess();
        Cursor cursor = com.bumptech.glide.d_2.K(appDatabase, query);
        try {
            // Count(*) yields exactly one row, so the 0 fallback applies only when the cursor
            // cannot reach a first row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // The cursor is closed before the query is released, on normal return and on exception
            // alike; the same cleanup order is repeated in every read below.
            cursor.close();
            query.release();
        }
    }

    /**
     * Counts every categories row, with no filter.
     */
    public final int countCategories() {
        SqlQuery query = SqlQuery.obtain(0, "SELECT Count(*) FROM categories");
        final AppDatabase appDatabase = (AppDatabase) this.database;
        appDatabase.assertCanAccess();
        Cursor cursor = com.bumptech.glide.d_2.K(appDatabase, query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final int countFlaggedImages() {
        // LIKE '1%' matches extra_data that begins with the character 1; for example, '10' and
        // '1x' are counted, while '01' and NULL are not.
        SqlQuery query = SqlQuery.obtain(0, "SELECT Count(*) FROM gallery_images where extra_data like '1%'");
        final AppDatabase appDatabase = (AppDatabase) this.database;
        appDatabase.assertCanAccess();
        Cursor cursor = com.bumptech.glide.d_2.K(appDatabase, query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * The argument is a GLOB pattern, not a plain id: '*' and '?' are wildcards and matching is
     * case-sensitive. A null argument binds NULL, which matches no row, so the result is 0.
     */
    public final int countImagesById(String str) {
        SqlQuery query = SqlQuery.obtain(1, "SELECT Count(*) FROM gallery_images where id GLOB ?");
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        final AppDatabase appDatabase = (AppDatabase) this.database;
        appDatabase.assertCanAccess();
        Cursor cursor = com.bumptech.glide.d_2.K(appDatabase, query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final int countAllImages() {
        SqlQuery query = SqlQuery.obtain(0, "SELECT Count(*) FROM gallery_images");
        final AppDatabase appDatabase = (AppDatabase) this.database;
        appDatabase.assertCanAccess();
        Cursor cursor = com.bumptech.glide.d_2.K(appDatabase, query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final int countTags() {
        SqlQuery query = SqlQuery.obtain(0, "SELECT Count(*) FROM tags where tagName IS NOT NULL OR tagName <> ''");
        final AppDatabase appDatabase = (AppDatabase) this.database;
        appDatabase.assertCanAccess();
        Cursor cursor = com.bumptech.glide.d_2.K(appDatabase, query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Shuffles the matching ids with random() and takes one; returns null when nothing matches or
     * the chosen id is NULL. Calls are independent, so repeated calls may return the same id.
     */
    public final String randomImageIdMatching(String str) {
        SqlQuery query = SqlQuery.obtain(1, "SELECT id FROM gallery_images where id GLOB ? ORDER BY random() LIMIT 1");
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        final AppDatabase appDatabase = (AppDatabase) this.database;
        appDatabase.assertCanAccess();
        Cursor cursor = com.bumptech.glide.d_2.K(appDatabase, query);
        try {
            String string = null;
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                string = cursor.getString(0);
            }
            return string;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Like randomImageIdMatching but leaves out one id. A null str2 binds NULL, and id != NULL is
     * never true, so that call returns null.
     */
    public final String randomImageIdExcluding(String str, String str2) {
        SqlQuery query = SqlQuery.obtain(2, "SELECT id FROM gallery_images where id GLOB ? AND id != ? ORDER BY random() LIMIT 1");
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        if (str2 == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, str2);
        }
        final AppDatabase appDatabase = (AppDatabase) this.database;
        appDatabase.assertCanAccess();
        Cursor cursor = com.bumptech.glide.d_2.K(appDatabase, query);
        try {
            String string = null;
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                string = cursor.getString(0);
            }
            return string;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Picks a random id among images whose extra_data begins with 1, or returns null when there is
     * none.
     */
    public final String randomFlaggedImageId() {
        SqlQuery query = SqlQuery.obtain(0, "SELECT id FROM gallery_images where extra_data like '1%' ORDER BY random() LIMIT 1");
        final AppDatabase appDatabase = (AppDatabase) this.database;
        appDatabase.assertCanAccess();
        Cursor cursor = com.bumptech.glide.d_2.K(appDatabase, query);
        try {
            String string = null;
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                string = cursor.getString(0);
            }
            return string;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * With a single flagged row whose id equals str the result is null; a null str also gives
     * null, because id != NULL filters out every row.
     */
    public final String randomFlaggedImageIdExcluding(String str) {
        SqlQuery query = SqlQuery.obtain(1, "SELECT id FROM gallery_images where extra_data like '1%' AND id != ? ORDER BY random() LIMIT 1");
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        final AppDatabase appDatabase = (AppDatabase) this.database;
        appDatabase.assertCanAccess();
        Cursor cursor = com.bumptech.glide.d_2.K(appDatabase, query);
        try {
            String string = null;
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                string = cursor.getString(0);
            }
            return string;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns 0.0f when no row has this id, so a missing row and a stored speed of 0 look the same
     * to the caller; if several rows share the id, only the first returned is read.
     */
    public final float getVideoSpeed(String str) {
        SqlQuery query = SqlQuery.obtain(1, "SELECT videoSpeed FROM video_speed where id = ?");
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        final AppDatabase appDatabase = (AppDatabase) this.database;
        appDatabase.assertCanAccess();
        Cursor cursor = com.bumptech.glide.d_2.K(appDatabase, query);
        try {
            return cursor.moveToFirst() ? cursor.getFloat(0) : 0.0f;
        } finally {
            cursor.close();
            query.release();
        }
    }

    // Names other files use for the members above.

    public Object getDb() {
        return database;
    }

    public int count() {
        // count and countAll both return the gallery_images total, not the videos count that
        // getItemCount gives.
        return countAllImages();
    }

    public int countAll() {
        return countAllImages();
    }

    public int countByPrefix(String pattern) {
        // The pattern goes to GLOB, so a prefix needs a trailing '*'; for example, 'abc*' counts
        // ids starting with abc, while 'abc' alone counts only that exact id.
        return countImagesById(pattern);
    }

    public String getFirst() {
        // Returns a random flagged id, with no ordering by position involved.
        return randomFlaggedImageId();
    }

    public String getFirstInCategory(String pattern) {
        // Returns a random id matching the GLOB pattern, or null.
        return randomImageIdMatching(pattern);
    }

    public String getNextAfter(String id) {
        // Picks at random among flagged ids other than id, so it does not step to the row that
        // follows id.
        return randomFlaggedImageIdExcluding(id);
    }

    public String getNextInCategoryAfter(String pattern, String id) {
        // The pattern is a GLOB as in countImagesById, and the result is random among matching ids
        // other than id.
        return randomImageIdExcluding(pattern, id);
    }

    /** Number of stored videos. */
    public int getItemCount() {
        SqlQuery query = SqlQuery.obtain(0, "SELECT Count(*) FROM gallery_videos");
        final AppDatabase appDatabase = (AppDatabase) this.database;
        appDatabase.assertCanAccess();
        Cursor cursor = com.bumptech.glide.d_2.K(appDatabase, query);
        try {
            // Same read pattern as countAllImages, applied to gallery_videos, and 0 when no first
            // row is read.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The name itself when item_displayed_for holds it, else null. */
    public final String displayedForName(String name) {
        SqlQuery query = SqlQuery.obtain(1, "SELECT name FROM item_displayed_for where name = ? LIMIT 1");
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        final AppDatabase appDatabase = (AppDatabase) this.database;
        appDatabase.assertCanAccess();
        Cursor cursor = com.bumptech.glide.d_2.K(appDatabase, query);
        try {
            // LIMIT 1 stops at the first match. A null name binds NULL, and name = NULL never
            // matches, so the result is null.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final List<CategoriesModel> topLevelCategories() {
        // Only rows whose pid is the empty string count as top level; a NULL pid does not equal ''
        // and is left out. Rows come back in ascending _id order.
        SqlQuery query = SqlQuery.obtain(0, "SELECT * FROM categories where pid = '' ORDER BY _id ASC");
        final AppDatabase appDatabase = (AppDatabase) this.database;
        appDatabase.assertCanAccess();
        Cursor cursor = com.bumptech.glide.d_2.K(appDatabase, query);
        try {
            // Column indexes are looked up once, before the loop, and reused for every row.
            int localIdIndex = com.bumptech.glide.c_2.n(cursor, "_id");
            int idIndex = com.bumptech.glide.c_2.n(cursor, "id");
            int displayNameIndex = com.bumptech.glide.c_2.n(cursor, "displayname");
            int pidIndex = com.bumptech.glide.c_2.n(cursor, "pid");
            // The list is sized from getCount so it does not grow while being filled.
            List<CategoriesModel> list = new ArrayList<>(cursor.getCount());
            // A fresh cursor starts before the first row, so moveToNext visits every row once; an
            // empty result gives an empty list, never null.
            while (cursor.moveToNext()) {
                // The id column is read with getInt and passed first, followed by displayname and
                // pid, each of which is null when its column is NULL; _id is then set on the
                // public field.
                CategoriesModel model = new CategoriesModel(cursor.getInt(idIndex),
                        cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex),
                        cursor.isNull(pidIndex) ? null : cursor.getString(pidIndex));
                model._id = cursor.getInt(localIdIndex);
                list.add(model);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final void insertImages(List<GalleryModel> images) {
        // The whole list goes through adapter 0 in one transaction, so if the insert throws, none
        // of the call's rows are kept.
        insertAll(this.imageInsertAdapter, images);
    }

    public final void insertCategories(List<CategoriesModel> categories) {
        // The categories list goes through adapter 2 in one transaction.
        insertAll(this.categoryInsertAdapter, categories);
    }

    public final void insertVideos(List<GalleryVideosModel> videos) {
        // The videos list goes through adapter 3 in one transaction.
        insertAll(this.videoInsertAdapter, videos);
    }

    public final void insertUnlockedImage(ImagesUnlocked item) {
        // The single row is wrapped in a one-element list so the list path of insertAll can be
        // reused.
        insertAll(this.mediaInsertAdapter, Collections.singletonList(item));
    }

    public final void insertUnlockedVideo(VideosUnlocked item) {
        insertAll(this.extraInsertAdapter, Collections.singletonList(item));
    }

    /** Same transaction pattern as insertDisplayed, for a list of rows. */
    private void insertAll(Object adapter, List<?> items) {
        final AppDatabase db = (AppDatabase) this.database;
        db.assertCanAccess();
        db.beginTransaction();
        try {
            ((InsertionAdapter) adapter).insert(items);
            // Marked successful only after insert returns; an exception skips this line, and
            // endTransaction then discards the rows.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Runs updateImageStatement: binds author, source, then id. */
    public final void updateImage(String id, String author, String source) {
        final AppDatabase db = (AppDatabase) this.database;
        db.assertCanAccess();
        SharedStatement statement = (SharedStatement) this.updateImageStatement;
        // The statement obtained here must be handed back through release, which the outer finally
        // does after the transaction has ended.
        SupportSQLiteStatement stmt = statement.acquire();
        // The order matches the SQL placeholders (author ?1, source ?2, id ?3); for example,
        // updateImage("img1", null, "web") binds NULL to author, 'web' to source and 'img1' to id.
        Object[] values = {author, source, id};
        // SQLite parameter indexes start at 1, hence i + 1.
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                stmt.bindNull(i + 1);
            } else {
                stmt.bindString(i + 1, (String) values[i]);
            }
        }
        try {
            db.beginTransaction();
            try {
                // Updates every row with this id; when none matches, nothing changes, no error is
                // raised and the returned row count is ignored.
                stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            statement.release(stmt);
        }
    }
}
