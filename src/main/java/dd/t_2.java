package dd;

/** Library leftover: Kotlin's Unit; a is the single value. */
public final class t_2 {
    public static final t_2 a = new t_2();
}
