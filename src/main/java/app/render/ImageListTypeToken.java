package app.render;

import com.ralvaza.wallpaper.models.GalleryModel;

import java.util.List;
import java.util.Random;

import ef.i_2;
import ef.l_2;
import ef.u0_2;

/**
 * Server callback of the live changer's image list (kind 0: first = the engine, second = the
 * category id): one of the images becomes the next wallpaper and is downloaded; none or a failure
 * retries in 10 s.
 */
public final class ImageListTypeToken implements l_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ImageListTypeToken(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void b(i_2 call, Throwable error) {
        if (kind == 0) {
            retryLater((WallpaperEngine) first);
        }
    }

    @Override
    public final void e(i_2 call, u0_2 response) {
        if (kind == 0) {
            WallpaperEngine engine = (WallpaperEngine) first;
            List images = response.a.b() ? (List) response.b : null;
            if (images == null || images.isEmpty()) {
                retryLater(engine);
                return;
            }
            engine.currentPath = ((GalleryModel) images.get(new Random().nextInt(images.size()))).getId();
            engine.loadWallpaper();
        }
    }

    private static void retryLater(WallpaperEngine engine) {
        engine.loading = false;
        engine.service.retryHandler.removeCallbacksAndMessages(null);
        engine.service.retryHandler.postDelayed(engine.service.retryRunnable, 10000L);
    }
}
