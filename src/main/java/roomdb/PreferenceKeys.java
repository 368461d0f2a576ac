package roomdb;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

import sqlite.SqliteOpenHelper;

/**
 * Room's DatabaseConfiguration as the generated implementation reads it: context, file name and
 * the open helper factory. (ui.listeners.PreferenceKeys and app.runnables.PreferenceKeys are
 * other classes.)
 */
public final class PreferenceKeys {
    public final DatabaseConfiguration configuration;
    public final Context context;
    public final String name;
    public final SqliteOpenHelper.Factory openHelperFactory;

    public PreferenceKeys(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.context = configuration.context;
        this.name = configuration.name;
        this.openHelperFactory = new SqliteOpenHelper.Factory(configuration.sqliteOpenHelperFactory);
    }
}
