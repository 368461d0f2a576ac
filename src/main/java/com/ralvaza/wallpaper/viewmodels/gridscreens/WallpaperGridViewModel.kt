/*
 * Holds the state for the category wallpaper grid: a lazily set ApiService, a loading flag, a
 * result holder, a single-thread executor and a repository built from the application. It also
 * carries the category path parameters and an integer table in its companion. No member here sends
 * a request.
 */
package com.ralvaza.wallpaper.viewmodels.gridscreens

import android.app.Application

import androidx.lifecycle.b_2
import androidx.lifecycle.f0_2

import com.google.android.gms.internal.measurement.v5_2

import api.ApiService

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class WallpaperGridViewModel(application: Application) : b_2() {
    @JvmField
    var apiService: ApiService? = null
    @JvmField
    var loading: Boolean? = false
    @JvmField
    val repository: v5_2
    @JvmField
    val executor: ScheduledExecutorService
    @JvmField
    var resultLiveData: f0_2<Any?>? = null

    init {
        repository = v5_2(application, 26)
        executor = Executors.newSingleThreadScheduledExecutor()
        if (resultLiveData == null) {
            resultLiveData = f0_2<Any?>()
        }
    }

    companion object {
        /** Hidden path of the category list: a placeholder that spells nothing. */
        @JvmField
        val encodedCategories = intArrayOf(-6, 1)
        /**
         * Same integer form as the tables ImageGridViewModel passes to WallpaperUtils.decodeCodes.
         */
        @JvmField
        val lookupTable = intArrayOf(
                832, 928, 928, 896, 920, 464, 376, 376, 952, 952, 952, 368, 952, 776, 864, 864,
                896, 776, 896, 808, 912, 920, 808, 960, 896, 864, 888, 912, 808, 368, 792, 888,
                872, 376, 776, 896, 840, 920, 376, 824, 808, 928, 760, 792, 776, 928, 808, 824,
                888, 912, 840, 808, 920, 368, 896, 832, 896)
    }
}
