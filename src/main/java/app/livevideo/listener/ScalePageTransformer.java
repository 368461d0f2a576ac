/*
 * Shrinks a page and shifts it horizontally in proportion to its position offset.
 */
package app.livevideo.listener;

import android.view.View;

import q2.m_2;

public final class ScalePageTransformer implements m_2 {
    public final int distance;

    public ScalePageTransformer(int distance) {
        this.distance = distance;
    }

    @Override
    public final void a(View page, float position) {
        // With distance 100 and position 0.5, translationX is -50 and both scales are 0.875. At
        // position 0 the page is left untouched.
        page.setTranslationX(-distance * position);
        page.setScaleY(1f - Math.abs(position) * 0.25f);
        page.setScaleX(1f - Math.abs(position) * 0.25f);
    }
}
