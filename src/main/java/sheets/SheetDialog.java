package sheets;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Material's BottomSheetDialog as the main activity and the favourites menu name it: the same dialog as q7.f_2. */
public class SheetDialog extends q7.f_2 {

    public SheetDialog(Context context, int theme) {
        super(context, theme);
    }

    /** The dialog's view with the id, as Kotlin callers use it (without AppCompat's nullability). */
    @Override
    @NonNull
    @SuppressWarnings("TypeParameterUnusedInFormals")
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    public final BottomSheetBehavior<FrameLayout> sheetBehavior() {
        return j();
    }
}
