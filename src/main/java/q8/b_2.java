package q8;

import android.content.Context;

import androidx.room.RoomDatabase;

import z1.s_2;

/** Shrunk static helpers: u = Room.databaseBuilder. */
public final class b_2 {

    private b_2() {
    }

    public static <T extends RoomDatabase> s_2<T> u(Context context, Class<T> klass, String name) {
        return new s_2<>(context, klass, name);
    }

    /** o = Preconditions.checkNotNull: the value, or NullPointerException when it is null. */
    public static <T> T o(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
