package com.bumptech.glide;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Shrunk merged class. K = Room's DBUtil.query(db, query, false, null). */
public class d_2 {

    public static Cursor K(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }

    /**
     * LevelPlay settings by slot: 0 the app key, 2 the interstitial ad unit. The LevelPlay stand-in
     * ignores them, so each slot has a plain label.
     */
    public static String s(int slot) {
        return "levelplay-" + slot;
    }
}
