package com.ralvaza.wallpaper.viewmodels.gridscreens;

/** GalleryDbTask's job of the same kind (0: the stored top picks, in random order). */
public final class CachedLoadTask implements Runnable {
    public final Object target;
    public final int kind;

    public CachedLoadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        new GalleryDbTask(target, kind).run();
    }
}
