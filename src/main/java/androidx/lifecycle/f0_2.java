package androidx.lifecycle;

/**
 * MutableLiveData under its shrunk name: {@link #d()} getValue, {@link #e} observe, {@link #f}
 * postValue. It is a MediatorLiveData so that {@link s0_2} can hand out a saved-state value as one.
 */
public class f0_2<T> extends MediatorLiveData<T> {
    public final T d() {
        return getValue();
    }

    public final void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public final void f(T value) {
        postValue(value);
    }
}
