package dialogs;

import android.content.Context;

/** Material's BottomSheetDialog as the grid screens name it: the same dialog as q7.f_2. */
public class SheetDialog extends q7.f_2 {

    public SheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
