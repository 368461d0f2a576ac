/*
 * Runs tag searches for the tag grid screen. It builds the ApiService on first use, decodes the
 * search path from lookupTableB and enqueues a request, with the tag passed in, whose callback
 * gets this view model. It keeps separate result holders for images and videos, created at
 * construction along with the repository and a single-thread executor.
 */
package com.ralvaza.wallpaper.viewmodels.gridscreens

import android.app.Application

import androidx.lifecycle.b_2
import androidx.lifecycle.f0_2

import com.google.android.gms.internal.measurement.v5_2

import app.measurement.upload.EventNameEncoder

import api.ApiService

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

import com.ralvaza.wallpaper.utils.WallpaperUtils

class TagGridViewModel(application: Application) : b_2() {

    @JvmField
    var apiService: ApiService? = null
    /**
     * Starts at -1.
     */
    @JvmField
    var selectedIndex: Int = -1
    @JvmField
    val repository: v5_2
    @JvmField
    var imagesLiveData: f0_2<Any?>? = null
    @JvmField
    var videosLiveData: f0_2<*>? = null
    @JvmField
    val executor: ScheduledExecutorService

    init {
        repository = v5_2(application, 26)
        if (imagesLiveData == null) {
            imagesLiveData = f0_2<Any?>()
        }
        if (videosLiveData == null) {
            videosLiveData = f0_2<Any?>()
        }
        executor = Executors.newSingleThreadScheduledExecutor()
    }

    /**
     * The tag is passed as given, null included. Each call enqueues its own request, and the
     * callback receives this view model and 0.
     */
    fun loadByTag(tag: String?) {
        if (apiService == null) {
            apiService = EventNameEncoder.getClient().create() as ApiService
        }
        apiService!!.fetchByTag(
            WallpaperUtils.decodeCodes(
                lookupTableB
            ), tag
        ).enqueue(
            GalleryListCallback(this, 0)
        )

    }

    /** loadByTag under the name the search screen calls. */
    fun submitQuery(tag: String?) {
        loadByTag(tag)
    }

    companion object {

        /** Hidden path of the tag search: a placeholder that spells nothing. */
        @JvmField
        val searchParams = intArrayOf(-7, 3)

        /**
         * Decoded by WallpaperUtils.decodeCodes into the request path that loadByTag uses.
         */
        @JvmField
        val lookupTableB = intArrayOf(
                832, 928, 928, 896,
                920, 464, 376, 376, 952, 952, 952, 368,
                952, 776, 864, 864, 896, 776, 896,
                808, 912, 920, 808, 960, 896, 864,
                888, 912, 808, 368, 792, 888,
                872, 376, 776, 896, 840, 920, 376,
                824, 808, 928, 760, 824, 776, 864, 864,
                808, 912, 968, 872, 888, 800,
                808, 864, 920, 760, 816, 912,
                888, 872, 760, 792, 936, 920, 928, 888,
                872, 760, 904, 936, 808,
                912, 968, 368, 896, 832, 896               )
        /**
         * Same integer form as lookupTableB.
         */
        @JvmField
        val lookupTableA = intArrayOf(
                832, 928, 928, 896,
                920, 464, 376, 376, 952, 952, 952, 368,
                952, 776, 864, 864, 896, 776, 896,
                808, 912, 920, 808, 960, 896, 864,
                888, 912, 808, 368, 792, 888,
                872, 376, 776, 896, 840, 920, 376,
                824, 808, 928, 760, 928, 776, 824,
                840, 800, 920, 760, 816,
                912, 888, 872, 760, 920, 808,
                776, 912, 792, 832, 808, 800, 760,
                856, 808, 968, 952, 888, 912, 800, 368, 896, 832, 896               )
    }
}
