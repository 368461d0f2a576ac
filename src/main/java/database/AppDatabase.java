package database;

/** Another name of storage.AppDatabase (the app's Room database type). */
public abstract class AppDatabase extends storage.AppDatabase {
}
