package u2;

import androidx.room.RoomDatabase;

/** RoomDatabase.Callback added by the app's database builder. Kind 1 adds no steps of its own. */
public final class f_2 extends RoomDatabase.Callback {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }
}
