package p0;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * androidx.core's ViewPropertyAnimatorListener under its shrunk names: b is onAnimationStart,
 * c onAnimationEnd, a(View) onAnimationCancel.
 */
public interface k1_2 extends ViewPropertyAnimatorListener {
    void a(View view);

    void b();

    void c();

    @Override
    default void onAnimationStart(View view) {
        b();
    }

    @Override
    default void onAnimationEnd(View view) {
        c();
    }

    @Override
    default void onAnimationCancel(View view) {
        a(view);
    }
}
