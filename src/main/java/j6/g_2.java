package j6;

/** Library leftover: a plain tuple of four ints (a, b, c, d); here days, hours, minutes. */
public final class g_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public g_2(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
