package com.ralvaza.wallpaper.viewmodels.gridscreens

/** GalleryListToken and VideoListToken under the names the favourites loaders use. */
internal typealias GalleryItemsToken = GalleryListToken

internal typealias VideoItemsToken = VideoListToken
