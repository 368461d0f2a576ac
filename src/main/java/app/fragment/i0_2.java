package app.fragment;

/** BackPressedCallback under its shrunk name. */
public class i0_2 extends BackPressedCallback {
    public i0_2(int type, Object data, boolean enabled) {
        super(type, data, enabled);
    }
}
