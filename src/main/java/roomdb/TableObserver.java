/*
 * Passes the database, the shadow-table map, the view-to-table map and the table names unchanged
 * to Room's InvalidationTracker, and adds no behaviour of its own.
 */
package roomdb;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

/** Room's InvalidationTracker. */
public class TableObserver extends InvalidationTracker {
    public TableObserver(RoomDatabase database, Map<String, String> shadowTablesMap,
                         Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
