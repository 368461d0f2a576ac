/*
 * Captures the generic type List<GalleryModel> so that JSON parsing can rebuild a typed list.
 */
package com.ralvaza.wallpaper.viewmodels.gridscreens

import com.ralvaza.wallpaper.models.GalleryModel

import reflection.TypeCapture

internal class GalleryListToken : TypeCapture<List<GalleryModel>>()
