/*
 * Runs the app's splash screen: it binds the splash layout, then 100 ms after the view exists
 * posts a start task, and decideNextScreen picks the route from stored launch dates and network
 * state. With a connection it either sends a remote request guarded by a 10 s timeout task, or
 * records or compares dates and hands a popup flag to continueToNextScreen, which refreshes image
 * and video data on the view model. Without a connection it shows a bottom sheet that cannot be
 * dismissed by tapping outside or by cancel, offering Retry and Open Settings. Navigation goes
 * through scheduleNavigation and navigateToMainScreen, which share the isNavigated guard, and
 * onDestroyView clears the posted tasks, the pending request and the view references.
 */
package com.ralvaza.wallpaper.fragments.welcomescreens

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.g1_2

import com.google.android.gms.internal.ads.dw
import com.google.android.gms.internal.ads.uv1
import com.ralvaza.wallpaper.R
import com.ralvaza.wallpaper.main.MainActivity
import com.ralvaza.wallpaper.utils.AppConstants
import com.ralvaza.wallpaper.utils.WallpaperUtils
import com.ralvaza.wallpaper.viewmodels.gridscreens.GalleryRequestCallback
import com.ralvaza.wallpaper.viewmodels.gridscreens.ImageGridViewModel
import wallpaper.prompt.PromptViewModel

import app.measurement.upload.EventNameEncoder
import app.fragment.BaseFragment
import app.fragment.DismissListener
import app.render.FutureCallbackDispatcher
import app.deferred.VideoLoadCallback
import app.observers.DispatchRunnable
import app.ui.widget.DialogClickListener
import cydenia.GalleryDao
import settings.PrefKeys
import httputil.Durations
import navigation.FragmentTransitionBuilder
import sheet.SheetDialog
import splash.SplashRunnable
import api.ApiService
import storage.AppDatabase
import storage.SqlQuery
import network.Cancellable
import json.JsonMapper
import converter.JsonConverterFactory
import http.HttpClient
import config.ServerCodes
import compat.ViewCompatUtils
import provider.ClickHandler
import provider.ViewModelLoader

import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Objects
import java.util.Random
import java.util.concurrent.TimeUnit

/*SplashScreen Fragment extend BaseFragment.
 */
class SplashScreenFragment : BaseFragment() {
    /**
     * Set only in onCreateView and nulled in onDestroyView; decideNextScreen reads it with !!, so
     * it must run while the view exists.
     */
    @JvmField var binding: dw? = null
    /**
     * Nulled in onDestroyView. When null, continueToNextScreen schedules navigation itself and
     * decideNextScreen skips its own scheduleNavigation call, so only one of the two schedules
     * navigation.
     */
    var viewModel: ImageGridViewModel? = null
    /**
     * Filled lazily from the host in onViewCreated and onStart; most methods here use it with !!,
     * so they assume one of those has already run.
     */
    @JvmField var activity: MainActivity? = null
    /**
     * Kept in a field so onDestroyView can cancel the splash request if it is still in flight.
     */
    var pendingRequest: Cancellable? = null

    @JvmField
    val tag: String = "SplashScreenFragment"


