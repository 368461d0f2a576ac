/*
 * Holds a sort option's text view; OptionsAdapter assigns nameText right after inflating the row.
 */
package app.browse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SortNameViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;

    public SortNameViewHolder(View itemView) {
        super(itemView);
    }

}
