package fragment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.y_2;

/**
 * A fragment's view lifecycle owner as the screens use it: the real owner's lifecycle in
 * {@link #lifecycle}.
 */
public final class ViewLifecycleHolder implements LifecycleOwner {
    public final LifecycleOwner owner;
    public final y_2 lifecycle;

    public ViewLifecycleHolder(LifecycleOwner owner) {
        this.owner = owner;
        this.lifecycle = new y_2(owner.getLifecycle());
    }

    /** The real owner is set up by the fragment before its view exists; nothing is left to do. */
    public void initialize() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return owner.getLifecycle();
    }
}
