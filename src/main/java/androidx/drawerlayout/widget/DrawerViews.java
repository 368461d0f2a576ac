package androidx.drawerlayout.widget;

import android.view.View;

/**
 * DrawerLayout's package-private lookups that the main pager calls in place of openDrawer(gravity):
 * the drawer child with a gravity, and the gravity's name for the error message.
 */
public final class DrawerViews {
    private DrawerViews() {
    }

    public static View findDrawerWithGravity(DrawerLayout drawerLayout, int gravity) {
        return drawerLayout.findDrawerWithGravity(gravity);
    }

    public static String gravityToString(int gravity) {
        return DrawerLayout.gravityToString(gravity);
    }
}
