package app.browse;

import android.view.View;

import com.ralvaza.wallpaper.utils.ImageFilterType;

/**
 * A tap on a filter row (kind 0): unless a pick is still being applied or the row is already the
 * selection, the row becomes the selection and the adapter's listener gets its filter type.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final FilterViewHolder holder;
    public final int position;
    public final int kind;

    public FilterClickListener(FilterAdapter adapter, FilterViewHolder holder, int position, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ImageFilterType type = (ImageFilterType) adapter.filters.first.get(position);
        if (adapter.selected || type == adapter.selectedFilter) {
            return;
        }
        adapter.selected = true;
        adapter.previousPosition = adapter.filters.first.indexOf(adapter.selectedFilter);
        adapter.selectedPosition = position;
        adapter.selectedFilter = type;
        if (adapter.previousPosition >= 0) {
            adapter.notifyItemChanged(adapter.previousPosition);
        }
        adapter.notifyItemChanged(position);
        adapter.listener.invoke(type);
    }
}
