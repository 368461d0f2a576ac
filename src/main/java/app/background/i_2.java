package app.background;

/** Shrunk app helper. 17: the download record found in the stored list (b its index, c the record). */
public final class i_2 {
    public final int b;
    public final int a;
    public final Object c;

    public i_2(int b, int a, Object c) {
        this.b = b;
        this.a = a;
        this.c = c;
    }
}
