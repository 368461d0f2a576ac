package app.wallpaper2;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

public final class WallpaperGlView extends GLSurfaceView {
    public final VideoWallpaperEngine engine;

    public WallpaperGlView(VideoWallpaperEngine vwe, Context context) {
        super(context);
        this.engine = vwe;
        // GLSurfaceView's constructor registers on getHolder() before engine is set, so it went
        // on the view's own holder: it moves to the wallpaper's.
        super.getHolder().removeCallback(this);
        vwe.getSurfaceHolder().addCallback(this);
    }

    /**
     * GLSurfaceView creates its EGL surface through getHolder(), so this routes rendering onto the
     * wallpaper's surface.
     */
    @Override
    public SurfaceHolder getHolder() {
        return this.engine == null ? super.getHolder() : this.engine.getSurfaceHolder();
    }

    /**
     * Exposes the protected detach hook so the engine can shut down this view's GL thread.
     */
    public final void detach() {
        super.onDetachedFromWindow();
    }
}
