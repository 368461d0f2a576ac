/*
 * Click handler for a wallpaper page's error overlay: a click fades the overlay to fully
 * transparent over 100 ms, then hands this object to AnimatorEndListener with code 7, which can
 * reach the page's container, root view, position and image view through these fields.
 */
package app.browse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.widget.AnimatorEndListener;

public final class HideErrorClickListener implements View.OnClickListener {
    public final WallpaperPagerAdapter adapter;
    public final RelativeLayout errorLayout;
    public final ViewGroup container;
    public final View itemView;
    public final int position;
    public final ImageView imageView;

    public HideErrorClickListener(WallpaperPagerAdapter adapter, RelativeLayout errorLayout,
                                  ViewGroup container, View itemView, int position, ImageView imageView) {
        this.adapter = adapter;
        this.errorLayout = errorLayout;
        this.container = container;
        this.itemView = itemView;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        errorLayout.animate()
                .alpha(0.0f)
                .setDuration(100L)
                .setListener(new AnimatorEndListener(this, 7));
    }
}
