package p0;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * androidx.core's ViewCompat under its shrunk name: a is its per-view tag map, o is
 * saveAttributeDataForStyleable.
 */
public final class a1_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private a1_2() {
    }

    public static void o(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray t, int defStyleAttr) {
        ViewCompat.saveAttributeDataForStyleable(view, context, styleable, attrs, t, defStyleAttr, 0);
    }
}
