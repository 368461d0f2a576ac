/*
 * Shows a short toast naming the long-pressed icon's action, chosen by the kind fixed when the
 * listener is made.
 */
package imagedisplay;

import android.view.View;
import android.widget.Toast;

import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;

/** A long press on the filters (0), download (1) or set (2) icon names the action. */
public final class ImageDisplayLongClickListener implements View.OnLongClickListener {
    public final ImageDisplayFragment fragment;
    public final int kind;

    public ImageDisplayLongClickListener(ImageDisplayFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        // Any kind other than 0 or 1 falls through to Set, so a kind of 5 also shows Set.
        String label = kind == 0 ? "Filter" : kind == 1 ? "Download" : "Set";
        Toast.makeText(view.getContext(), label, Toast.LENGTH_SHORT).show();
        // Returning true marks the long press as handled.
        return true;
    }
}
