package hd;

/** Library leftover: a coroutine context; get(key) is the element under key, or null. */
public interface j_2 {
    Object get(Object key);
}
