package p2;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** FragmentStateAdapter under its shrunk name: subclasses give the page count as a(). */
public abstract class f_2 extends FragmentStateAdapter {

    public f_2(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public abstract int a();

    @Override
    public final int getItemCount() {
        return a();
    }
}
