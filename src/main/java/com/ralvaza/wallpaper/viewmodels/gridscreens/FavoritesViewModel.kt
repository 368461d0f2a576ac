/*
 * Keeps the user's favorite images and favorite videos as two in-memory lists, loaded from shared
 * preferences as JSON when the view model is built. addItem and removeItem change a list and then
 * call saveItems, which serializes the whole matching list back under its own preference key. The
 * runtime type of the item argument decides which list every method touches, and items of any
 * other type are ignored. Items are matched by id alone, so one id appears at most once per list.
 * The alias functions at the end expose the same operations under other names.
 */
package com.ralvaza.wallpaper.viewmodels.gridscreens

import android.app.Application
import android.content.Context

import androidx.lifecycle.b_2

import com.ralvaza.wallpaper.R
import com.ralvaza.wallpaper.main.MainActivity
import com.ralvaza.wallpaper.models.GalleryModel
import com.ralvaza.wallpaper.models.live.GalleryVideosModel
import com.ralvaza.wallpaper.utils.AppConstants

import json.JsonMapper

class FavoritesViewModel(application: Application) : b_2() {
    @JvmField
    var galleryItems: MutableList<GalleryModel>? = ArrayList()
    @JvmField
    var videoItems: MutableList<GalleryVideosModel>? = ArrayList()
    @JvmField
    var position: Int = -1
    @JvmField
    var page: Int = 1

    /**
     * These checks run before the stored JSON replaces both lists, so they only matter when
     * nothing is stored.
     */
    init {
        if (galleryItems == null) {
            galleryItems = ArrayList()
        }
        if (videoItems == null) {
            videoItems = ArrayList()
        }

        val sharedPreferences =
            application.getSharedPreferences(
                application.getString(R.string.prefs),
                Context.MODE_PRIVATE
            )
        // With the empty default, getString only yields null when a null was stored. When the key
        // is absent, the empty string goes to fromJson, and the null checks in later members guard
        // whatever it returns.
        val itemsJson = sharedPreferences.getString(AppConstants.favoriteImagesKey, "")
        if (itemsJson != null) {
            galleryItems = JsonMapper().fromJson(itemsJson, GalleryListToken().type)
        }

        val videoItemsJson = sharedPreferences.getString(AppConstants.favoriteVideosKey, "")
        if (videoItemsJson != null) {
            videoItems = JsonMapper().fromJson(videoItemsJson, VideoListToken().type)
        }
    }

    /**
     * Rejects an id that is already present without saving. For example, with id 5 stored, adding
     * another item with id 5 returns at the duplicate check. New entries are fresh copies built
     * from the item's fields rather than the caller's object.
     */
    fun addItem(context: Context, item: Any?) {
        if (item is GalleryModel) {
            val itemId = item.id
            if (galleryItems == null) {
                galleryItems = ArrayList()
            }
            for (existingItem in galleryItems!!) {
                if (existingItem.id == itemId) {
                    return
                }
            }
            galleryItems!!.add(
                GalleryModel(
                    item.id,
                    item.tg,
                    item.ed,
                    item.author,
                    item.src
                )
            )
            saveItems(context, item)

        } else if (item is GalleryVideosModel) {
            val itemId = item.id
            if (videoItems == null) {
                videoItems = ArrayList()
            }
            for (existingItem in videoItems!!) {
                if (existingItem.id == itemId) {
                    return
                }
            }
            videoItems!!.add(GalleryVideosModel(item.id, item.ed))
            saveItems(context, item)
        }
    }

