package me;

/** Library leftover: OkHttp Headers built from alternating names and values. */
public final class t_2 {
    public final String[] a;

    public t_2(String[] namesAndValues) {
        this.a = namesAndValues;
    }
}
