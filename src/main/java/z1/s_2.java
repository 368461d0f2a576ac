/*
 * Extends Room's database builder and keeps some settings in fields until b() builds. a adds
 * migrations at once. The j flag and the callbacks in d take effect only inside b().
 */
package z1;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.List;

/**
 * RoomDatabase.Builder: j = allow main-thread queries, d = callbacks, a = addMigrations,
 * b = build.
 */
public final class s_2<T extends RoomDatabase> extends RoomDatabase.Builder<T> {
    public boolean j;
    public final List<RoomDatabase.Callback> d = new ArrayList<>();

    public s_2(Context context, Class<T> klass, String name) {
        super(context, klass, name);
    }

    public s_2<T> a(Migration... migrations) {
        addMigrations(migrations);
        return this;
    }

    public T b() {
        // When j is false, Room keeps its default of rejecting queries on the main thread.
        if (j) {
            allowMainThreadQueries();
        }
        // Callbacks added to d after b() has run never reach the built database.
        for (RoomDatabase.Callback callback : d) {
            addCallback(callback);
        }
        return build();
    }
}
