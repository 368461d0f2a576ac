package q2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** ViewPager2.PageTransformer under its shrunk name: implementations give a(page, position). */
public interface m_2 extends ViewPager2.PageTransformer {

    void a(View page, float position);

    @Override
    default void transformPage(View page, float position) {
        a(page, position);
    }
}