    companion object {
        const val DEFAULT_INT = 0

        /**
         * Launch count key2000 uses -1 for "never stored". A stored first date key2001 older than
         * a random 3 to 7 days triggers the remote request; otherwise the hours since key2002
         * decide the popup flag passed to continueToNextScreen.
         */
        @JvmStatic
        fun decideNextScreen(fragment: SplashScreenFragment) {
            val editor = fragment.activity!!.prefs.edit()
            val currentDateTime = LocalDateTime.now(ZoneId.systemDefault()).toString()

            val firstDate = fragment.activity!!.prefs.getString(AppConstants.key2001, AppConstants.encodedTextCopy5)
            // Null when key2002 was never written, which selects the branch that only records the
            // current time.
            val lastCheck = fragment.activity!!.prefs.getString(AppConstants.key2002, null)
            // Check network
            if (WallpaperUtils.hasNetworkConnection(fragment.activity!!)) {
                val launchCount = fragment.activity!!.prefs.getInt(AppConstants.key2000, -1)
                var decision = false
                // Short-circuit means the date is parsed only once a launch count exists, and by
                // then key2001 holds LocalDateTime.toString output that parse accepts.
                // nextInt(5)+3 gives 3..7: a first date 10 days old always passes, while one 5
                // days old passes only when the draw is 3 or 4.
                val shouldShowChoice = launchCount != -1 &&
                        Duration.between(
                            LocalDateTime.parse(
                                fragment.activity!!.prefs.getString(
                                    AppConstants.key2001,
                                    AppConstants.encodedTextCopy5
                                )
                            ),
                            LocalDateTime.now(ZoneId.systemDefault())
                        ).toDays() > (Random().nextInt(5) + 3)

                if (shouldShowChoice) {
                    (fragment.binding!!.d as ProgressBar).visibility = View.VISIBLE
                    (fragment.binding!!.d as ProgressBar).isIndeterminate = true
                    // The 10 s timeout task is due before any of the 12 s client limits below;
                    // onDestroyView removes it.
                    fragment.timeoutHandler.postDelayed(fragment.timeoutRunnable, 10000)

                    // Build the HTTP client and the API service
                    val clientBuilder = HttpClient().newBuilder()
                    val unit = TimeUnit.SECONDS
                    // Call, connect, read and write limits all use the same 12 seconds, converted
                    // to milliseconds.
                    clientBuilder.callTimeout = Durations.toMillis(12L, unit)
                    clientBuilder.connectTimeout = Durations.toMillis(12L, unit)
                    clientBuilder.readTimeout = Durations.toMillis(12L, unit)
                    clientBuilder.writeTimeout = Durations.toMillis(12L, unit)
                    clientBuilder.retryOnConnectionFailure = false
                    val okHttpClient = HttpClient(clientBuilder)

                    val retrofitBuilder = uv1()
                    retrofitBuilder.a(WallpaperUtils.decodeCodes(ServerCodes.encodedStringC))
                    val jsonMapper = JsonMapper()
                    val converterFactory = JsonConverterFactory(jsonMapper)
                    @Suppress("UNCHECKED_CAST")
                    (retrofitBuilder.d as MutableList<Any?>).add(converterFactory)
                    retrofitBuilder.a = okHttpClient

                    val apiService = retrofitBuilder.b().create() as ApiService

                    // Stored before enqueue so the request can be cancelled from onDestroyView at
                    // any point after it starts.
                    fragment.pendingRequest =
                        apiService.fetchSplashData(
                            WallpaperUtils.decodeCodes(
                                ServerCodes.encodedArrayA
                            )
                        )
                    // Make the API call
                    fragment.pendingRequest!!.enqueue(FutureCallbackDispatcher(2, fragment, editor))
                } else {
                    // First run: stores count 0 (-1 + 1) and the current time as both the first
                    // date and the last check, and asks for no popup.
                    if (launchCount == -1) {
                        editor.putInt(AppConstants.key2000, (launchCount + 1).toInt()); editor.apply()
                        editor.putString(AppConstants.key2001, LocalDateTime.now(ZoneId.systemDefault()).toString()); editor.apply()
                        editor.putString(AppConstants.key2002, LocalDateTime.now(ZoneId.systemDefault()).toString()); editor.apply()
                        decision = false
                    } else if (lastCheck == null) {
                        editor.putString(AppConstants.key2002, LocalDateTime.now(ZoneId.systemDefault()).toString()); editor.apply()
                        decision = false
                    } else {
                        val diff = Duration.between(
                            LocalDateTime.parse(fragment.activity!!.prefs.getString(AppConstants.key2002, null)),
                            LocalDateTime.now(ZoneId.systemDefault())
                        )
                        // nextInt(12)+8 gives 8..19 hours. Example: a last check 15 hours ago
                        // exceeds the threshold when the draw is 8 through 14, so the popup flag
                        // is random near the limits.
                        val exceeds = diff.toHours() > (Random().nextInt(12) + 8)

                        if (exceeds) {
                            decision = true
                        } else {
                            decision = false
                        }
                    }
                    fragment.continueToNextScreen(decision)
                    // With a view model present continueToNextScreen does not schedule navigation,
                    // so it is done here.
                    if (fragment.viewModel != null) fragment.scheduleNavigation()
                }
            } else {
                // No-network path: navigation is marked as not in progress while the dialog waits
                // for the user.
                fragment.isNavigating = false
                val bottomSheetDialog =
                    SheetDialog(fragment.activity!!, R.style.BottomSheetDialogThemeBackgroundDim)
                // Any exception while configuring the window is caught, and the dialog is still
                // built and shown.
                try {
                    val window = bottomSheetDialog.window
                    Objects.requireNonNull(window)
                    window!!.requestFeature(1)
                } catch (e: java.lang.Exception) {
                    AppConstants.encodedArrayA
                    e.message
                }
                bottomSheetDialog.setContentView(
                    fragment.getLayoutInflater().inflate(
                        R.layout.dialog_auto_wallpaper_changer,
                        null as ViewGroup?
                    )
                )
                // With cancel and outside touch disabled, leaving the sheet goes through its
                // buttons; any dismissal reaches DismissListener with code 2.
                bottomSheetDialog.setCancelable(false)
                bottomSheetDialog.setCanceledOnTouchOutside(false)
                bottomSheetDialog.setOnDismissListener(DismissListener(fragment, 2))
                val titleTextView =
                    bottomSheetDialog.findViewById<View>(R.id.awc_dialog_title) as TextView
                val descTextView =
                    bottomSheetDialog.findViewById<View>(R.id.awc_dialog_description) as TextView
                val tvTurnOn =
                    bottomSheetDialog.findViewById<View>(R.id.dialog_tx_dismiss) as TextView
                val tvTurnOff =
                    bottomSheetDialog.findViewById<View>(R.id.dialog_tx_action) as TextView
                titleTextView.text = "Internet unavailable!"
                val onImg = ViewCompatUtils.getDrawable(
                    fragment.activity, R.drawable.ic_baseline_signal_wifi_off_faint_24
                )
                titleTextView.setCompoundDrawablesWithIntrinsicBounds(
                    null as Drawable?,
                    null as Drawable?,
                    onImg,
                    null as Drawable?
                )
                // The view with the dismiss id carries Retry and the action view carries Open
                // Settings.
                tvTurnOn.text = "Retry"
                tvTurnOn.setOnClickListener(DialogClickListener(10, fragment, bottomSheetDialog))
                descTextView.text = "App needs Internet Connection. Enable Internet in Device Settings."
                tvTurnOff.text = "Open Settings"
                tvTurnOff.setOnClickListener(ClickHandler(fragment, 17))
                // The dialog task is posted to the main looper instead of running inline.
                Handler(Looper.getMainLooper()).post(DispatchRunnable(3, fragment, bottomSheetDialog))
            }
        }
    }

