/*
 * Builds one shared database instance on first request and returns that instance on every later
 * call. The builder gets a name decoded by WallpaperUtils.decodeCodes, the three version steps
 * chained 1→2, 2→3 and 3→4, and an f_2 entry before b() produces the instance. p, o and galleryDao
 * only forward to getInstance and getDao.
 */
package com.ralvaza.wallpaper.persistence.room;

import android.content.Context;

import com.ralvaza.wallpaper.utils.WallpaperUtils;

import cydenia.GalleryDao;

import q8.b_2;

import u2.f_2;
import u2.g_2;

import z1.s_2;
import z1.v_2;

public abstract class RoomDatabase extends v_2 {
    public static RoomDatabase INSTANCE;

    public abstract GalleryDao getDao();

    public static final g_2 MIGRATION_1_2 = new g_2(1, 2, 7);

    public static final g_2 MIGRATION_2_3 = new g_2(2, 3, 8);

    public static final g_2 MIGRATION_3_4 = new g_2(3, 4, 9);

    /**
     * Synchronized, so two threads making the first call together still create only one instance.
     * Later calls return the cached INSTANCE.
     */
    public static synchronized RoomDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            s_2 builder = b_2.u(context, RoomDatabase.class,
                    WallpaperUtils.decodeCodes(new int[]{824, 776, 864, 864, 808, 912, 968, 760, 800, 776, 928, 776, 784, 776, 920, 808}));
            builder.j = true;
            // Registers the steps as a chain. A stored database at version 1 passes through all
            // three steps in order to reach version 4.
            builder.a(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4);
            builder.d.add(new f_2(1));
            INSTANCE = (RoomDatabase) builder.b();
        }
        return INSTANCE;
    }

    // Names other files use for getInstance and getDao.

    public static RoomDatabase p(Context context) {
        return getInstance(context);
    }

    public GalleryDao o() {
        return getDao();
    }

    public GalleryDao galleryDao() {
        return getDao();
    }
}
