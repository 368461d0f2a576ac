/*
 * Drives the image grid screen. It keeps loading and paging state and runs refresh work as
 * BackgroundTask instances on a single-thread executor. Network requests go through an ApiService
 * created lazily from EventNameEncoder's client, with request paths decoded from the integer
 * tables in the companion. The images and videos calls are kept so that a later load can cancel an
 * in-flight one. Row counting and table clearing go through the GalleryDao held by the repository
 * and run synchronously on the caller's thread; each clear follows the same acquire, transaction,
 * release pattern.
 */
package com.ralvaza.wallpaper.viewmodels.gridscreens

import android.app.Activity
import android.app.Application

import androidx.lifecycle.b_2
import androidx.lifecycle.f0_2

import com.google.android.gms.internal.measurement.v5_2

import http.Cancellable

import app.measurement.upload.EventNameEncoder

import api.ApiService

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

import app.tasks.BackgroundTask

import com.ralvaza.wallpaper.utils.WallpaperUtils

import roomdb.AppDatabase
import roomdb.SqlQuery

import statements.SharedSqlStatement

import cydenia.GalleryDao

class ImageGridViewModel(application: Application) : b_2() {
    @JvmField
    val tag: String = ImageGridViewModel::class.java.simpleName
    @JvmField
    var apiService: ApiService? = null
    /**
     * Guards refreshIfConnected against starting a second refresh while one is marked in progress.
     * loadImages sets it, and the offline branch resets it.
     */
    @JvmField
    var loading: Boolean? = false
    @JvmField
    var page = 0
    @JvmField
    var lastPage = -1
    /**
     * Held so that the next loadImages can cancel this request if it is still running; videosCall
     * plays the same role for loadVideos.
     */
    @JvmField
    var imagesCall: Cancellable? = null
    @JvmField
    var videosCall: Cancellable? = null
    @JvmField
    val repository: v5_2
    @JvmField
    val executor: ScheduledExecutorService
    /**
     * Starts empty, and refreshIfConnected passes null to it when there is no network.
     */
    @JvmField
    var resultLiveData: f0_2<Any?>? = null
    public override fun b() {}

    init {
        repository = v5_2(application, 26)
        // A single thread runs submitted tasks one at a time, in submission order.
        executor = Executors.newSingleThreadScheduledExecutor()
        if (resultLiveData == null) {
            resultLiveData = f0_2<Any?>()
        }
    }

    /**
     * A refresh is skipped while loading is true unless force is set. With a connection, a task
     * carrying this view model and showAd goes to the executor. Without one, loading is cleared
     * and null goes to resultLiveData, so observers are not left waiting.
     */
    fun refreshIfConnected(activity: Activity, showAd: Boolean, force: Boolean) {
        if (!loading!! || force) {
            if (WallpaperUtils.hasNetworkConnection(activity)) {
                val task = BackgroundTask(9, this, showAd)
                executor.submit(task)
            } else {
                loading = false
                resultLiveData!!.f(null)
            }
        }
    }

