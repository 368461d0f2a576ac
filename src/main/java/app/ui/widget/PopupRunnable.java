/*
 * Runnable that does one of two jobs for an i2_2 popup, chosen by type: type 1 hides the selection
 * of the list c and requests a layout; any other type may set input method mode 2 on y and call
 * f() on the popup.
 */
package app.ui.widget;

import java.util.WeakHashMap;

import app.ui.widget.i2_2;
import app.ui.widget.v1_2;

public final class PopupRunnable implements Runnable {
    public final int type;
    public final i2_2 popup;

    public PopupRunnable(i2_2 popup, int type) {
        this.type = type;
        this.popup = popup;
    }

    @Override
    public final void run() {
        if (type == 1) {
            v1_2 ddl = popup.c;
            if (ddl != null) {
                ddl.setListSelectionHidden(true);
                ddl.requestLayout();
            }
            return;
        }
        v1_2 ddl = popup.c;
        if (ddl != null) {
            WeakHashMap tags = p0.a1_2.a;
            if (p0.l0_2.b(ddl)) {
                int count = ddl.getCount();
                // Proceeds only when the adapter holds more items than there are child views, and
                // the child count is at most popup.m_3.
                if (count > ddl.getChildCount()) {
                    int childCount = ddl.getChildCount();
                    int maxNum = popup.m_3;
                    if (childCount <= maxNum) {
                        popup.y.setInputMethodMode(2);
                        popup.f();
                    }
                }
            }
        }
    }
}
