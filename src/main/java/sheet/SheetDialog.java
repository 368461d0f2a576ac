package sheet;

import android.content.Context;

/** Material's BottomSheetDialog as the splash screen names it: the same dialog as q7.f_2. */
public class SheetDialog extends q7.f_2 {

    public SheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
