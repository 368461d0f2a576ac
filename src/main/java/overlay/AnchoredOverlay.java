package overlay;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeDrawable;

/** Material's BadgeDrawable under the name the badge's re-anchoring task uses. */
public class AnchoredOverlay {
    public final BadgeDrawable badge;

    public AnchoredOverlay(BadgeDrawable badge) {
        this.badge = badge;
    }

    public void updateAnchor(View anchor, FrameLayout customParent) {
        badge.updateBadgeCoordinates(anchor, customParent);
    }
}