    /**
     * Carries the start task and the navigation tasks; timeoutHandler carries only the 10 s
     * timeout. onDestroyView clears both.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField val timeoutHandler = Handler(Looper.getMainLooper())
    @JvmField var isNavigating = false
    /**
     * Set once in navigateToMainScreen; continueToNextScreen checks it so no loading or scheduling
     * runs after navigation.
     */
    var isNavigated = false


    /**
     * The second SplashRunnable argument selects the task: 0 here for the timeout, 1 for the start
     * task and 2 for delayed navigation.
     */
    @JvmField val timeoutRunnable = SplashRunnable(this, 0)

    val startRunnable = SplashRunnable(this, 1)

    /**
     * Looks up eight child views in order, moving missingId to each before its lookup, so the
     * exception names the first missing one; for example, a layout without splash_skip fails with
     * splash_skip's resource name.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.fragment_splash_screen, container, false)
        // Bind the layout's views, failing on the first one that is missing
        var missingId = R.id.app_icon_imageview
        val appIcon = ViewCompatUtils.findChildViewById(view, R.id.app_icon_imageview) as AppCompatImageView?
        if (appIcon != null) {
            missingId = R.id.splash_continue_btn
            val continueButton = ViewCompatUtils.findChildViewById(view, R.id.splash_continue_btn) as CardView?
            if (continueButton != null) {
                missingId = R.id.splash_progress_bar
                val progressBar = ViewCompatUtils.findChildViewById(view, R.id.splash_progress_bar) as ProgressBar?
                if (progressBar != null) {
                    missingId = R.id.splash_skip
                    val skipButton = ViewCompatUtils.findChildViewById(view, R.id.splash_skip) as ImageView?
                    if (skipButton != null) {
                        missingId = R.id.splash_t_p_container
                        val termsContainer =
                            ViewCompatUtils.findChildViewById(view, R.id.splash_t_p_container) as LinearLayout?
                        if (termsContainer != null) {
                            missingId = R.id.splash_tx_app_name
                            val appName =
                                ViewCompatUtils.findChildViewById(view, R.id.splash_tx_app_name) as AppCompatTextView?
                            if (appName != null) {
                                missingId = R.id.terms_p_text
                                val termsText = ViewCompatUtils.findChildViewById(view, R.id.terms_p_text) as TextView?
                                if (termsText != null) {
                                    missingId = R.id.view_splash_app_icon
                                    val appIconContainer =
                                        ViewCompatUtils.findChildViewById(view, R.id.view_splash_app_icon) as LinearLayout?
                                    if (appIconContainer != null) {
                                        // The layout root must be a RelativeLayout, or this cast
                                        // throws.
                                        val root = view as RelativeLayout
                                        binding = dw(
                                            root,
                                            appIcon,
                                            continueButton,
                                            progressBar,
                                            skipButton,
                                            termsContainer,
                                            appName,
                                            termsText,
                                            appIconContainer
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * removeCallbacksAndMessages(null) also drops the navigation tasks from scheduleNavigation,
     * which are new objects each time and cannot be removed by reference.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timeoutHandler.removeCallbacks(timeoutRunnable)
        mainHandler.removeCallbacks(startRunnable)
        mainHandler.removeCallbacksAndMessages(null)

        // Cancels only a request that is not already cancelled.
        pendingRequest?.let {
            if (!it.isCanceled()) {
                it.cancel()
            }
        }

        viewModel = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Resolves the activity first, since the start task posted 100 ms later runs against it.
     */
    override fun onViewCreated(view: View) {
        if (activity == null) {
            activity = getHostActivity() as MainActivity?
        }
        mainHandler.postDelayed(startRunnable, 100)

    }

