/*
 * RecyclerView adapter for one of two option lists, fixed per instance by the constructor used:
 * sort names (viewType 0) or themes (viewType 1). The sort list marks the row whose SortOption key
 * equals the selected name in the theme's colorAccent; the theme list paints each row in its
 * ThemeOption colors and shows a check mark where the key matches the active theme from
 * ThemePreferences. Each bound row gets a w_2 click object built with this adapter, the row
 * position and 1 for sort rows or 2 for theme rows, so the stored callback is reached through the
 * adapter.
 */
package app.browse;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.v5_2;
import com.karumi.dexter.R;

import java.util.ArrayList;
import java.util.List;

import app.callback.ActionCallback;
import app.options.SortOption;
import app.options.ThemeOption;
import com.ralvaza.wallpaper.utils.ThemePreferences;

public final class OptionsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<?> items;
    public final LayoutInflater inflater;
    /**
     * Typed as Object because it depends on the constructor: a v5_2, a BiConsumer of position and
     * item, or an ActionCallback.
     */
    public final Object callback;
    public final Object selectedValue; // selected sort key (String) or ThemePreferences
    /**
     * Set once by the constructor; getItemCount, binding, creation and recycling all switch on
     * this field rather than on a per-row view type.
     */
    public final int viewType; // 0 = sort list, 1 = theme list

    // Sort list variant
    public OptionsAdapter(Context context, List<?> items, String selectedSortName, v5_2 callback) {
        // selectedSortName has equals called on it at every bind of a sort row, so it must not be
        // null.
        this.viewType = 0;
        new ArrayList<>();
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selectedValue = selectedSortName;
    }

    // Sort list variant whose callback takes the row's position and item (the drawer's favourites choice)
    public OptionsAdapter(Context context, List<?> items, String selectedSortName,
                          java.util.function.BiConsumer<Integer, app.models.OptionItem> callback) {
        this.viewType = 0;
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selectedValue = selectedSortName;
    }

    // Theme list variant
    public OptionsAdapter(Context context, ArrayList<?> items, ActionCallback callback) {
        this.viewType = 1;
        new ArrayList<>();
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Created once per adapter; getActiveThemeName is called again at each bind, so rebinding
        // picks up the current value.
        this.selectedValue = new ThemePreferences(context);
    }

    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
                // A null list counts as zero rows instead of throwing.
                return (items != null) ? items.size() : 0;
            default:
                return (items != null) ? items.size() : 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                SortNameViewHolder vh = (SortNameViewHolder) holder;
                vh.nameText.setText(((SortOption) items.get(position)).name);
                // The selected sort row is marked with the theme's colorAccent value. Other rows
                // get back the layout's default color.
                if (((String) selectedValue).equals(((SortOption) items.get(position)).key)) {
                    TypedValue typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);
                    vh.nameText.setTextColor(typedValue.data);
                } else if (vh.nameText.getTag() instanceof ColorStateList) {
                    vh.nameText.setTextColor((ColorStateList) vh.nameText.getTag());
                }

                vh.itemView.setOnClickListener(new com.google.android.material.datepicker.w_2(this, position, 1));
                break;
            default:
                ThemeViewHolder themeHolder = (ThemeViewHolder) holder;

                themeHolder.themeNameText.setText(((ThemeOption) items.get(position)).name);
                // Text and background come straight from the ThemeOption, so every row is drawn in
                // its own theme's colors.
                int textColor = ((ThemeOption) items.get(position)).textColor;
                themeHolder.themeNameText.setTextColor(textColor);
                int backgroundColor = ((ThemeOption) items.get(position)).backgroundColor;
                themeHolder.itemView.setBackgroundColor(backgroundColor);

                // Visibility is set in both branches because holders are reused; otherwise a
                // recycled row could keep another row's check mark.
                if (((ThemeOption) items.get(position)).key.equals(((ThemePreferences) selectedValue).getActiveThemeName())) {
                    themeHolder.checkMark.setVisibility(View.VISIBLE);
                } else themeHolder.checkMark.setVisibility(View.GONE);

                themeHolder.itemView.setOnClickListener(new com.google.android.material.datepicker.w_2(this, position, 2));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored; every row of one adapter uses the layout chosen by
        // this.viewType.
        switch (this.viewType) {
            case 0:
                View row = inflater.inflate(com.ralvaza.wallpaper.R.layout.view_sort_name_item, parent, false);
                SortNameViewHolder vh = new SortNameViewHolder(row);
                vh.nameText = (TextView) row.findViewById(com.ralvaza.wallpaper.R.id.sort_name);
                // The layout's original colors are saved in the tag so a reused row that was
                // highlighted can be reset when bound to an unselected option.
                vh.nameText.setTag(vh.nameText.getTextColors());
                return vh;
            default:
                View view = inflater.inflate(com.ralvaza.wallpaper.R.layout.view_theme_item, parent, false);
                ThemeViewHolder themeViewHolder = new ThemeViewHolder(view);
                themeViewHolder.themeNameText = (TextView) view.findViewById(com.ralvaza.wallpaper.R.id.tx_theme_name);
                themeViewHolder.checkMark = (ImageView) view.findViewById(com.ralvaza.wallpaper.R.id.check_mark);
                return themeViewHolder;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {}

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (viewType) {
            case 1:
                ThemeViewHolder themeHolder = (ThemeViewHolder) holder;
                return;
            default:
                return;
        }
    }

}
