/*
 * Writes rows into one of nine tables: createQuery picks the SQL text by kind, and bind casts the
 * entity to that kind's model and fills the placeholders in the column order of that SQL. The two
 * switches must stay in step, because a kind whose SQL and binding disagree would put values in
 * the wrong columns or throw ClassCastException on the cast. Every statement is INSERT OR REPLACE,
 * so a row that clashes with an existing key replaces the old row instead of failing the insert.
 */
package cydenia;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvaza.wallpaper.models.CategoriesModel;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.models.ImagesUnlocked;
import com.ralvaza.wallpaper.models.ItemDisplayedFor;
import com.ralvaza.wallpaper.models.TagsModel;
import com.ralvaza.wallpaper.models.live.GalleryVideosModel;
import com.ralvaza.wallpaper.models.live.ItemVideoDisplayedFor;
import com.ralvaza.wallpaper.models.live.LiveWallpaperSpeed;
import com.ralvaza.wallpaper.models.live.VideosUnlocked;

import database.InsertionAdapter;
import storage.AppDatabase;

/**
 * Inserts one kind of row per table: 0 gallery_images, 1 tags, 2 categories, 3 gallery_videos,
 * 4 video_speed, 5 item_displayed_for, 6 item_videos_displayed_for, 7 images_unlocked,
 * 8 videos_unlocked. An _id of 0 lets the table number the row.
 */
public final class GalleryInsertAdapter extends InsertionAdapter<Object> {
    /**
     * Set once in the constructor. Any value other than 0 to 7, negative ones included, falls into
     * both default branches and writes to videos_unlocked.
     */
    public final int kind;

    public GalleryInsertAdapter(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Kinds 5 to 8 list only the name column, so their rows carry no _id and are keyed by name
        // alone.
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `gallery_images` (`_id`,`id`,`tags`,`extra_data`,`author`,`source`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `tags` (`_id`,`id`,`tagName`) VALUES (nullif(?, 0),?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `categories` (`_id`,`id`,`displayname`,`pid`) VALUES (nullif(?, 0),?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `gallery_videos` (`_id`,`id`,`toppick`) VALUES (nullif(?, 0),?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `video_speed` (`_id`,`id`,`videoSpeed`) VALUES (nullif(?, 0),?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `item_displayed_for` (`name`) VALUES (?)";
            case 6:
                return "INSERT OR REPLACE INTO `item_videos_displayed_for` (`name`) VALUES (?)";
            case 7:
                return "INSERT OR REPLACE INTO `images_unlocked` (`name`) VALUES (?)";
            default:
                return "INSERT OR REPLACE INTO `videos_unlocked` (`name`) VALUES (?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        // Placeholder indexes start at 1, and each case binds exactly as many values as its SQL
        // lists; for example, case 2 binds four (_id, id, displayname, pid) into the four columns
        // of categories.
        switch (kind) {
            case 0: {
                GalleryModel image = (GalleryModel) entity;
                // _id is bound as a plain long, and the nullif in the SQL then turns 0 into NULL.
                statement.bindLong(1, image.get_id());
                bindText(statement, 2, image.getId());
                bindText(statement, 3, image.getTg());
                bindText(statement, 4, image.getEd());
                bindText(statement, 5, image.getAuthor());
                bindText(statement, 6, image.getSrc());
                return;
            }
            case 1: {
                TagsModel tag = (TagsModel) entity;
                // Tags and categories bind id as a long, while images, videos and speeds bind it
                // as text, matching each model's getter type.
                statement.bindLong(1, tag.get_id());
                statement.bindLong(2, tag.getId());
                bindText(statement, 3, tag.getTg());
                return;
            }
            case 2: {
                CategoriesModel category = (CategoriesModel) entity;
                statement.bindLong(1, category.get_id());
                statement.bindLong(2, category.getId());
                bindText(statement, 3, category.getDisplayname());
                bindText(statement, 4, category.getPid());
                return;
            }
            case 3: {
                GalleryVideosModel video = (GalleryVideosModel) entity;
                statement.bindLong(1, video.get_id());
                bindText(statement, 2, video.getId());
                bindText(statement, 3, video.getEd());
                return;
            }
            case 4: {
                LiveWallpaperSpeed speed = (LiveWallpaperSpeed) entity;
                statement.bindLong(1, speed.get_id());
                bindText(statement, 2, speed.getVideoName());
                // The speed is bound as a double, so fractional values such as 1.5 are kept as
                // they are.
                statement.bindDouble(3, speed.getVideoSpeed());
                return;
            }
            case 5:
                bindText(statement, 1, ((ItemDisplayedFor) entity).getName());
                return;
            case 6:
                bindText(statement, 1, ((ItemVideoDisplayedFor) entity).getName());
                return;
            case 7:
                bindText(statement, 1, ((ImagesUnlocked) entity).getName());
                return;
            default:
                bindText(statement, 1, ((VideosUnlocked) entity).getName());
        }
    }

    /**
     * A null field is stored as SQL NULL instead of being passed to bindString, which takes only
     * non-null strings.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
