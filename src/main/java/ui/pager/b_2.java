package ui.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2's CompositePageTransformer: callers add transformers to list a, and each page is
 * passed to all of them in order.
 */
public final class b_2 implements ViewPager2.PageTransformer {
    public final List<ViewPager2.PageTransformer> a = new ArrayList<>();

    @Override
    public void transformPage(View page, float position) {
        for (ViewPager2.PageTransformer transformer : a) {
            transformer.transformPage(page, position);
        }
    }
}
