/*
 * A thin subclass whose two constructors hand their arguments unchanged to
 * app.browse.CategoriesAdapter.
 */
package adapters;

import android.content.Context;

import com.ralvaza.wallpaper.models.CategoriesModel;

import java.util.List;

import app.callback.ActionCallback;

/** app.browse.CategoriesAdapter under the name the categories tab's observer uses. */
public class CategoryAdapter extends app.browse.CategoriesAdapter {

    public CategoryAdapter(Context context, List<CategoriesModel> categories) {
        super(context, categories);
    }

    /**
     * This form takes the click callback and no list.
     */
    public CategoryAdapter(Context context, ActionCallback callback) {
        super(context, callback);
    }
}
