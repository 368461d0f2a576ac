package app.ui.widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Stands in for an appcompat internal (TintInfo, whose fields carry other names): d the tint list
 * and c whether it is set, e the tint mode and b whether it is set.
 */
public class q3_2 {
    public ColorStateList d;
    public boolean c;
    public PorterDuff.Mode e;
    public boolean b;
}
