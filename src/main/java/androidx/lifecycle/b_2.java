package androidx.lifecycle;

/**
 * The view models' base. The Kotlin view models call {@code b_2()} without an argument and keep the
 * Application they are built with themselves; the ModelProvider names build them through their
 * (Application) constructor. {@link #b()} is onCleared.
 */
public abstract class b_2 extends ViewModel {
    @Override
    protected final void onCleared() {
        b();
    }

    protected void b() {
    }
}
