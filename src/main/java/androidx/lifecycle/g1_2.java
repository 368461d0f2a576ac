package androidx.lifecycle;

/** ViewModelStoreOwner under its shrunk name; the screens' fragment base and MainActivity are one. */
public interface g1_2 extends ViewModelStoreOwner {
}
