package androidx.lifecycle;

/** A Lifecycle under its shrunk name, forwarding to the real one it holds. */
public final class y_2 extends Lifecycle {
    public final Lifecycle lifecycle;

    public y_2(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        lifecycle.addObserver(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        lifecycle.removeObserver(observer);
    }

    @Override
    public State getCurrentState() {
        return lifecycle.getCurrentState();
    }
}
