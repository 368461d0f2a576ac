package f8;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import app.ui.widget.i2_2;

/**
 * Stands in for a Material internal (MaterialAutoCompleteTextView keeps its drop-down popup and
 * updateText private): e is the modal list popup, a(view, item) puts the chosen item's text in the
 * field without filtering.
 */
public class q_2 extends MaterialAutoCompleteTextView {
    public final i2_2 e;

    public q_2(Context context) {
        this(context, null);
    }

    public q_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        e = new i2_2(new PopupWindow(context));
    }

    public static void a(q_2 view, Object selectedItem) {
        view.setText(view.convertSelectionToString(selectedItem), false);
    }
}
