/*
 * Gives the system a video wallpaper engine and keeps only the most recent engine in a public
 * field.
 */
package com.ralvaza.wallpaper.liveservices;

import android.service.wallpaper.WallpaperService;

import app.wallpaper2.VideoWallpaperEngine;

public class VideoLiveWallpaperService extends WallpaperService {

    public VideoWallpaperEngine wallpaperEngine;

    @Override
    public final Engine onCreateEngine() {

        // Destroys any earlier engine before replacing it.
        if (wallpaperEngine != null) {
            wallpaperEngine.onDestroy();
            wallpaperEngine = null;
        }

        wallpaperEngine = new VideoWallpaperEngine(VideoLiveWallpaperService.this);

        return wallpaperEngine;
    }
}
