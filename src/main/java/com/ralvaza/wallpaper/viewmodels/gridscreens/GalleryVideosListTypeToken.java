/*
 * Subclassing fixes List<GalleryVideosModel> as the type argument of TypeHolder in this class's
 * generic superclass, where reflection can read it.
 */
package com.ralvaza.wallpaper.viewmodels.gridscreens;

import com.ralvaza.wallpaper.models.live.GalleryVideosModel;

import java.util.List;

import reflect.TypeHolder;

class GalleryVideosListTypeToken extends TypeHolder<List<GalleryVideosModel>> {
    public GalleryVideosListTypeToken() {}
}
