package p8;

import com.google.common.util.concurrent.ListenableFuture;

/** Guava's ListenableFuture under its shrunk name. */
public interface a_2<V> extends ListenableFuture<V> {
}
