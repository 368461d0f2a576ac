/*
 * Wraps Material's bottom sheet dialog, passing the theme straight to the superclass and exposing
 * the sheet's behavior through a short accessor.
 */
package q7;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Material's BottomSheetDialog under its shrunk name; j() is getBehavior. */
public class f_2 extends BottomSheetDialog {

    public f_2(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Gives callers the behavior object that controls the sheet's state.
     */
    public final BottomSheetBehavior<FrameLayout> j() {
        return getBehavior();
    }
}
