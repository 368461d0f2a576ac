/*
 * Adds nothing of its own; both constructors pass straight through to CategoryAdapter, which
 * passes them to app.browse.CategoriesAdapter.
 */
package adapters;

import android.content.Context;

import com.ralvaza.wallpaper.models.CategoriesModel;

import java.util.List;

import app.callback.ActionCallback;

/** app.browse.CategoriesAdapter under the name the screens import (through CategoryAdapter). */
public class CategoriesAdapter extends CategoryAdapter {

    /**
     * Built from a ready category list; the other constructor takes a click callback instead.
     */
    public CategoriesAdapter(Context context, List<CategoriesModel> categories) {
        super(context, categories);
    }

    public CategoriesAdapter(Context context, ActionCallback callback) {
        super(context, callback);
    }
}
