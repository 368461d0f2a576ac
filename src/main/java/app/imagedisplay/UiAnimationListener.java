package app.imagedisplay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;

/**
 * Ends the fades of ImageDisplayUiTask: 0 and 1 leave the options row and the toolbar shown after
 * fading in; 2, 3 and 4 take the share icon, the options row and the toolbar out of the layout after
 * fading out. Nothing happens once the fragment's views are gone.
 */
public final class UiAnimationListener extends AnimatorListenerAdapter {

    public final ImageDisplayUiTask task;
    public final int step;

    public UiAnimationListener(ImageDisplayUiTask task, int step) {
        this.task = task;
        this.step = step;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ImageDisplayFragment f = task.fragment;
        if (!f.s() || f.l || f.sheetBinding == null) return;
        switch (step) {
            case 0:
                f.sheetBinding.optionsContainer.setVisibility(View.VISIBLE);
                break;
            case 1:
                f.topBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                f.shareIcon.setVisibility(View.GONE);
                break;
            case 3:
                f.sheetBinding.optionsContainer.setVisibility(View.GONE);
                break;
            default:
                f.topBar.setVisibility(View.GONE);
                break;
        }
    }
}
