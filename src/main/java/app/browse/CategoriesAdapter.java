/*
 * Serves one of two lists, chosen once by which constructor ran; kind then decides the holder
 * type, how a row binds and what the count reads. In kind 0 the selection is loaded into
 * selectedIds at construction, and every toggle edits that list in memory and writes it back
 * through setSelectedIds; it is never reloaded. In kind 1 the rows come from items, a list
 * assigned from outside after construction, and clearItems empties that same list object.
 */
package app.browse;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.models.CategoriesModel;
import com.ralvaza.wallpaper.utils.AppConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.ActionCallback;
import preferences.PreferenceStore;

/**
 * The auto wallpaper changer's category choice: one check box per category. The checked ids are
 * kept in key1566 of the app's preferences, joined by "\u201a\u2017\u201a"; ticking a box turns the
 * "all categories" mode (key1565) off. Made with an ActionCallback instead, it is the categories
 * tab's list: one row per category in items, a tap hands the category to the callback (kind 1).
 * adapters.CategoriesAdapter, adapters.CategoryAdapter and BrowseListAdapter are this class.
 */
public class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String SEPARATOR = "\u201a\u2017\u201a";

    public final Context context;
    public final List<CategoriesModel> categories;
    public final SharedPreferences prefs;
    public final PreferenceStore store;
    public ArrayList<String> selectedIds;
    /** 0 the changer's check boxes, 1 the categories tab. */
    public final int kind;
    public List items;
    public final ActionCallback callback;

    /**
     * Two preference handles are kept: the ids are read and written through store.preferences,
     * while the all-categories flag is read and written through prefs.
     */
    public CategoriesAdapter(Context context, List<CategoriesModel> categories) {
        this.kind = 0;
        this.callback = null;
        this.context = context;
        this.categories = categories;
        this.prefs = context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE);
        this.store = new PreferenceStore(context, 1);
        // Example: a stored value of "3", SEPARATOR, "7" joined gives the selection ["3", "7"];
        // the ArrayList copy is mutable, so toggles can edit it.
        this.selectedIds = new ArrayList<>(Arrays.asList(
                TextUtils.split(store.preferences.getString(AppConstants.KEY_SELECTED_CATEGORIES, ""), SEPARATOR)));
    }

    /**
     * Leaves categories, prefs, store and selectedIds null, so only the kind 1 paths can run on
     * this instance.
     */
    public CategoriesAdapter(Context context, ActionCallback callback) {
        this.kind = 1;
        this.context = context;
        this.callback = callback;
        this.categories = null;
        this.prefs = null;
        this.store = null;
    }

    /** Empties the tab's list in place and redraws it. */
    public void clearItems() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    public void clear() {
        clearItems();
    }

    /** Keeps ids as the selection and stores it. */
    public void setSelectedIds(ArrayList<String> ids) {
        // The toggle listener passes selectedIds itself, which is kept as is; any other list is
        // copied, so later edits to it do not reach the adapter. The write uses apply, so it is
        // saved in the background.
        if (ids != selectedIds) {
            selectedIds = new ArrayList<>(ids);
        }
        store.preferences.edit().putString(AppConstants.KEY_SELECTED_CATEGORIES, TextUtils.join(SEPARATOR, selectedIds)).apply();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (kind == 1) {
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_category_item, parent, false));
        }
        CheckBox box = new CheckBox(parent.getContext());
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(box);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (kind == 1) {
            CategoriesModel category = (CategoriesModel) items.get(position);
            ((RowHolder) viewHolder).name.setText(category.getDisplayname());
            viewHolder.itemView.setOnClickListener(view -> callback.invoke(category));
            return;
        }
        Holder holder = (Holder) viewHolder;
        CategoriesModel model = categories.get(position);
        String id = String.valueOf(model.getId());
        CheckBox box = holder.box;
        // A recycled box still holds the listener of its earlier row; without clearing it, the
        // setChecked below would fire that listener and rewrite that row's id and the
        // all-categories flag.
        box.setOnCheckedChangeListener(null);
        box.setText(model.getDisplayname());
        // Checked only when all-categories mode is off and the id is selected; with the mode on,
        // every box shows unchecked even though its ids stay stored.
        box.setChecked(!prefs.getBoolean(AppConstants.KEY_ALL_CATEGORIES, AppConstants.DEFAULT_ALL_CATEGORIES)
                && selectedIds.contains(id));
        box.setOnCheckedChangeListener((button, checked) -> {
            // Any change, including unticking, turns all-categories mode off.
            prefs.edit().putBoolean(AppConstants.KEY_ALL_CATEGORIES, false).apply();
            // Removing first keeps each id at most once: with ["3"], ticking 7 gives ["3", "7"],
            // and then unticking 3 gives ["7"].
            selectedIds.remove(id);
            if (checked) {
                selectedIds.add(id);
            }
            setSelectedIds(selectedIds);
        });
    }

    @Override
    public int getItemCount() {
        if (kind == 1) {
            // Zero until items has been assigned.
            return items == null ? 0 : items.size();
        }
        return categories.size();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public RowHolder(View row) {
            super(row);
            this.name = row.findViewById(R.id.category_name);
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final CheckBox box;

        public Holder(CheckBox box) {
            super(box);
            this.box = box;
        }
    }
}
