package n6;

/** A Glide supplier (of the ConnectivityManager) as ConnectivityMonitor is handed it. */
public interface k_2<T> extends b4.i_2<T> {
}
