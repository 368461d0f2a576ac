/*
 * Captures the generic type List<GalleryVideosModel> so that JSON parsing can rebuild a typed
 * list.
 */
package com.ralvaza.wallpaper.viewmodels.gridscreens

import com.ralvaza.wallpaper.models.live.GalleryVideosModel

import reflection.TypeCapture

internal class VideoListToken: TypeCapture<List<GalleryVideosModel>>()
