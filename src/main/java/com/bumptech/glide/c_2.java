/*
 * Looks up Cursor column indices by name through Room's CursorUtil.
 */
package com.bumptech.glide;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Shrunk merged class. n / m = Room's CursorUtil.getColumnIndexOrThrow / getColumnIndex. */
public class c_2 {

    /**
     * Throws when the column is absent.
     */
    public static int n(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /**
     * Returns -1 when the column is absent.
     */
    public static int m(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
