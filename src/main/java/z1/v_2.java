package z1;

/**
 * RoomDatabase under its shrunk name: the app's RoomDatabase extends it. It is storage.AppDatabase
 * through z1.AppDatabase, so the database is one type under every name the code uses.
 */
public abstract class v_2 extends AppDatabase {
}
