/*
 * Holds a theme row's name text and check mark, both assigned by OptionsAdapter right after the
 * row is inflated.
 */
package app.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public TextView themeNameText;
    public ImageView checkMark;

    public ThemeViewHolder(View itemView) {
        super(itemView);
    }
}
