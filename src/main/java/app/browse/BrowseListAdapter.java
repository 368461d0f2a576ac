package app.browse;

import android.content.Context;

import com.ralvaza.wallpaper.models.CategoriesModel;

import java.util.List;

/** CategoriesAdapter under the name a posted redraw task uses. */
public class BrowseListAdapter extends CategoriesAdapter {

    public BrowseListAdapter(Context context, List<CategoriesModel> categories) {
        super(context, categories);
    }
}
