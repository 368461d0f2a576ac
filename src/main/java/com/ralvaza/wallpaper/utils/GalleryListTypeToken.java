/*
 * Binds a_2 to List<GalleryModel>; Java keeps that argument in the generic superclass signature.
 */
package com.ralvaza.wallpaper.utils;

import com.ralvaza.wallpaper.models.GalleryModel;

import java.util.List;

import oa.a_2;

class GalleryListTypeToken extends a_2<List<GalleryModel>> {
    public GalleryListTypeToken() {}
}
