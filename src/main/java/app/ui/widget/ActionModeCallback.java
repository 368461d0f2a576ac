/*
 * Listener on one ActionBarContextView: a(View) sets animating, b() calls ActionBarContextView.a
 * and clears it, and c() acts only while the flag is clear, nulling f_3 and passing visibilityCode
 * to ActionBarContextView.b.
 */
package app.ui.widget;

import android.view.View;


public final class ActionModeCallback implements p0.k1_2 {
    /**
     * Left at 0 unless the owner assigns it before c() runs.
     */
    public int visibilityCode;
    public boolean animating;
    public final ActionBarContextView actionBarView;

    public ActionModeCallback(ActionBarContextView actionBarView) {
        this.actionBarView = actionBarView;
        animating = false;
    }

    @Override
    public final void b() {
        ActionBarContextView.a(actionBarView);
        animating = false;
    }

    @Override
    public final void a(View view) {
        animating = true;
    }

    @Override
    public final void c() {
        if (animating) return;
        actionBarView.f_3 = null;
        ActionBarContextView.b(actionBarView, visibilityCode);
    }
}