    /**
     * Refreshes view-model data according to stored counts and records the popup flag; when there
     * is no view model it only schedules navigation, and after navigation it does nothing.
     */
    fun continueToNextScreen(showPopup: Boolean) {
        viewModel.let {

            if (it != null && !isNavigated) {
                val imageCount = it.countGalleryImages()
                // Fewer than 100 gallery images: tags and categories are cleared and images
                // reloaded from scratch.
                if (imageCount < 100) {
                    it.clearTags()
                    it.clearCategories()
                    it.loadImages()
                } else {
                    // With the popup flag, an images call that has started and is not cancelled is
                    // cancelled before a new load; above 500 images a fresh fetch is sent, so 800
                    // fetches while 300 just calls loadImages.
                    if (showPopup) {
                        val currentActivity = activity!!
                        val prefs = currentActivity.prefs
                        it.loading = true
                        it.imagesCall?.let {
                            if (it.isExecuted() && !it.isCanceled()) {
                                it.cancel()
                            }
                        }
                        if (it.countGalleryImages() > 500) {
                            if (it.apiService == null) {
                                // The API service is created on first use and shared with the
                                // video fetch below.
                                it.apiService =
                                    EventNameEncoder.getRetrofit().create() as ApiService?
                            }
                            val call =
                                it.apiService!!.fetchImages(
                                    WallpaperUtils.decodeCodes(
                                        ImageGridViewModel.lookupTableD
                                    )
                                )
                            it.imagesCall = call
                            call.enqueue(
                                VideoLoadCallback(
                                    it,
                                    prefs,
                                    currentActivity,
                                    1
                                )
                            )
                        } else {
                            it.loadImages()
                        }
                    } else {
                        // Without the popup flag, 100 or more images only trigger
                        // refreshIfConnected with both flags false.
                        it.refreshIfConnected(activity!!, false, false)
                    }
                }

                //Debut de Fetching des videos
                var fetchVideos = true
                // Videos are refetched unless repository.c is false and the DAO count is 50 or
                // more: c false with 30 items fetches, with 60 skips; c true always fetches.
                if (!(it.repository.c as Boolean)) {
                    (it.repository.b as GalleryDao).getItemCount()
                    if ((it.repository.b as GalleryDao).getItemCount() >= 50) {
                        fetchVideos = false
                    }
                }
                if (fetchVideos) {
                    // The video list is cleared before the new request is enqueued.
                    it.clearVideos()
                    if (it.apiService == null) {
                        it.apiService = EventNameEncoder.getRetrofit().create() as ApiService?

                    }
                    val call =
                        it.apiService!!.fetchVideos(
                            WallpaperUtils.decodeCodes(
                                ImageGridViewModel.lookupTableA
                            )
                        )
                    call.enqueue(
                        GalleryRequestCallback(
                            it,
                            2
                        )
                    )
                }


                // When repository.c is false, unlocked images are cleared only if fewer than 100
                // rows are in gallery_videos; when it is true they are always cleared.
                if (!(it.repository.c as Boolean)) {
                    (it.repository.b as GalleryDao).getItemCount()
                    val dao = it.repository.b as GalleryDao
                    // Count the stored gallery videos
                    val query = SqlQuery.acquire(0, "SELECT Count(*) FROM gallery_videos")
                    val database = dao.database as AppDatabase
                    // The count query runs on the calling thread, after the database's transaction
                    // check.
                    database.assertNotSuspendingTransaction()
                    val cursor = com.bumptech.glide.d_2.K(database, query)
                    // An empty cursor counts as 0, and the cursor and query are released even if
                    // reading throws.
                    val videoCount = try {
                        if (cursor.moveToFirst()) cursor.getInt(0) else 0
                    } finally {
                        cursor.close()
                        query.release()
                    }
                    if (videoCount < 100) {
                        it.clearUnlockedImages()
                    }
                } else {
                    it.clearUnlockedImages()
                }

                // The popup flag is saved only after the loads above have been started.
                if (showPopup) activity!!.prefs.edit()
                    .putBoolean(PrefKeys.popupShown, true).apply()
            } else if (!isNavigated) {
                scheduleNavigation()
            }
        }
    }

