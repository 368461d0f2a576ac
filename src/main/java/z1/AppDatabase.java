package z1;

/** Another name of storage.AppDatabase (the app's Room database type). */
public abstract class AppDatabase extends roomdb.AppDatabase {
}
