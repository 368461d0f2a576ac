package imagedisplay;

import android.view.View;

import androidx.navigation.Navigation;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.imagescreens.FiltersFragment;

/**
 * The filters screen's UI-thread steps. 0: the view fades back in over 150 ms (the filtered image
 * to the alpha it had when it was hidden, any other view to full). 1: back to the previous screen.
 */
public final class ViewUpdateTask implements Runnable {
    public final FiltersFragment fragment;
    public final View view;
    public final int kind;

    public ViewUpdateTask(FiltersFragment fragment, View view, int kind) {
        this.fragment = fragment;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                if (view == null) {
                    return;
                }
                view.setVisibility(View.VISIBLE);
                float alpha = view.getId() == R.id.content_filter_image ? fragment.compareAlpha : 1.0f;
                view.animate().alpha(alpha).setDuration(150).setListener(null);
                return;
            }
            default:
                Navigation.findNavController(view).popBackStack();
        }
    }
}
