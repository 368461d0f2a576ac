package androidx.lifecycle;

/**
 * A back-stack entry's SavedStateHandle under its shrunk name (the real class is final, so this
 * holds it): {@link #b} / {@link #getLiveData} / {@link #liveData} give the value under a key as
 * live data, {@link #c} sets it.
 */
public final class s0_2 {
    public final SavedStateHandle handle;

    public s0_2(SavedStateHandle handle) {
        this.handle = handle;
    }

    public <T> f0_2<T> b(String key) {
        f0_2<T> liveData = new f0_2<>();
        liveData.addSource(handle.<T>getLiveData(key), liveData::setValue);
        return liveData;
    }

    public <T> f0_2<T> getLiveData(String key) {
        return b(key);
    }

    public <T> f0_2<T> liveData(String key) {
        return b(key);
    }

    public void c(Object value, String key) {
        handle.set(key, value);
    }
}
