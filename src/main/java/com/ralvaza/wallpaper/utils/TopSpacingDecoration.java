/*
 * Adds topOffset to the top inset of the items at adapter positions 0, 1 and 2 and leaves every
 * other item's offsets as the superclass set them.
 */
package com.ralvaza.wallpaper.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int topOffset;

    public TopSpacingDecoration(final int topOffset) {
        super();
        this.topOffset = topOffset;
    }

    @Override
    public final void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // Only the first three items get the extra top spacing
        switch (recyclerView.getChildAdapterPosition(view)) {
            case 0:
            case 1:
            case 2:
                // Adds to whatever top offset the superclass call above already set rather than
                // replacing it.
                rect.top += this.topOffset;
                break;
        }
    }
}
