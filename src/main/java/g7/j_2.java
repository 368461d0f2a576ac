package g7;

/** Library leftover: one entry of a toString helper's list (b the value, c the next entry). */
public final class j_2 {
    public final int kind;
    public Object b;
    public j_2 c;

    public j_2(int kind) {
        this.kind = kind;
    }
}
