package ordering;

/** Guava's Ordering under the name the comparator ordering extends. */
public abstract class Ordering<T> extends com.google.common.collect.Ordering<T> {
}
