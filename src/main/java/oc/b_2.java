package oc;

/** Library leftover: RxJava's MissingBackpressureException. */
public class b_2 extends RuntimeException {
}
