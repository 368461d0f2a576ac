package c8;

/** Library leftover: Gson adapter 1. */
public class d_2 extends u7.a_2 {
}
