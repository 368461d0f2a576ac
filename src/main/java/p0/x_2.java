package p0;

/** A width and height pair: a = width, b = height. */
public final class x_2 {
    public final int a;
    public final int b;

    public x_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
