/*
 * Copies the constraints of a layout's children, keyed by view id, into this set by delegating to
 * ConstraintSet's clone.
 */
package constraint;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/** ConstraintLayout's ConstraintSet; copyFrom is clone(ConstraintLayout). */
public class LayoutConstraints extends ConstraintSet {

    public void copyFrom(ConstraintLayout layout) {
        clone(layout);
    }
}
