/*
 * Exercises the app's Room database under Robolectric, with each test starting from a fresh
 * singleton that the @Before method builds and the @After method closes. Rows are stored through
 * the DAO's insert methods or its insertion adapters and read back through its queries, counts, or
 * a raw cursor. A background write is checked only after the background scheduler has been
 * drained. One test writes a version-1 file by hand to check that reopening it upgrades the
 * schema.
 */
package cydenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvaza.wallpaper.models.CategoriesModel;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.models.ImagesUnlocked;
import com.ralvaza.wallpaper.models.ItemDisplayedFor;
import com.ralvaza.wallpaper.models.TagsModel;
import com.ralvaza.wallpaper.models.live.GalleryVideosModel;
import com.ralvaza.wallpaper.models.live.LiveWallpaperSpeed;
import com.ralvaza.wallpaper.persistence.room.RoomDatabase;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import openhelper.DatabaseDelegate;
import reactive.ObservableTask;
import requests.QueryBody;
import scheduler.Schedulers;
import storage.AppDatabase;
import storage.InsertionAdapter;
import subscribers.ErrorConsumer;

/** The app's database, opened through RoomDatabase.getInstance, and the DAO queries the jobs read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GalleryDaoTest {

    private Application app;
    private GalleryDao dao;

    @Before
    public void openDatabase() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the singleton keeps getInstance from handing back the database an earlier test
        // left open.
        RoomDatabase.INSTANCE = null;
        dao = RoomDatabase.getInstance(app).getDao();
    }

    @After
    public void closeDatabase() {
        // Closing before nulling releases the database file, so the next test, or the migration
        // test's deleteDatabase, starts from nothing.
        RoomDatabase.INSTANCE.close();
        RoomDatabase.INSTANCE = null;
    }

    /**
     * Three images under two id prefixes: 12_a and 12_b start with 12_, and 7_c with 7_; the
     * counts and picks below depend on the differing third field.
     */
    private void storeImages() {
        dao.insertImages(Arrays.asList(
                new GalleryModel("12_a", "sky,cloud", "10", null, null),
                new GalleryModel("12_b", "", "00", null, null),
                new GalleryModel("7_c", "cat", "11", null, null)));
    }

    private int rows(String sql) {
        // Passes the SQL, wrapped in a QueryBody, together with the DAO's database to a helper,
        // and returns only how many rows match; the cursor is closed even if counting throws.
        Cursor cursor = com.bumptech.glide.d_2.K((AppDatabase) dao.database, new QueryBody(sql));
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    @Test
    public void imagesAndVideosAreCounted() {
        storeImages();
        dao.insertVideos(Arrays.asList(new GalleryVideosModel("v1", "02"), new GalleryVideosModel("v2", "00")));
        // countAll is 3 with three images and two videos stored, so the videos are not counted in
        // it.
        assertEquals(3, dao.countAll());
        // The pattern 12_* matches 12_a and 12_b but not 7_c, giving 2.
        assertEquals(2, dao.countByPrefix("12_*"));
        assertEquals(2, dao.countFlaggedImages());
        assertEquals(2, dao.getItemCount());
    }

    @Test
    public void wallpaperPicksFollowCategoryAndTopPickFlag() {
        storeImages();
        assertEquals("7_c", dao.getFirstInCategory("7_*"));
        // Within 12_* the row after 12_a is 12_b, while across all images the next after 12_a is
        // 7_c, so 12_b is skipped there.
        assertEquals("12_b", dao.getNextInCategoryAfter("12_*", "12_a"));
        assertEquals("7_c", dao.getNextAfter("12_a"));
        assertTrue(Arrays.asList("12_a", "7_c").contains(dao.getFirst()));
        // A pattern that matches no rows gives null rather than throwing.
        assertNull(dao.getFirstInCategory("9_*"));
    }

    @Test
    public void categoriesAndTagsAreStored() {
        dao.insertCategories(Arrays.asList(new CategoriesModel(1, "abstract", ""),
                new CategoriesModel(2, "aircraft", ""), new CategoriesModel(3, "plane", "2")));
        assertEquals(3, dao.countCategories());
        // Only abstract and aircraft count as top level, since their last field is empty; plane
        // has 2 there.
        assertEquals(2, dao.topLevelCategories().size());
        assertEquals("abstract", dao.topLevelCategories().get(0).getDisplayname());

        ((InsertionAdapter) dao.tagInsertAdapter).insert(Arrays.asList(new TagsModel(4, "cat"), new TagsModel(5, "dog")));
        assertEquals(2, dao.countTags());
    }

    @Test
    public void displayedAndUnlockedItemsAreLookedUp() {
        dao.insertDisplayed(new ItemDisplayedFor("12_a"));
        assertEquals("12_a", dao.displayedForName("12_a"));
        assertNull(dao.displayedForName("12_b"));

        dao.insertUnlockedImage(new ImagesUnlocked("12_a"));
        // Inserting the same name a second time must not add a row, so the raw count for 12_a
        // stays 1.
        dao.insertUnlockedImage(new ImagesUnlocked("12_a"));
        assertEquals(1, rows("SELECT name FROM images_unlocked WHERE name = '12_a'"));
    }

    @Test
    public void videoSpeedRowsAreWrittenReadAndDeleted() {
        ((InsertionAdapter) dao.speedInsertAdapter).insert(new LiveWallpaperSpeed("v1", 1.25f));
        assertEquals(1.25f, dao.getVideoSpeed("v1"), 0f);
        // An id with no stored speed reads as 0 rather than null.
        assertEquals(0f, dao.getVideoSpeed("v2"), 0f);

        DeleteStatements delete = (DeleteStatements) dao.deleteSpeedStatement;
        // The shared delete statement is acquired, bound at parameter 1 to v1, executed, then
        // released.
        SupportSQLiteStatement statement = delete.acquire();
        statement.bindString(1, "v1");
        statement.executeUpdateDelete();
        delete.release(statement);
        assertEquals(0f, dao.getVideoSpeed("v1"), 0f);
    }

    @Test
    public void authorAndSourceAreSetInTheBackground() throws Exception {
        storeImages();
        new ObservableTask(() -> dao.updateImage("12_b", "Ann", "site"))
                .subscribeOn(Schedulers.background).subscribe(new ErrorConsumer());
        // Waiting on an empty task submitted after the update relies on the background scheduler
        // running its tasks in submission order, so the row is checked only after the update has
        // run.
        Schedulers.background.submit(() -> { }).get();
        assertEquals(1, rows("SELECT * FROM gallery_images WHERE id = '12_b' AND author = 'Ann' AND source = 'site'"));
    }

    @Test
    public void aVersionOneDatabaseIsMigratedToFour() {
        String name = RoomDatabase.INSTANCE.getOpenHelper().getDatabaseName();
        // The open database is closed and its file deleted so that a version-1 file can be written
        // under the same name.
        closeDatabase();
        app.deleteDatabase(name);
        File file = app.getDatabasePath(name);
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Only the first three CREATE_TABLES statements are run, building the old schema the
        // upgrade starts from.
        for (int i = 0; i < 3; i++) {
            old.execSQL(DatabaseDelegate.CREATE_TABLES[i]);
        }
        old.execSQL("INSERT INTO gallery_images (id) VALUES ('1_x')");
        // Stamping version 1 is what makes the next open go through the upgrade path.
        old.setVersion(1);
        old.close();

        dao = RoomDatabase.getInstance(app).getDao();
        assertEquals(1, dao.countAllImages());
        // After the upgrade the one hand-inserted image is still there, and getItemCount finds
        // nothing.
        assertEquals(0, dao.getItemCount());
        // Writing and then reading a displayed item shows that its table exists after the upgrade.
        dao.insertDisplayed(new ItemDisplayedFor("1_x"));
        assertEquals("1_x", dao.displayedForName("1_x"));
    }
}
