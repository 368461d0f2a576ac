/*
 * Runs one of several small jobs chosen by kind, and target must be the type that kind casts to,
 * otherwise a ClassCastException is thrown. Kinds 0 and 1 query the gallery_images table, map each
 * row to a GalleryModel, and pass the list to a view model's live data. Kind 4 deletes an OpenGL
 * texture and kind 2 sets a flag; every other kind calls refresh on a RenderTarget. Kinds 0 and 1
 * block on the database, so they belong off the main thread.
 */
package com.ralvaza.wallpaper.viewmodels.gridscreens;

import android.database.Cursor;
import android.opengl.GLES20;

import androidx.lifecycle.f0_2;

import com.ralvaza.wallpaper.models.GalleryModel;

import java.util.ArrayList;

import database.AppDatabase;
import database.SqlQuery;
import flags.FlagHolder;
import cydenia.GalleryDao;
import gl.TextureHolder;
import render.RenderTarget;

public final class GalleryDbTask implements Runnable {
    public final int kind;
    public final Object target;

    public GalleryDbTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {

            case 0: {
                LiveGridViewModel viewModel = (LiveGridViewModel) target;
                f0_2 resultLiveData = viewModel.resultLiveData;
                GalleryDao dao = (GalleryDao) viewModel.repository.dao;
                // The query takes zero bound arguments. Its like pattern keeps only rows whose
                // extra_data starts with the character 1, in random order.
                SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM gallery_images where extra_data like '1%' ORDER BY random()");
                AppDatabase db = (AppDatabase) dao.database;
                // Checked before the cursor is opened, so the read does not run inside a
                // suspending transaction.
                db.assertNotSuspendingTransaction();
                Cursor cursor = com.bumptech.glide.d_2.K(db, query);
                ArrayList<GalleryModel> list;
                try {
                    // Column positions are looked up once before the loop instead of once per row.
                    int rowIdIndex = com.bumptech.glide.c_2.n(cursor, "_id");
                    int idIndex = com.bumptech.glide.c_2.n(cursor, "id");
                    int tagsIndex = com.bumptech.glide.c_2.n(cursor, "tags");
                    int extraDataIndex = com.bumptech.glide.c_2.n(cursor, "extra_data");
                    int authorIndex = com.bumptech.glide.c_2.n(cursor, "author");
                    int sourceIndex = com.bumptech.glide.c_2.n(cursor, "source");
                    // The list is presized to the row count. With no matching rows it stays empty
                    // and is still delivered.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Null columns become null fields instead of strings read from a null
                        // column.
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                        String extraData = cursor.isNull(extraDataIndex) ? null : cursor.getString(extraDataIndex);
                        String author = cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex);
                        String source = cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex);
                        GalleryModel model = new GalleryModel(id, tags, extraData, author, source);
                        model.set_id(cursor.getInt(rowIdIndex));
                        list.add(model);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                // The list is handed over only after the cursor is closed.
                resultLiveData.f(list);
                break;
            }

            case 1: {
                TagGridViewModel tagViewModel = (TagGridViewModel) target;
                f0_2 imagesLiveData = tagViewModel.imagesLiveData;
                GalleryDao dao = (GalleryDao) tagViewModel.repository.dao;
                // Unlike kind 0 there is no extra_data filter, and at most 1000 random rows are
                // returned.
                SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM gallery_images ORDER BY random() LIMIT 1000");
                AppDatabase db = (AppDatabase) dao.database;
                db.assertNotSuspendingTransaction();
                Cursor cursor = com.bumptech.glide.d_2.K(db, query);
                ArrayList<GalleryModel> list;
                try {
                    int rowIdIndex = com.bumptech.glide.c_2.n(cursor, "_id");
                    int idIndex = com.bumptech.glide.c_2.n(cursor, "id");
                    int tagsIndex = com.bumptech.glide.c_2.n(cursor, "tags");
                    int extraDataIndex = com.bumptech.glide.c_2.n(cursor, "extra_data");
                    int authorIndex = com.bumptech.glide.c_2.n(cursor, "author");
                    int sourceIndex = com.bumptech.glide.c_2.n(cursor, "source");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                        String extraData = cursor.isNull(extraDataIndex) ? null : cursor.getString(extraDataIndex);
                        String author = cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex);
                        String source = cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex);
                        GalleryModel model = new GalleryModel(id, tags, extraData, author, source);
                        model.set_id(cursor.getInt(rowIdIndex));
                        list.add(model);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                imagesLiveData.f(list);
                break;
            }

            case 4:
                TextureHolder textureHolder = (TextureHolder) target;
                // GLES20 calls act on the context current on the calling thread, so this kind must
                // run on the GL thread that owns the texture.
                GLES20.glDeleteTextures(1, new int[] { textureHolder.textureId }, 0);
                // Setting -1 records that the texture handle no longer refers to a live texture.
                textureHolder.textureId = -1;
                break;

            case 2:
                ((FlagHolder) target).flagged = true;
                break;

            // The default branch also takes kind 3 and any unlisted value.
            default:
                ((RenderTarget) target).refresh();
        }
    }
}
