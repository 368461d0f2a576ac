/*
 * Holds the four views of one filter row. FilterAdapter.f() fills them on each bind.
 */
package app.browse;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.i1_2;

import com.karumi.dexter.R;

public final class FilterViewHolder extends i1_2 {
    public final AppCompatTextView title;
    public final ImageView image;
    /**
     * Made visible only for the selected filter. The title's colour changes along with it.
     */
    public final View selectedView;
    public final ImageView lockImage;

    public FilterViewHolder(View view) {
        super(view);
        this.image = (ImageView) view.findViewById(R.id.image);
        this.title = (AppCompatTextView) view.findViewById(com.ralvaza.wallpaper.R.id.filterTitle);
        this.selectedView = view.findViewById(com.ralvaza.wallpaper.R.id.selected_view);
        this.lockImage = (ImageView) view.findViewById(com.ralvaza.wallpaper.R.id.image_lock);
    }
}
