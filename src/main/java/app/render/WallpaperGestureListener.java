package app.render;

import android.view.GestureDetector;

/**
 * Gesture listener of a wallpaper engine; kind tells which engine owns it (0 the auto changer's
 * WallpaperEngine, 1 the live video engine). Both engines turn touch events off, so no gesture
 * reaches it and it acts on none.
 */
public final class WallpaperGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Object owner;
    public final int kind;

    public WallpaperGestureListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