    /**
     * Returns 0 without querying when the repository's c flag is true, or when the cursor has no
     * first row.
     */
    fun countGalleryImages(): Int {
        var count = 0
        if (!(repository.c as Boolean)) {
            val dao: GalleryDao = repository.b as GalleryDao
            // The 0 is the number of bind arguments, since the query has no placeholders.
            val query: SqlQuery = SqlQuery.acquire(0, "SELECT Count(*) FROM gallery_images")
            val database = dao.database as AppDatabase
            // Checked before the blocking query, because it must not run inside a suspending
            // transaction.
            database.assertNotSuspendingTransaction()
            val cursor = com.bumptech.glide.d_2.K(database, query)
            try {
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0)
                }
            } finally {
                // Closing the cursor and releasing the query in finally returns both even when
                // reading the row throws.
                cursor.close()
                query.release()
            }
        }
        return count
    }

    fun loadImages() {
        // Only a call that has started and is not already cancelled gets cancelled; an unstarted
        // or already-cancelled call is simply replaced.
        if (imagesCall != null && imagesCall!!.isExecuted() && !imagesCall!!.isCanceled()) {
            imagesCall!!.cancel()
        }
        // Set before the request is built, so a refreshIfConnected call made meanwhile is skipped
        // unless forced.
        loading = true
        if (apiService == null) {
            apiService = EventNameEncoder.getClient().create() as ApiService
        }

        imagesCall = apiService!!.fetch(
            WallpaperUtils.decodeCodes(
                lookupTableE
            )
        )
        WallpaperUtils.decodeCodes(
            lookupTableB
        )
        // The callback gets 0 here and 1 in loadVideos, along with this view model.
        imagesCall!!.enqueue(GalleryRequestCallback(this, 0))

    }

    /**
     * Same cancel-and-replace handling as loadImages, using videosCall and lookupTableC, but the
     * loading flag is left unchanged.
     */
    fun loadVideos() {
        if (videosCall != null && videosCall!!.isExecuted() && !videosCall!!.isCanceled()) {
            videosCall!!.cancel()
        }
        if (apiService == null) {
            apiService = EventNameEncoder.getClient().create() as ApiService
        }
        videosCall = apiService!!.fetch(
                WallpaperUtils.decodeCodes(
                        lookupTableC
                ))
        videosCall!!.enqueue(GalleryRequestCallback(this, 1))
    }

    /**
     * Runs the DAO's deleteCategoriesStatement in a transaction. The commit is marked only if the
     * statement returns without throwing.
     */
    fun clearCategories() {
        val dao = repository.b as GalleryDao
        val database = dao.database as AppDatabase
        // Checked before taking the shared statement, because this blocking write must not run
        // inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        val deleteCategoriesStatement = dao.deleteCategoriesStatement as SharedSqlStatement
        val statement = deleteCategoriesStatement.acquire()
        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                // endTransaction runs even when the update throws, closing the transaction without
                // it being marked successful.
                database.endTransaction()
            }
        } finally {
            // Releasing in the outer finally returns the shared statement even if beginTransaction
            // itself throws.
            deleteCategoriesStatement.release(statement)
        }
    }

    /**
     * Same transaction pattern, using deleteVideosStatement.
     */
    fun clearVideos() {
        val dao = repository.b as GalleryDao
        val database = dao.database as AppDatabase
        database.assertNotSuspendingTransaction()
        val deleteVideosStatement = dao.deleteVideosStatement as SharedSqlStatement
        val statement = deleteVideosStatement.acquire()

        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteVideosStatement.release(statement)
        }

    }

    /**
     * Same transaction pattern, using deleteImagesStatement.
     */
    fun clearUnlockedImages() {
        val dao = repository.b as GalleryDao
        val database = dao.database as AppDatabase
        database.assertNotSuspendingTransaction()
        val deleteImagesStatement = dao.deleteImagesStatement as SharedSqlStatement
        val statement = deleteImagesStatement.acquire()
        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteImagesStatement.release(statement)
        }
    }

    /**
     * Same transaction pattern, using deleteTagsStatement.
     */
    fun clearTags() {
        val dao = repository.b as GalleryDao
        val database = dao.database as AppDatabase
        database.assertNotSuspendingTransaction()
        val deleteTagsStatement = dao.deleteTagsStatement as SharedSqlStatement
        val statement = deleteTagsStatement.acquire()

        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteTagsStatement.release(statement)
        }
    }

    companion object {
        /** Hidden list path of the whole image list: a placeholder that spells nothing. */
        @JvmField
        val listParams = intArrayOf(-7, 1)
        /**
         * Each table is an integer sequence that WallpaperUtils.decodeCodes turns into a request
         * path. lookupTableE builds the path for loadImages and lookupTableC the path for
         * loadVideos.
         */
        @JvmField
        val lookupTableE = intArrayOf(
                832, 928, 928, 896,
                920, 464, 376, 376, 952, 952, 952, 368,
                952, 776, 864, 864, 896, 776, 896,
                808, 912, 920, 808, 960, 896, 864,
                888, 912, 808, 368, 792, 888,
                872, 376, 776, 896, 840, 920, 376,
                824, 808, 928, 760, 864, 776, 928, 808,
                920, 928, 760, 816, 936, 864, 864, 760,
                824, 776, 864, 864, 808, 912, 968,
                760, 864, 840, 920, 928, 368, 896, 832, 896                )
        @JvmField
        val lookupTableD = intArrayOf(
                832, 928, 928, 896,
                920, 464, 376, 376, 952, 952, 952, 368,
                952, 776, 864, 864, 896, 776, 896,
                808, 912, 920, 808, 960, 896, 864,
                888, 912, 808, 368, 792, 888,
                872, 376, 776, 896, 840, 920, 376,
                824, 808, 928, 760, 864, 776, 928, 808,
                920, 928, 760, 920, 872, 776, 864, 864,
                760, 824, 776, 864, 864, 808, 912, 968,
                760, 864, 840, 920, 928, 368, 896, 832, 896               )
        @JvmField
        val lookupTableC = intArrayOf(
            832, 928, 928, 896,
            920, 464, 376, 376, 952, 952, 952, 368,
            952, 776, 864, 864, 896, 776, 896,
            808, 912, 920, 808, 960, 896, 864,
            888, 912, 808, 368, 792, 888,
            872, 376, 776, 896, 840, 920, 376,
            824, 808, 928, 760, 776, 928, 760, 920, 912,
            792, 760, 864,
            840, 920, 928, 368, 896, 832, 896                )
        @JvmField
        val lookupTableB = intArrayOf(
                832, 928, 928, 896,
                920, 464, 376, 376, 952, 952, 952, 368,
                952, 776, 864, 864, 896, 776, 896,
                808, 912, 920, 808, 960, 896, 864,
                888, 912, 808, 368, 792, 888,
                872, 376, 776, 896, 840, 920, 376,
                824, 808, 928, 760, 824, 776, 864, 864,
                808, 912, 968, 760, 776, 912,
                912, 776, 968, 760, 568, 552, 672, 368, 896,
                832, 896
                )
        @JvmField
        val lookupTableA = intArrayOf(
                832, 928, 928, 896,
                920, 464, 376, 376, 952, 952, 952, 368,
                952, 776, 864, 864, 896, 776, 896,
                808, 912, 920, 808, 960, 896, 864,
                888, 912, 808, 368, 792, 888,
                872, 376, 776, 896, 840, 920, 376,
                824, 808, 928, 760, 928, 776, 824, 624,
                776, 872, 808, 920, 760,
                568, 552, 672, 368, 896,
                832, 896
                )
    }
}
