package dialogs;

import android.content.Context;

/** Material's BottomSheetDialog as the trending screen names it: the same dialog as q7.f_2. */
public class BottomSheetDialog extends q7.f_2 {

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
