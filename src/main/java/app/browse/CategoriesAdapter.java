package app.browse;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.models.CategoriesModel;
import com.ralvaza.wallpaper.utils.AppConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import preferences.PreferenceStore;

/**
 * The auto wallpaper changer's category choice: one check box per category. The checked ids are
 * kept in key1566 of the app's preferences, joined by "\u201a\u2017\u201a"; ticking a box turns the
 * "all categories" mode (key1565) off.
 */
public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.Holder> {
    public static final String SEPARATOR = "\u201a\u2017\u201a";

    public final Context context;
    public final List<CategoriesModel> categories;
    public final SharedPreferences prefs;
    public final PreferenceStore store;
    public ArrayList<String> selectedIds;

    public CategoriesAdapter(Context context, List<CategoriesModel> categories) {
        this.context = context;
        this.categories = categories;
        this.prefs = context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE);
        this.store = new PreferenceStore(context, 1);
        this.selectedIds = new ArrayList<>(Arrays.asList(
                TextUtils.split(store.preferences.getString(AppConstants.KEY_SELECTED_CATEGORIES, ""), SEPARATOR)));
    }

    /** Keeps ids as the selection and stores it. */
    public void setSelectedIds(ArrayList<String> ids) {
        if (ids != selectedIds) {
            selectedIds = new ArrayList<>(ids);
        }
        store.preferences.edit().putString(AppConstants.KEY_SELECTED_CATEGORIES, TextUtils.join(SEPARATOR, selectedIds)).apply();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckBox box = new CheckBox(parent.getContext());
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(box);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CategoriesModel model = categories.get(position);
        String id = String.valueOf(model.getId());
        CheckBox box = holder.box;
        box.setOnCheckedChangeListener(null);
        box.setText(model.getDisplayname());
        box.setChecked(!prefs.getBoolean(AppConstants.KEY_ALL_CATEGORIES, AppConstants.DEFAULT_ALL_CATEGORIES)
                && selectedIds.contains(id));
        box.setOnCheckedChangeListener((button, checked) -> {
            prefs.edit().putBoolean(AppConstants.KEY_ALL_CATEGORIES, false).apply();
            selectedIds.remove(id);
            if (checked) {
                selectedIds.add(id);
            }
            setSelectedIds(selectedIds);
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final CheckBox box;

        public Holder(CheckBox box) {
            super(box);
            this.box = box;
        }
    }
}
