package app.animation;

import android.animation.ValueAnimator;
import android.view.Window;

/**
 * Animates a window's navigation bar colour: each frame sets the animator's current ARGB value as
 * the bar colour (the screens start it with ValueAnimator.ofArgb(from, to)).
 */
public class WindowColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object owner;
    public final Window window;

    public WindowColorListener(int kind, Object owner, Window window) {
        this.kind = kind;
        this.owner = owner;
        this.window = window;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        window.setNavigationBarColor((Integer) animation.getAnimatedValue());
    }
}
