package d4;

/** animators.UpdateListener under the shrunk name the viewers use. */
public final class e_2 extends animators.UpdateListener {
    public e_2(Object owner, int kind) {
        super(owner, kind);
    }
}
