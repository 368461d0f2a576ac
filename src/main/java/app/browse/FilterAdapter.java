/*
 * Fills filter preview rows. Each row shows previewBitmap run through one filter, that filter's
 * title, a highlight when it is selectedFilter, and a lock icon for flagged entries. The three
 * lists inside filters are read in parallel by position: first holds ImageFilterType values,
 * second the titles, third Boolean lock flags. The row count comes from second, so first and third
 * must be at least as long.
 */
package app.browse;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h0_2;
import androidx.recyclerview.widget.i1_2;

import app.callback.ActionCallback;
import common.IndexedMap;
import app.imaging.ImageUtils;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.utils.ImageFilterType;

import java.util.List;

public final class FilterAdapter extends h0_2 {
    /**
     * Source image for every row. Each bind filters it again, and no filtered copy is kept between
     * binds.
     */
    public Bitmap previewBitmap;
    public Resources.Theme theme;
    /**
     * Shared scratch value for every resolveAttribute call in f(). Its data is read right after
     * each resolve, before the next call overwrites it.
     */
    public TypedValue typedValue;

    public int thumbWidth;
    public int thumbHeight;
    public IndexedMap filters;
    /**
     * Compared by reference (==) with the row's ImageFilterType to decide the highlight.
     */
    public ImageFilterType selectedFilter;
    public ActionCallback listener;

    /**
     * Unboxed in f() whenever a row's lock flag is true, so it must be non-null by then. When
     * true, it hides every lock icon.
     */
    public Boolean hideLockIcons;
    public Boolean showAll;
    public Boolean isBusy;
    /** A filter picked here is still being applied; FilterClickListener ignores taps meanwhile. */
    public boolean selected;
    public int selectedPosition;
    public int previousPosition;

    @Override
    public final int a() {
        return ((List) filters.second).size();
    }

    @Override
    public final void f(i1_2 viewHolder, final int position) {
        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        IndexedMap filterData = this.filters;
        // The filter is applied on every bind of the row, using the ImageFilterType at this
        // position.
        Bitmap filteredBitmap = ImageUtils.applyFilter(com.bumptech.glide.d_2.j((ImageFilterType) ((List) filterData.first).get(position)), previewBitmap);
        holder.image.setImageBitmap(filteredBitmap);
        holder.title.setText((CharSequence) ((List) filterData.second).get(position));
        // The selected row shows selectedView and the theme's textColor. Every other row hides it
        // and uses faintTextColor.
        if (this.selectedFilter == ((List) filterData.first).get(position)) {
            holder.selectedView.setVisibility(View.VISIBLE);
            this.theme.resolveAttribute(R.attr.textColor, this.typedValue, true);
            holder.title.setTextColor(this.typedValue.data);
        } else {
            holder.selectedView.setVisibility(View.GONE);
            this.theme.resolveAttribute(R.attr.faintTextColor, this.typedValue, true);
            holder.title.setTextColor(this.typedValue.data);
        }

        // The lock icon shows only when the row's flag is true and hideLockIcons is false. Both
        // other cases set GONE, so a reused holder never keeps an old icon.
        if ((Boolean) ((List) filterData.third).get(position)) {
            if (hideLockIcons) {
                holder.lockImage.setVisibility(View.GONE);
            } else {
                holder.lockImage.setVisibility(View.VISIBLE);
            }
        } else {
            holder.lockImage.setVisibility(View.GONE);
        }

        // A new listener is built on every bind and captures this row's position.
        FilterClickListener clickListener = new FilterClickListener(this, holder, position, 0);

        viewHolder.a.setOnClickListener(clickListener);

    }


    @Override
    public final i1_2 g(RecyclerView recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.view_filter_item, recyclerView, false);
        return new FilterViewHolder(view);
    }
}
