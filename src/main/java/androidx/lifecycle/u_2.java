package androidx.lifecycle;

/** LifecycleEventObserver under its shrunk name: events arrive as {@link w_2} and {@link n_2}. */
public interface u_2 extends LifecycleEventObserver {
    void onStateChanged(w_2 source, n_2 event);

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        onStateChanged(source instanceof w_2 ? (w_2) source : source::getLifecycle, n_2.of(event));
    }
}
