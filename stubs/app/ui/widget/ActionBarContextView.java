package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Stands in for an appcompat internal (ActionBarContextView keeps its visibility animation
 * protected and reaches View.setVisibility through synthetic accessors): f_3 is the running
 * visibility animation; a shows the bar and b sets its final visibility, both without cancelling
 * an animation that is still held.
 */
public class ActionBarContextView extends androidx.appcompat.widget.ActionBarContextView {
    public ViewPropertyAnimatorCompat f_3;

    public ActionBarContextView(Context context) {
        super(context);
    }

    public ActionBarContextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(ActionBarContextView view) {
        ViewPropertyAnimatorCompat running = view.mVisibilityAnim;
        view.mVisibilityAnim = null;
        view.setVisibility(VISIBLE);
        view.mVisibilityAnim = running;
    }

    public static void b(ActionBarContextView view, int visibility) {
        view.mVisibilityAnim = view.f_3;
        view.setVisibility(visibility);
    }
}
