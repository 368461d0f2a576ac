package chips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.chip.Chip;

/**
 * Material's ChipGroup with the checked-state fields its shrunk checked-change tracker reads:
 * l = protect from checked change, h = selection required, g = single selection, k = checked id;
 * c(id, checked) sets a chip's state without re-entering, a(group, id) records the checked id.
 */
public class ChipGroup extends com.google.android.material.chip.ChipGroup {
    public boolean l;
    public boolean h;
    public boolean g;
    public int k = View.NO_ID;

    public ChipGroup(Context context) {
        super(context);
    }

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void c(int id, boolean checked) {
        View view = findViewById(id);
        if (view instanceof Chip) {
            l = true;
            ((Chip) view).setChecked(checked);
            l = false;
        }
    }

    public static void a(ChipGroup group, int id) {
        group.k = id;
    }
}
