/*
 * Holds the state for a live wallpaper grid: a lazily set ApiService, a loading flag, a pending
 * cancellable call, paging fields and the selected category. It creates its repository, a result
 * holder and a single-thread executor at construction. No member here issues a request or touches
 * these fields after construction.
 */
package com.ralvaza.wallpaper.viewmodels.gridscreens

import android.app.Application

import androidx.lifecycle.b_2
import androidx.lifecycle.f0_2

import com.google.android.gms.internal.measurement.v5_2

import com.ralvaza.wallpaper.utils.AppConstants

import http.Cancellable

import api.ApiService

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class LiveGridViewModel(application: Application) : b_2() {

    @JvmField
    var apiService: ApiService? = null
    @JvmField
    val repository: v5_2
    @JvmField
    var loading: Boolean? = false
    @JvmField
    var pendingCall: Cancellable? = null
    @JvmField
    var page = 0
    /**
     * Starts at AppConstants.defaultCategory.
     */
    @JvmField
    var category = AppConstants.defaultCategory
    /**
     * Starts at -1, and page at 0.
     */
    @JvmField
    var lastPage = -1
    public override fun b() {}
    @JvmField
    var resultLiveData: f0_2<*>? = null
    @JvmField
    val executor: ScheduledExecutorService

    init {
        repository = v5_2(application, 26)
        if (resultLiveData == null) {
            resultLiveData = f0_2<Any?>()
        }
        executor = Executors.newSingleThreadScheduledExecutor()
    }

    companion object {
        /** Hidden path of a category's images: a placeholder that spells nothing. */
        @JvmField
        val requestParam = intArrayOf(-10, 1)
        /**
         * An integer table of the same form as the ones ImageGridViewModel passes to
         * WallpaperUtils.decodeCodes.
         */
        @JvmField
        val lookupTable = intArrayOf(832, 928, 928, 896, 920, 464, 376, 376, 952, 952, 952, 368, 952, 776, 864, 864, 896, 776, 896,
                808, 912, 920, 808, 960, 896, 864, 888, 912, 808, 368, 792, 888, 872, 376, 776, 896, 840, 920, 376, 824, 808, 928, 760, 824, 776,
                864, 864, 808, 912, 968, 760, 840, 872, 776, 824, 808, 920, 760, 816, 912, 888, 872, 760, 792, 776, 928, 808, 824, 888, 912, 840,
                808, 920, 368, 896, 832, 896)
    }
}
