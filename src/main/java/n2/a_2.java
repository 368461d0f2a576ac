package n2;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * ViewPager's PagerAdapter under its shrunk names: b() is getCount, a(container, view) is
 * destroyItem for the page view.
 */
public abstract class a_2 extends PagerAdapter {

    public abstract int b();

    public abstract void a(ViewGroup container, View view);

    @Override
    public final int getCount() {
        return b();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        a(container, (View) object);
    }
}
