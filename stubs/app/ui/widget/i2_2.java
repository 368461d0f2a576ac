package app.ui.widget;

import android.widget.PopupWindow;

/**
 * Stands in for an appcompat internal (its own class is package-private or keeps these fields private): the list popup window: c is its list, m_3 the most items it lays out, y
 * the platform popup; f lays it out again, dismiss hides it.
 */
public class i2_2 {
    public v1_2 c;
    public int m_3 = Integer.MAX_VALUE;
    public final PopupWindow y;

    public i2_2(PopupWindow y) {
        this.y = y;
    }

    public void f() {
        y.update();
    }

    public void dismiss() {
        y.dismiss();
    }
}