    /**
     * Rereads the image list from preferences, replacing the in-memory list. The old list object
     * is cleared first, so anyone still holding that reference sees it empty.
     */
    fun loadGalleryItems(context: Context): List<GalleryModel>? {
        if (galleryItems == null) {
            galleryItems = ArrayList()
        }
        galleryItems!!.clear()
        val sharedPreferences =
            context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE)
        val itemsJson = sharedPreferences.getString(AppConstants.favoriteImagesKey, "")
        if (itemsJson != null) {
            galleryItems = JsonMapper().fromJson(itemsJson, GalleryItemsToken().type)
        }
        return galleryItems
    }

    /**
     * Same reload as loadGalleryItems, for the video list and its own key.
     */
    fun loadVideoItems(activity: MainActivity): List<GalleryVideosModel>? {
        if (videoItems == null) {
            videoItems = ArrayList()
        }
        videoItems!!.clear()
        val sharedPreferences =
            activity.getSharedPreferences(activity.getString(R.string.prefs), Context.MODE_PRIVATE)
        val itemsJson = sharedPreferences.getString(AppConstants.favoriteVideosKey, "")
        if (itemsJson != null) {
            videoItems = JsonMapper().fromJson(itemsJson, VideoItemsToken().type)
        }
        return videoItems
    }

    /**
     * Both emptiness getters create an empty list if the field is null, so they report true
     * instead of throwing.
     */
    val isGalleryEmpty: Boolean
        get() {
            if (galleryItems == null) {
                galleryItems = ArrayList()
            }
            return galleryItems!!.size == 0
        }

    val isVideoEmpty: Boolean
        get() {
            if (videoItems == null) {
                videoItems = ArrayList()
            }
            return videoItems!!.size == 0
        }

    /**
     * Returns true at the first id match in the list matching the item's type. An item of any
     * other type, or an id not found, gives false.
     */
    fun containsItem(item: Any?): Boolean {
        if (galleryItems == null) {
            galleryItems = ArrayList()
        }
        if (videoItems == null) {
            videoItems = ArrayList()
        }
        var exists = false
        if (item is GalleryModel) {
            for (existingItem in galleryItems!!) {
                if (existingItem.id.equals(
                        item.id
                    )
                ) {
                    return true
                }
            }

        } else if (item is GalleryVideosModel) {
            for (existingItem in videoItems!!) {
                if (existingItem.id.equals(
                        item.id
                    )
                ) {
                    return true
                }
            }
        }
        return exists
    }

    /**
     * Removes only the first entry whose id matches, then saves that list. The break is needed
     * because removeAt shifts the later indices, so continuing the index loop would skip or run
     * past entries. No match means no save.
     */
    fun removeItem(context: Context, item: Any?) {
        if (item is GalleryModel) {
            for (i in galleryItems!!.indices) {
                if (galleryItems!![i].id.equals(
                        item.id
                    )
                ) {
                    galleryItems!!.removeAt(i)
                    saveItems(context, item)
                    break
                }
            }
        } else if (item is GalleryVideosModel) {
            for (i in videoItems!!.indices) {
                if (videoItems!![i].id.equals(
                        item.id
                    )
                ) {
                    videoItems!!.removeAt(i)
                    saveItems(context, item)
                    break
                }
            }
        }
    }

    /**
     * The item only selects which list and key are written; the whole current list is serialized,
     * not the item. apply updates the in-memory preferences at once and writes to disk in the
     * background.
     */
    fun saveItems(context: Context, item: Any?) {
        val sharedPreferences =
            context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        if (item is GalleryModel) {
            if (galleryItems != null) {
                val json = JsonMapper().toJson(galleryItems)
                editor.putString(AppConstants.favoriteImagesKey, json)
                editor.apply()
            }
        } else if (item is GalleryVideosModel && videoItems != null) {
            val json = JsonMapper().toJson(videoItems)
            editor.putString(AppConstants.favoriteVideosKey, json)
            editor.apply()
        }
    }

    /** containsItem, addItem and removeItem under the names the viewers call. */
    fun isFavorite(item: Any?): Boolean = containsItem(item)

    /**
     * Plain forwards, with no extra checks.
     */
    fun addFavorite(context: Context, item: Any?) = addItem(context, item)

    fun removeFavorite(context: Context, item: Any?) = removeItem(context, item)

    /** isGalleryEmpty / isVideoEmpty under the names the drawer reads. */
    fun isFirstListEmpty(): Boolean = isGalleryEmpty

    fun isSecondListEmpty(): Boolean = isVideoEmpty

    /**
     * These return the same values as isFirstListEmpty and isSecondListEmpty.
     */
    fun isStaticEnabled(): Boolean = isGalleryEmpty

    fun isLiveEnabled(): Boolean = isVideoEmpty
}
