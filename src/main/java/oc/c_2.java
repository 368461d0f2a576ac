package oc;

/** Library leftover: RxJava's OnErrorNotImplementedException. */
public class c_2 extends RuntimeException {
}
