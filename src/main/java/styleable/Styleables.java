package styleable;

/** AndroidX core's gradient styleables under the names the complex-colour inflater uses. */
public final class Styleables {
    public static final int[] GRADIENT_COLOR = androidx.core.R.styleable.GradientColor;
    public static final int[] GRADIENT_COLOR_ITEM = androidx.core.R.styleable.GradientColorItem;

    private Styleables() {
    }
}
