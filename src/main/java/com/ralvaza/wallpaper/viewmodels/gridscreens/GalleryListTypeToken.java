/*
 * Subclassing fixes List<GalleryModel> as the type argument of TypeHolder in this class's generic
 * superclass, where reflection can read it.
 */
package com.ralvaza.wallpaper.viewmodels.gridscreens;

import com.ralvaza.wallpaper.models.GalleryModel;

import java.util.List;

import reflect.TypeHolder;

class GalleryListTypeToken extends TypeHolder<List<GalleryModel>> {
    public GalleryListTypeToken() {}
}
