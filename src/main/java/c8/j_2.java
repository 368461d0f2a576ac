package c8;

/** Library leftover: Gson adapter 0. */
public class j_2 extends u7.a_2 {
}
