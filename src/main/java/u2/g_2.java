package u2;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import openhelper.DatabaseDelegate;

/**
 * Migration of the app's database. Each kind adds the tables its version brought: 7 (1 to 2) the
 * displayed-for and unlocked tables of images, 8 (2 to 3) the video tables, 9 (3 to 4) the
 * displayed-for and unlocked tables of videos.
 */
public final class g_2 extends Migration {
    public final int kind;

    public g_2(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // indexes into DatabaseDelegate.CREATE_TABLES
        int first = kind == 7 ? 3 : kind == 8 ? 5 : 7;
        db.execSQL(DatabaseDelegate.CREATE_TABLES[first]);
        db.execSQL(DatabaseDelegate.CREATE_TABLES[first + 1]);
        if (kind == 8) {
            db.execSQL(DatabaseDelegate.CREATE_ID_INDEXES[1]);
        }
    }
}
