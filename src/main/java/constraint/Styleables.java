package constraint;

/** ConstraintLayout's styleables under the names ConstraintLayoutStates reads. */
public final class Styleables {
    /** State: android:id (index 0) and constraints (index 1). */
    public static final int[] STATE_ATTRS = androidx.constraintlayout.widget.R.styleable.State;

    private Styleables() {
    }
}