    /**
     * Posts on mainHandler, so mainHandler cleanup in onDestroyView covers it.
     */
    fun scheduleNavigation() {
        val handler = mainHandler

        // Delay before navigation
        val delay = 350
        // A new delayed-navigation task is created on each call and posted 350 ms ahead.
        val delayedNextScreenRunnable = SplashRunnable(this, 2)
        handler.postDelayed(delayedNextScreenRunnable, delay.toLong())
    }

    /**
     * Prepares the prompt view model and the ad SDK on every call, but navigates only once,
     * guarded by isNavigated.
     */
    fun navigateToMainScreen() {
        val activityState = activity!!
        if (activityState.adViewModel == null) {
            // The prompt view model is created once and reused on later calls.
            activityState.adViewModel = ViewModelLoader(activityState as g1_2)
                .get(PromptViewModel::class.java)
        }
        activityState.adViewModel!!.pending = true
        activityState.initAdSdk()

        if (!isNavigated) {
            isNavigated = true

            val fragmentTransaction = FragmentTransitionBuilder()
            // Popping up to the splash destination inclusively removes it from the back stack, so
            // back from the main screen does not return here.
            fragmentTransaction.popUpToId = R.id.splashScreenFragment
            fragmentTransaction.popUpToRoute = null
            fragmentTransaction.popUpToInclusive = true
            fragmentTransaction.popUpToSaveState = false
            // Fade animations are set for both entering and popping.
            fragmentTransaction.enterAnim = android.R.anim.fade_in
            fragmentTransaction.exitAnim = android.R.anim.fade_out
            fragmentTransaction.popEnterAnim = android.R.anim.fade_in
            fragmentTransaction.popExitAnim = android.R.anim.fade_out

            // Navigate to the main view pager fragment
            activityState.navController.navigate(R.id.mainViewPagerFragment, null, fragmentTransaction.build())
        }
    }

    /**
     * Resolves the activity again in case the fragment starts before onViewCreated has set it.
     */
    override fun onStart() {
        super.onStart()
        if (activity == null) {
            activity =
                getHostActivity() as MainActivity?
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
