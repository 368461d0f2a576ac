/*
 * A mutable holder for the open-helper settings. The caller sets name and callback, then calls
 * build, which passes them to SupportSQLiteOpenHelper.Configuration's builder. The callback must
 * be set first, and a null name gives an in-memory database.
 */
package sqlite;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** SupportSQLiteOpenHelper.Configuration's builder, with its settings as fields. */
public final class OpenHelperConfig {
    private final Context context;
    public String name;
    public SupportSQLiteOpenHelper.Callback callback;

    public OpenHelperConfig(Context context) {
        this.context = context;
    }

    public SupportSQLiteOpenHelper.Configuration build() {
        return SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).build();
    }
}
