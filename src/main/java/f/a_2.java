package f;

/** appcompat's R.styleable under its shrunk name: f is AppCompatImageView (src, srcCompat, tint, tintMode). */
public final class a_2 {
    public static final int[] f = androidx.appcompat.R.styleable.AppCompatImageView;

    private a_2() {
    }
}
