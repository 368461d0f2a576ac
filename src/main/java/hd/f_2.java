package hd;

/** Library leftover: the continuation-interceptor key; a is the key. */
public final class f_2 {
    public static final f_2 a = new f_2();
}
