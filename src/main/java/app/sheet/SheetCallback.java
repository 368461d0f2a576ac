package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Material's BottomSheetBehavior.BottomSheetCallback under the name the image screen uses. */
public abstract class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
}
