package adapters;

import android.content.Context;

import com.ralvaza.wallpaper.models.CategoriesModel;

import java.util.List;

/** app.browse.CategoriesAdapter under the name the screens import. */
public class CategoriesAdapter extends app.browse.CategoriesAdapter {

    public CategoriesAdapter(Context context, List<CategoriesModel> categories) {
        super(context, categories);
    }
}
