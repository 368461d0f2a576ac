package theme;

import android.content.Context;
import android.content.res.TypedArray;

/** Reads animation resource ids from the platform's activity animation style. */
public final class AttrResolver {
    private AttrResolver() {
    }

    /** The resource id the activity animation style gives attr, or -1 if it gives none. */
    public static int getResourceIdFromAttr(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int id = array.getResourceId(0, -1);
        array.recycle();
        return id;
    }
}
