package app.ui.widget;

import android.content.Context;
import android.widget.ListView;

/** Stands in for an appcompat internal (its own class is package-private or keeps these fields private): the popup's drop-down list; setListSelectionHidden hides the selector. */
public class v1_2 extends ListView {
    public boolean listSelectionHidden;

    public v1_2(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }
}
