/*
 * Hosts the app's single navigation screen and runs the ad flow around it. onCreate sets the theme
 * and binds a drawer layout that holds a navigation host. It picks the start destination: the
 * image-setter screen for an incoming image attach intent, otherwise the splash screen. It then
 * wires the drawer menu and starts a StartupThread. The activity also drives AdMob interstitial,
 * rewarded and native ads and a LevelPlay interstitial; each load is throttled by an ISO
 * LocalDateTime string in SharedPreferences compared with the current time, while load and show
 * flags live on the PromptViewModel in adViewModel. Helper listeners and runnables receive this
 * activity, call back into its public fields and methods, and are mostly posted to the main
 * looper, and onDestroy undoes what onCreate registered.
 */
package com.ralvaza.wallpaper.main

import android.app.Dialog
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Display
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment

import consent.ConsentInfo
import consent.ConsentInfoProvider
import consent.ConsentServiceHolder
import consent.ViewHelpers

import consentrequest.ConsentRequester

import app.measurement.upload.EventNameEncoder

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardedAd
import com.ironsource.mediationsdk.IronSource
import com.karumi.dexter.Dexter
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayInitRequest
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
import com.ralvaza.wallpaper.R
import com.ralvaza.wallpaper.fragments.livescreens.VideoDisplayUsingViewPager2Fragment
import com.ralvaza.wallpaper.viewmodels.gridscreens.FavoritesViewModel
import com.ralvaza.wallpaper.utils.AppConstants
import com.ralvaza.wallpaper.utils.ThemePreferences
import com.ralvaza.wallpaper.utils.WallpaperUtils

import common.BroadcastHolder
import common.ModelProvider

import permissions.PermissionStatus

import app.fragment.DismissListener

import counters.TaskHolder

import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId

import java.io.File
import java.util.Collections

import activitydata.ActivityViewModel

import app.gallerystats.GalleryViewModel

import navcore.ArgumentBuilder
import navcore.BackStackEntry
import navcore.HostController
import navcore.OptionsBuilder

import app.imagedisplay.PermissionResultListener
import permissionflow.RetryClickListener

import sheets.SheetDialog

import adunits.ProgressionUtils

import receivers.ReceiverCompat

import app.tasks.BackgroundTask

import mainhelpers.ActionRunnable
import app.ads.DialogDismissClickListener
import app.ads.InterstitialLoadCallback
import mainhelpers.MainActivityActionRunnableAlias
import app.ads.MainActivityAdListener
import app.ads.MainActivityActionRunnable
import mainhelpers.MainActivityDispatcherAlias
import app.ads.MainActivityInterstitialListener
import app.ads.MenuClickListener
import app.ads.NativeAdLoadedListener
import app.ads.NavigationStateHandler

import ads3.AdListenerAdapter
import ads3.FullScreenCallbackAdapter
import adcallbacks.RewardedLoadCallback

import startup.StartupThread

import clicks.ClickAction

import app.observers.DispatchRunnable

import settings.PrefKeys
import settings.StorageDirs

import app.wallpaper.WallpaperRotator

import app.analytics.WallpaperHelper

import bindings.BindingHolder

import wallpaper.prompt.PromptViewModel

import wallpaperdata.WallpaperViewModel

class MainActivity : AppCompatActivity(), androidx.lifecycle.g1_2 {

    /**
     * Assigned in onCreate from R.id.nav_fragment. getCurrentVideoFragment, dispatchTouchEvent and
     * onActivityResult read its child fragment list to find the screen on top.
     */
    @JvmField var navHostFragment: NavHostFragment? = null
    @JvmField var drawerLayout: DrawerLayout? = null
    /**
     * Given the constructor order in onCreate, view1 is the DrawerLayout, view4 is the
     * main_overlay RelativeLayout that the show methods make visible, and view6 is the drawer menu
     * holder.
     */
    @JvmField var binding: BindingHolder? = null
    lateinit var menuBinding: BindingHolder
    @JvmField var downloadManager: DownloadManager? = null
    /**
     * Used as a broadcast receiver for AppConstants.receiverAction: registered in onCreate and
     * unregistered in onDestroy, so both calls must stay paired.
     */
    @JvmField val sharedViewModel = BroadcastHolder(this, 14)
    /**
     * Defaults hold until onCreate measures the real display; width always ends up as the shorter
     * side.
     */
    @JvmField var screenWidth = 1080f
    @JvmField var screenHeight = 1920f
    lateinit var navController: HostController
    @JvmField var pendingDialog: SheetDialog? = null
    @JvmField var hasPendingRequest: Boolean? = false

    @JvmField var nativeAdLoader: AdLoader? = null
    /**
     * Native ad slots: a null entry is an empty slot for loadNativeAds to fill. onDestroy sets the
     * list to null, after which loadNativeAds returns at its first guard.
     */
    @JvmField var nativeAds: ArrayList<NativeAd?>? = ArrayList()
    /**
     * Non-null means an AdMob interstitial is held. loadInterstitialAd drops it before requesting
     * a new one, and onDestroy detaches its callback before dropping it.
     */
    @JvmField var interstitialAd: InterstitialAd? = null

    @JvmField var levelPlayInterstitialAd: LevelPlayInterstitialAd? = null
    /**
     * Gates LevelPlay loading. While false, loadLevelPlayInterstitial posts
     * scheduleLoadInterstitial instead of loading, and the result handlers skip LevelPlay reloads.
     * onDestroy resets it.
     */
    @JvmField var levelPlayEnabled = false
    @JvmField var rewardedAd: RewardedAd? = null

    /**
     * While true, onBackPressed does not post its overlay runnable even when the overlay is
     * visible.
     */
    @JvmField var isBackBlocked = false
    lateinit var prefs: SharedPreferences
    @JvmField var adViewModel: PromptViewModel? = null
    @JvmField var sessionViewModel: GalleryViewModel? = null
    var activityViewModel: ActivityViewModel? = null
    @JvmField var isAdReady = false
    /**
     * Each show method resets this to false before posting the runnable that continues the show.
     */
    @JvmField var isFullScreenShowing = false

    @JvmField var gridViewModel: FavoritesViewModel? = null
    /**
     * Required for native and AdMob interstitial loads. Once it is true, refreshAdTimers stops
     * re-triggering SDK setup. onDestroy clears it.
     */
    @JvmField var canShowAds = false

    @JvmField var themeManager: ThemePreferences? = null
    @JvmField var wallpaperViewModel: WallpaperViewModel? = null
    var lastActionTime = 0L
    var pendingActionCount = 0
    /**
     * Set once by initAdSdk; while non-null, initAdSdk does not start another consent request.
     */
    @JvmField var adManager: ConsentInfo? = null

    /**
     * ISO timestamp stamped by initAdSdk. refreshAdTimers measures its 20 s retry window from it.
     */
    var lastRequestTime: String? = null
    /**
     * When set, refreshAdTimers measures a 45 s window from this time instead of using
     * lastRequestTime.
     */
    @JvmField var lastRewardTime: String? = null
    /**
     * onDestroy removes delayedRunnable from this handler and pendingRunnable from pendingHandler,
     * so neither can run against a destroyed activity.
     */
    @JvmField val delayHandler = Handler(Looper.getMainLooper())
    @JvmField val delayedRunnable = MainActivityActionRunnableAlias(this, 13)
    /**
     * Its count is reset to 0 in every onCreate.
     */
    @JvmField val refreshTask = TaskHolder(15)
    @JvmField val pendingHandler = Handler(Looper.getMainLooper())
    @JvmField val pendingRunnable = MainActivityActionRunnableAlias(this, 0)
    /**
     * Kept so onDestroy can remove the same instance from the controller's destination listeners.
     */
    var navigationListener: NavigationStateHandler? = null
    /**
     * Replaced by each showAutoWallpaperChangerDialog call, so it holds only the latest changer
     * sheet.
     */
    @JvmField var wallpaperChangerDialog: SheetDialog? = null

    /**
     * LevelPlay is initialised with INTERSTITIAL as its only legacy format.
     */
    val legacyFormats: List<LevelPlay.AdFormat> =
        Collections.unmodifiableList(arrayListOf(LevelPlay.AdFormat.INTERSTITIAL))
    /**
     * Built when the activity is constructed, before onCreate runs.
     */
    @JvmField val levelPlayInitConfig: LevelPlayInitRequest =
        LevelPlayInitRequest.Builder(com.bumptech.glide.d_2.s(0)).withLegacyAdFormats(legacyFormats).build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        themeManager = ThemePreferences(this)
        try {
            // Resolves the style name stored by ThemePreferences to a resource id. This happens
            // after super.onCreate but before any view is inflated, so the inflated views use the
            // chosen theme. If resolving or applying throws, the catch falls back to DefaultTheme.
            val themeResId = resources.getIdentifier(themeManager!!.themeName(), "style", packageName)
            setTheme(themeResId)
        } catch (e: Exception) {
            setTheme(R.style.DefaultTheme)
        }

        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        // prefs is lateinit, so nothing that reads it may run before this line.
        prefs = getSharedPreferences(getString(R.string.prefs), MODE_PRIVATE)

        // Bind the layout by hand; a missing required view aborts with its resource name
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // The inflated root is the DrawerLayout. It is passed twice to the binding, as root and as
        // view1.
        val layout = view as DrawerLayout
        val layout1 = ViewHelpers.findChildView(view, R.id.main_activity_coordinator_layout) as CoordinatorLayout?
            ?: throw NullPointerException("Missing required view with ID: "
                    + view.resources.getResourceName(R.id.main_activity_coordinator_layout))
        val layout2 = ViewHelpers.findChildView(view, R.id.main_activity_snack_bar_container) as CoordinatorLayout?
            ?: throw NullPointerException("Missing required view with ID: "
                    + view.resources.getResourceName(R.id.main_activity_snack_bar_container))
        val layout3 = ViewHelpers.findChildView(view, R.id.main_overlay) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: "
                    + view.resources.getResourceName(R.id.main_overlay))
        val view1 = ViewHelpers.findChildView(view, R.id.nav_fragment) as FragmentContainerView?
            ?: throw NullPointerException("Missing required view with ID: "
                    + view.resources.getResourceName(R.id.nav_fragment))
        // The six menu TextViews are looked up inside this included navigation bar, not in the
        // root.
        val view2 = ViewHelpers.findChildView(view, R.id.navigation_bar_include)
            ?: throw NullPointerException("Missing required view with ID: "
                    + view.resources.getResourceName(R.id.navigation_bar_include))
        val view3 = ViewHelpers.findChildView(view2, R.id.menu_app_rate) as TextView?
            ?: throw NullPointerException("Missing required view with ID: "
                    + view2.resources.getResourceName(R.id.menu_app_rate))
        val view4 = ViewHelpers.findChildView(view2, R.id.menu_app_settings_frag) as TextView?
            ?: throw NullPointerException("Missing required view with ID: "
                    + view2.resources.getResourceName(R.id.menu_app_settings_frag))
        val view5 = ViewHelpers.findChildView(view2, R.id.menu_awc_settings) as TextView?
            ?: throw NullPointerException("Missing required view with ID: "
                    + view2.resources.getResourceName(R.id.menu_awc_settings))
        val view6 = ViewHelpers.findChildView(view2, R.id.menu_favorites) as TextView?
            ?: throw NullPointerException("Missing required view with ID: "
                    + view2.resources.getResourceName(R.id.menu_favorites))
        val view7 = ViewHelpers.findChildView(view2, R.id.menu_home) as TextView?
            ?: throw NullPointerException("Missing required view with ID: "
                    + view2.resources.getResourceName(R.id.menu_home))
        val view8 = ViewHelpers.findChildView(view2, R.id.menu_open_auto_wallpaper_changer) as TextView?
            ?: throw NullPointerException("Missing required view with ID: "
                    + view2.resources.getResourceName(R.id.menu_open_auto_wallpaper_changer))

        // The menu holder keeps the order rate, app settings, AWC settings, favorites, home, open
        // changer. The later menuBinding.view1 to view6 lookups depend on that order.
        val menuHolder = BindingHolder(view2 as RelativeLayout, view3, view4, view5, view6, view7, view8)
        binding = BindingHolder(layout, layout, layout1, layout2, layout3, view1, menuHolder)
        // The content view must be set before findFragmentById, because the NavHostFragment exists
        // only once the layout holding nav_fragment is attached.
        setContentView(layout)

        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment?
        navController = HostController(navHostFragment!!.navController)
        val inflater = navController!!.graphInflater()
        // The graph is inflated by hand so its start destination can be chosen before setGraph
        // installs it.
        val graph = inflater.inflate(R.navigation.nav_graph)

        val intent = intent
        val action = intent.action
        val type = intent.type

        val bundle = Bundle()

        if (action != null && prefs!!.getBoolean(AppConstants.attachDataKey, AppConstants.attachDataDefault)) {
            if (action == Intent.ACTION_ATTACH_DATA && type != null) {
                if (type.startsWith("image/")) {
                    val data = intent.data
                    val handler = ArgumentBuilder()
                    handler.defaultValue = data!!.toString()
                    handler.isDefaultSet = true
                    val wrapper = handler.build()
                    graph.argumentMap.put(getString(R.string.image_uri), wrapper)
                    graph.setStartDestination(R.id.imageSetterFragment)
                } else {
                    graph.setStartDestination(R.id.splashScreenFragment)
                }
            } else {
                graph.setStartDestination(R.id.splashScreenFragment)
            }
        } else {
            graph.setStartDestination(R.id.splashScreenFragment)
        }

        // The bundle is empty; the image URI reaches the start screen through the argument default
        // set above, not through this bundle.
        navController!!.setGraph(graph, bundle)

        // These view models are fetched through ModelProvider(this), the same way as the others
        // below.
        sessionViewModel = ModelProvider(this).get(GalleryViewModel::class.java) as GalleryViewModel
        activityViewModel = ModelProvider(this).get(ActivityViewModel::class.java) as ActivityViewModel

        // An existing adViewModel is reused; initAdSdk and handleInterstitialResult create it the
        // same way if it is missing.
        if (adViewModel == null) {
            adViewModel = ModelProvider(this).get(PromptViewModel::class.java) as PromptViewModel
        }

        // adViewModel observes this lifecycle until onDestroy removes it, which needs adViewModel
        // to still be non-null at that point.
        lifecycle.addObserver(adViewModel!!)
        sessionViewModel!!.attach(this)

        // Below API 30 the display comes from the WindowManager's default display; from API 30 on
        // it comes from Activity.display.
        val display: Display? =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                (application.getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay
            } else {
                this.display
            }

        val size = Point()
        // getRealSize includes the system bar areas, so the values are the full panel size.
        display!!.getRealSize(size)

        // Normalises to portrait values: a landscape size of 2400x1080 stores width 1080 and
        // height 2400.
        if (size.y > size.x) {
            screenHeight = size.y.toFloat()
            screenWidth = size.x.toFloat()
        } else {
            screenWidth = size.y.toFloat()
            screenHeight = size.x.toFloat()
        }

        var editor = prefs!!.edit()
        editor.putFloat(AppConstants.screenWidthKey, screenWidth)
        editor.apply()
        editor.putFloat(AppConstants.screenHeightKey, screenHeight)
        editor.apply()

        // Seeded only while the key is absent, so the schedule is written once and then kept. The
        // delay is a random offset of nextRandom(max - min) plus min plus 5 seconds; with the
        // defaults 10 and 20, an offset of 4 gives now + 19 s.
        if (prefs!!.getString(AppConstants.firstAdTimeKey, null) == null) {
            adViewModel!!.sessionState = 1f

            editor = prefs!!.edit()
            val nowTime = LocalDateTime.now(ZoneId.systemDefault())
            val maxTime = prefs!!.getInt(AppConstants.adDelayMaxKey, 20)
            val minTime = prefs!!.getInt(AppConstants.adDelayMinKey, 10)
            val appOpenMiss20 = WallpaperRotator.nextRandom(maxTime - minTime)
            val nextTime = nowTime.plusSeconds((appOpenMiss20 + prefs!!.getInt(AppConstants.adDelayMinKey, 10) + 5).toLong())
            val key = AppConstants.firstAdTimeKey
            val value = nextTime.toString()
            editor.putString(key, value).apply()
        }

        // Same formula with its own random draw, so the two stored times usually differ by their
        // offsets.
        if (prefs!!.getString(AppConstants.secondAdTimeKey, null) == null) {
            adViewModel!!.sessionState = 1f

            editor = prefs!!.edit()
            val nowTime2 = LocalDateTime.now(ZoneId.systemDefault())
            val maxTime2 = prefs!!.getInt(AppConstants.adDelayMaxKey, 20)
            val minTime2 = prefs!!.getInt(AppConstants.adDelayMinKey, 10)
            val randomOffset2 = WallpaperRotator.nextRandom(maxTime2 - minTime2)
            val nextTime2 = nowTime2.plusSeconds((randomOffset2 + prefs!!.getInt(AppConstants.adDelayMinKey, 10) + 5).toLong())
            val key2 = AppConstants.secondAdTimeKey
            val value2 = nextTime2.toString()
            editor.putString(key2, value2).apply()
        }

        // Portrait is fixed in code on every create.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val mainBinding = binding!!
        menuBinding = mainBinding.view6 as BindingHolder
        (mainBinding.view4 as RelativeLayout).visibility = View.GONE
        // The overlay (binding view4) starts hidden; showInterstitialAd, showRewardedAd and both
        // LevelPlay show methods make it visible.
        refreshTask.count = 0

        // drawerLayout is the same DrawerLayout instance that was set as the content view.
        drawerLayout = mainBinding.view1 as DrawerLayout
        wallpaperViewModel = ModelProvider(this).get(WallpaperViewModel::class.java) as WallpaperViewModel
        gridViewModel = ModelProvider(this).get(FavoritesViewModel::class.java) as FavoritesViewModel
        downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the receiver is registered through ReceiverCompat.register; older levels
            // use the plain registerReceiver call.
            ReceiverCompat.register(this, sharedViewModel, IntentFilter(AppConstants.receiverAction))
        } else {
            registerReceiver(sharedViewModel, IntentFilter(AppConstants.receiverAction))
        }

        (menuBinding.view5 as TextView).setOnClickListener(MenuClickListener(this, 0))
        (menuBinding.view4 as TextView).setOnClickListener(MenuClickListener(this, 1))
        // updateMenuItemVisibility reads gridViewModel, so it must come after gridViewModel is
        // assigned above. The menu listeners get codes 0 to 5 for home, favorites, AWC settings,
        // rate, app settings and open changer.
        updateMenuItemVisibility()
        (menuBinding.view3 as TextView).setOnClickListener(MenuClickListener(this, 2))
        (menuBinding.view1 as TextView).setOnClickListener(MenuClickListener(this, 3))
        (menuBinding.view2 as TextView).setOnClickListener(MenuClickListener(this, 4))
        (menuBinding.view6 as TextView).setOnClickListener(MenuClickListener(this, 5))

        // If WallpaperHelper reports the changer as not enabled, the stored changer flag is
        // cleared so the pref matches.
        if (!WallpaperHelper.isEnabled(this, true)) {
            prefs!!.edit().putBoolean(PrefKeys.autoChangerKey, false).apply()
        }

        // The listener is stored in a field so onDestroy can remove the same object later.
        val suppressListener = NavigationStateHandler(this)
        navigationListener = suppressListener
        val controller = navController!!
        controller.destinationListeners.add(suppressListener)

        val backStack = controller.backStack
        // The destination already on top of the back stack is handed to the handler directly, so
        // its state matches the screen shown at start. An empty back stack skips this step.
        if (!backStack.isEmpty()) {
            val currentEntry = backStack.last() as BackStackEntry
            val destinationId = currentEntry.destination
            currentEntry.arguments()
            suppressListener.handle(destinationId)
        }

        val pm = packageManager
        val picturesDir = Environment.DIRECTORY_PICTURES
        val appFolder = getString(R.string.app_folder)
        // The path sits under the external cache dir (Pictures/<app_folder>/NEW/).
        // deleteRecursively spares entries on this path while the share notification is active.
        shareFolderPath = File(getExternalCacheDir(), "$picturesDir/$appFolder/NEW/").absolutePath

        // Started last, after every field it might read has been set.
        StartupThread(this).start()
    }

    @JvmField var shareFolderPath: String? = null
    /**
     * A single listener instance reused by every loadLevelPlayInterstitial call.
     */
    @JvmField val interstitialListener: MainActivityInterstitialListener = MainActivityInterstitialListener(this)
    @JvmField val initListener = MainActivityAdListener(this)

    companion object {
        const val initialValue = 0

        // Returns the top child fragment of the nav host only if it is the video pager. An empty
        // list gives index -1, and the IndexOutOfBoundsException is caught, so the result is null.
        // A null host also ends in null through the catch.
        @JvmStatic
        fun getCurrentVideoFragment(context: MainActivity): VideoDisplayUsingViewPager2Fragment? {
            try {
                val navFragments = context.navHostFragment!!.childFragmentManager.fragments
                val lastItem = navFragments.size - 1

                if (navFragments[lastItem] !is VideoDisplayUsingViewPager2Fragment) {
                    return null
                }

                return navFragments[lastItem] as VideoDisplayUsingViewPager2Fragment
            } catch (e: Exception) {
                return null
            }
        }

        // Forwards to showPermissionDeniedDialog with the same arguments.
        @JvmStatic
        fun showPermissionDialog(context: MainActivity, showGrantOption: Boolean) =
            showPermissionDeniedDialog(context, showGrantOption)

        // Builds a bottom-sheet dialog from the AWC layout. showGrantOption picks the wording:
        // true shows the "Retry" action and the retry text, false shows "Open Settings". The same
        // flag goes to RetryClickListener so the tap matches the label.
        @JvmStatic
        fun showPermissionDeniedDialog(context: MainActivity, showGrantOption: Boolean) {
            val dialog = SheetDialog(context, R.style.BottomSheetDialogThemeBackgroundDim)

            try {
                // requestFeature must run before setContentView; a failure is caught and ignored.
                dialog.window!!.requestFeature(1)
            } catch (e1: Exception) {
                e1.message
            }

            dialog.setContentView(
                context.layoutInflater.inflate(R.layout.dialog_auto_wallpaper_changer, null)
            )

            val title = dialog.findViewById<TextView>(R.id.awc_dialog_title)
            title.text = "Permission Denied!"

            val drawable = ViewHelpers.getDrawable(context, R.drawable.ic_baseline_wallpaper_24)
            title.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

            dialog.findViewById<TextView>(R.id.dialog_tx_dismiss)
                .setOnClickListener(DialogDismissClickListener(context, dialog, 2))

            val action = dialog.findViewById<TextView>(R.id.dialog_tx_action)
            val description = dialog.findViewById<TextView>(R.id.awc_dialog_description)

            if (showGrantOption) {
                description.text = "App needs Storage Permission for Auto Wallpaper Changer to work. Retry and Grant the Permission."
            } else {
                description.text = "App need Storage Permission in order to work properly. Grant the Permission in Settings."
            }

            if (showGrantOption) {
                action.text = "Retry"
            } else {
                action.text = "Open Settings"
            }

            action.setOnClickListener(RetryClickListener(context, dialog, showGrantOption, 3))

            // The sheet state is set before show, so the sheet opens in that state.
            val sheetBehavior = dialog.sheetBehavior()
            sheetBehavior.setState(3)
            dialog.create()
            dialog.show()
        }
    }

    /**
     * Requests a rewarded ad only when none is held and the current time is past the stored
     * next-allowed time. Right after the load starts, the next-allowed time moves 40 s ahead,
     * whatever the load's outcome. For example, a load at 12:00:00 blocks further loads until
     * 12:00:40. isRewardedLoading is set before RewardedAd.load, and reloadRewarded checks it.
     */
    fun loadRewardedAd() {
        if (isDestroyed || isFinishing) return

        val nowTime = LocalDateTime.now(ZoneId.systemDefault())
        // LocalDateTime.parse throws if the stored string or its default is not an ISO local
        // date-time.
        val nextAllowedTime = LocalDateTime.parse(
            prefs!!.getString(AppConstants.nextRewardedTimeKey, AppConstants.nextRewardedTimeDefault)
        )

        if (nowTime.isAfter(nextAllowedTime) && rewardedAd == null) {
            val adRequest = AdRequest.Builder()
                .setRequestAgent("activity:mainInterstitial")
                .setHttpTimeoutMillis(30000)
                .build()

            adViewModel!!.isRewardedLoading = true
            RewardedAd.load(this, ProgressionUtils.adUnitId(5), adRequest, RewardedLoadCallback(this, 3))

            prefs!!.edit().putString(
                AppConstants.nextRewardedTimeKey,
                LocalDateTime.now(ZoneId.systemDefault()).plusSeconds(40L).toString()
            ).apply()
        }
    }

    /**
     * Every guard must pass: the activity is alive, the slot list exists, the user is not ad-free,
     * ads are allowed, canShowAds is set, and the ad cooldown is over.
     */
    fun loadNativeAds() {
        if (isDestroyed || isFinishing || nativeAds == null) return
        if (WallpaperUtils.isAdFree(prefs)) return
        if (!WallpaperUtils.adsAllowed(this, prefs)) return
        if (!canShowAds) return
        if (!isAdCooldownOver()) return

        // Pads the slot list with nulls up to the configured count. With a count of 3 and one
        // stored ad, two nulls are added; a longer list gets nothing, because a negative
        // difference becomes 0.
        val adSlotCount =
            prefs!!.getInt(AppConstants.nativeAdCountKey, AppConstants.nativeAdCountDefault) - nativeAds!!.size
        var diff = 0
        if (adSlotCount < 0) {
            diff = 0
        } else {
            diff = adSlotCount
        }

        var i = 0
        while (i < diff) {
            nativeAds!!.add(null)
            i++
        }

        val nullIndices = nativeAds!!.size
        // Counts empty slots within the configured count and caps the request at that count.
        val countedNullIndices = countEmptyAdSlots()

        var adCount = countedNullIndices
        if (countedNullIndices > prefs!!.getInt(AppConstants.nativeAdCountKey, AppConstants.nativeAdCountDefault)) {
            adCount = prefs!!.getInt(AppConstants.nativeAdCountKey, AppConstants.nativeAdCountDefault)
        }

        // No new request while a previous loader is still loading, and none when no slot is empty.
        if (nativeAdLoader != null && nativeAdLoader!!.isLoading) return
        if (adCount <= 0) return

        val lastRequestTimeStr =
            prefs!!.getString(AppConstants.lastNativeRequestKey, AppConstants.lastNativeRequestDefault)
        val lastRequestTime = LocalDateTime.parse(lastRequestTimeStr)
        val now = LocalDateTime.now(ZoneId.systemDefault())
        // Native requests are at most one per minute. With the last request at 12:00:00, a call at
        // 12:00:45 gives 45000 ms and is skipped, while a call at 12:01:01 loads.
        val diffMillis = Duration.between(lastRequestTime, now).toMillis()

        if (diffMillis > 60000L) {
            // Video in native ads starts muted, and custom mute-this-ad is requested.
            val videoOptions = VideoOptions.Builder()
                .setStartMuted(true)
                .build()

            val nativeAdOptions = NativeAdOptions.Builder()
                .setAdChoicesPlacement(1)
                .setMediaAspectRatio(2)
                .setRequestCustomMuteThisAd(true)
                .setVideoOptions(videoOptions)
                .build()

            nativeAdLoader = AdLoader.Builder(this, ProgressionUtils.adUnitId(7))
                .forNativeAd(NativeAdLoadedListener(this))
                .withAdListener(AdListenerAdapter(this, 3))
                .withNativeAdOptions(nativeAdOptions)
                .build()

            // adCount ads are requested in one call, and NativeAdLoadedListener receives each of
            // them.
            nativeAdLoader!!.loadAds(
                AdRequest.Builder()
                    .setRequestAgent("activity:native_ads")
                    .setHttpTimeoutMillis(30000)
                    .build(),
                adCount
            )

            // The request time is written only after loadAds is called; skipped paths leave it
            // unchanged.
            prefs!!.edit().putString(
                AppConstants.lastNativeRequestKey,
                LocalDateTime.now(ZoneId.systemDefault()).toString()
            ).apply()
        }
    }

    /**
     * Creates the LevelPlay interstitial once and reattaches interstitialListener on each call,
     * clearing the old listener first. If the ad is not ready, it posts scheduleLoadInterstitial
     * while LevelPlay is disabled, or starts one load while enabled and not already loading. A
     * ready ad is left as it is.
     */
    fun loadLevelPlayInterstitial() {
        if (WallpaperUtils.isAdFree(prefs)) return
        if (!WallpaperUtils.adsAllowed(applicationContext, prefs)) return

        if (levelPlayInterstitialAd == null) {
            levelPlayInterstitialAd = LevelPlayInterstitialAd(com.bumptech.glide.d_2.s(2))
        }

        levelPlayInterstitialAd!!.setListener(null)
        levelPlayInterstitialAd!!.setListener(interstitialListener)

        if (!levelPlayInterstitialAd!!.isAdReady) {
            if (!levelPlayEnabled) {
                scheduleLoadInterstitial()
            } else if (adViewModel != null && !adViewModel!!.isLevelPlayLoading) {
                levelPlayInterstitialAd!!.loadAd()
                adViewModel!!.isLevelPlayLoading = true
            }
        }
    }

    /**
     * The post delay is fixed at 50 ms; the delay and delayMillis arguments are passed on to
     * ActionRunnable unchanged.
     */
    fun scheduleAction(delay: Int, delayMillis: Int, key: String?, status: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(this, key, status, delay, delayMillis), 50L)
    }

    /**
     * Hands the check to the ad view model with this activity and the fixed value 3.
     */
    fun requestAdCheck(source: Int) {
        adViewModel!!.checkAds(source, 3, this)
    }

    fun postMainAction() {
        Handler(Looper.getMainLooper()).post(MainActivityActionRunnableAlias(this, 9))
    }

    /**
     * Three paths. If the AWC permission and setup prefs are both true, it opens the live
     * wallpaper picker or the changer sheet. Otherwise, if the explanatory dialog was never shown
     * and permission is missing, it shows that dialog. In every other case Dexter requests the
     * storage permissions directly.
     */
    fun requestStoragePermission() {
        if (prefs!!.getBoolean(AppConstants.awcPermissionKey, AppConstants.awcPermissionDefault) &&
            prefs!!.getBoolean(AppConstants.awcSetupKey, AppConstants.awcSetupDefault)) {

            if (WallpaperHelper.isScheduled(this)) {
                WallpaperHelper.launch(this, true)
            } else {
                showAutoWallpaperChangerDialog()
            }
        } else if (!prefs!!.getBoolean(AppConstants.permissionDialogShownKey, AppConstants.permissionDialogShownDefault) &&
            !PermissionStatus.isGranted(this)) {

            // The shown flag is written before the dialog appears, so the explanatory dialog is
            // shown at most once, even if the user leaves without tapping.
            prefs!!.edit().putBoolean(AppConstants.permissionDialogShownKey, true).apply()

            val dialog = Dialog(this, R.style.BottomSheetDialogThemeBackgroundDim)
            try {
                dialog.window!!.requestFeature(1)
            } catch (e1: Exception) {
                e1.message
            }

            dialog.setContentView(layoutInflater.inflate(R.layout.dialog_auto_wallpaper_changer, null))
            // The width is six sevenths of the screen in integer pixels: 1080 px gives 6480 / 7 =
            // 925.
            dialog.window!!.setLayout(
                resources.displayMetrics.widthPixels * 6 / 7,
                -2
            )

            val title = dialog.findViewById<TextView>(R.id.awc_dialog_title)
            title.text = "Permission Required!"

            val drawable = ViewHelpers.getDrawable(this, R.drawable.ic_baseline_wallpaper_24)
            title.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

            // With dismiss hidden, Continue (ClickAction 11) is the only button; closing the
            // dialog otherwise goes through DismissListener.
            dialog.findViewById<TextView>(R.id.dialog_tx_dismiss).visibility = View.GONE
            val action = dialog.findViewById<TextView>(R.id.dialog_tx_action)
            val description = dialog.findViewById<TextView>(R.id.awc_dialog_description)

            description.text = "App requires Storage Permission for Auto Wallpaper Changer to work properly."
            action.text = "Continue"
            action.setOnClickListener(ClickAction(11, this, dialog))
            dialog.setOnDismissListener(DismissListener(this, 3))

            Handler(Looper.getMainLooper()).post(DispatchRunnable(7, this, dialog))
        } else {
            // onSameThread makes Dexter deliver the PermissionResultListener callbacks on the
            // calling thread.
            Dexter.withContext(applicationContext).withPermissions(
                *WallpaperUtils.storagePermissions()
            ).withListener(PermissionResultListener(this, 2)).onSameThread().check()
        }
    }

    /**
     * The label and action depend on WallpaperHelper.isEnabled. An enabled changer gets "Settings"
     * (MenuClickListener 9); otherwise it gets "Turn On" (10). Dismiss always uses code 8.
     */
    fun showAutoWallpaperChangerDialog() {
        wallpaperChangerDialog = SheetDialog(this, R.style.BottomSheetDialogThemeBackgroundDim)

        try {
            wallpaperChangerDialog!!.window!!.requestFeature(1)
        } catch (e1: Exception) {
            e1.message
        }

        val contentView = layoutInflater.inflate(R.layout.dialog_auto_wallpaper_changer, null)
        wallpaperChangerDialog!!.setContentView(contentView)

        val title = wallpaperChangerDialog!!.findViewById<TextView>(R.id.awc_dialog_title)
        title.text = "Auto Wallpaper Changer"

        val drawable = ViewHelpers.getDrawable(this, R.drawable.ic_baseline_wallpaper_24)
        title.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

        wallpaperChangerDialog!!.findViewById<TextView>(R.id.dialog_tx_dismiss)
            .setOnClickListener(MenuClickListener(this, 8))

        val action = wallpaperChangerDialog!!.findViewById<TextView>(R.id.dialog_tx_action)
        val description = wallpaperChangerDialog!!.findViewById<TextView>(R.id.awc_dialog_description)

        if (WallpaperHelper.isEnabled(this, false)) {
            description.text =
                "Auto Wallpaper Changer is Enabled. Click 'Settings' button to configure the Settings of the Auto Wallpaper Changer."
            action.text = "Settings"
            action.setOnClickListener(MenuClickListener(this, 9))
        } else {
            description.text =
                "Auto Wallpaper Changer changes the Home Screen Wallpaper after a interval of time or at the time of the day. Click 'TURN ON' button to Start Auto Wallpaper Changer."
            action.text = "Turn On"
            action.setOnClickListener(MenuClickListener(this, 10))
        }

        val sheetBehavior = wallpaperChangerDialog!!.sheetBehavior()
        sheetBehavior.setState(3)
        wallpaperChangerDialog!!.create()
        wallpaperChangerDialog!!.show()
    }

    /**
     * Does nothing while the prompt-disabled pref is set; otherwise it posts BackgroundTask with
     * the force flag after 100 ms.
     */
    fun showInterstitialDelayed(force: Boolean) {
        if (prefs!!.getBoolean(AppConstants.promptDisabledKey, false)) return

        Handler(Looper.getMainLooper()).postDelayed(BackgroundTask(8, this, force), 100L)
    }

    /**
     * Opens this package's system app-details screen. The result comes back to onActivityResult
     * with request code 101, which matches neither of its branches.
     */
    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", getPackageName(), null)
        intent.data = uri
        startActivityForResult(intent, 101)
    }

    /**
     * The session model is reset and prepared before the ad guards, so that part runs even for
     * ad-free users. The held ad is dropped only when no load is running, because loadRewardedAd
     * requests only while rewardedAd is null; its 40 s window still applies.
     */
    fun reloadRewarded() {
        if (sessionViewModel == null || adViewModel == null) return
        sessionViewModel!!.reset()
        sessionViewModel!!.prepare(this)

        if (WallpaperUtils.isAdFree(prefs)) return
        if (!WallpaperUtils.adsAllowed(applicationContext, prefs)) return
        if (adViewModel!!.isRewardedLoading) return

        rewardedAd = null
        adViewModel!!.isRewardedLoading = false

        loadRewardedAd()
    }

    /**
     * Same pattern as reloadRewarded, with a 30 s window. The session model is reset first, then
     * the held interstitial is dropped unless a load is running. A request is made only when the
     * stored time has passed, ads are allowed and canShowAds is true.
     */
    fun loadInterstitialAd() {
        if (sessionViewModel == null || adViewModel == null) return
        sessionViewModel!!.reset()
        sessionViewModel!!.prepare(this)
        if (WallpaperUtils.isAdFree(prefs)) return
        if (!WallpaperUtils.adsAllowed(applicationContext, prefs)) return
        if (adViewModel!!.isInterstitialLoading) return

        interstitialAd = null
        adViewModel!!.isInterstitialLoading = false

        if (isDestroyed || isFinishing) return

        val nowTime = LocalDateTime.now(ZoneId.systemDefault())
        val nextBannerTime = LocalDateTime.parse(
            prefs!!.getString(AppConstants.nextInterstitialTimeKey, AppConstants.nextInterstitialTimeDefault)
        )

        if (nowTime.isAfter(nextBannerTime)) {
            val editor = prefs!!.edit()

            if (WallpaperUtils.adsAllowed(this, prefs!!) && canShowAds) {
                val adRequest = AdRequest.Builder()
                    .setRequestAgent("activity:mainInterstitial")
                    .setHttpTimeoutMillis(30000)
                    .build()

                if (interstitialAd == null) {
                    adViewModel!!.isInterstitialLoading = true
                    // InterstitialLoadCallback gets the same editor that stores the new
                    // next-allowed time right after the load starts.
                    InterstitialAd.load(this, ProgressionUtils.adUnitId(3), adRequest, InterstitialLoadCallback(this, editor))
                    editor.putString(
                        AppConstants.nextInterstitialTimeKey,
                        LocalDateTime.now(ZoneId.systemDefault()).plusSeconds(30L).toString()
                    ).apply()
                }
            }
        }
    }

    /**
     * lastRequestTime is stamped before the adManager and session-count guard. refreshAdTimers
     * therefore counts an attempt even when this call goes no further.
     */
    fun initAdSdk() {
        // sessionViewModel is dereferenced with !! before any guard, so calling this before
        // onCreate has set it throws.
        val startCount = sessionViewModel!!.sessionCount
        if (adViewModel == null) {
            adViewModel = ModelProvider(this).get(PromptViewModel::class.java) as PromptViewModel
        }

        if (WallpaperUtils.isAdFree(prefs)) return
        if (!WallpaperUtils.consentAllowed(this, prefs)) return
        if (!adViewModel!!.canRequestConsent) return

        lastRequestTime = LocalDateTime.now(ZoneId.systemDefault()).toString()

        // No consent request happens in the first session: sessionCount must reach 2 and no
        // ConsentInfo may be held yet.
        if (adManager != null || sessionViewModel!!.sessionCount < 2) return

        val builder1 = EventNameEncoder()
        builder1.identifier = ProgressionUtils.adUnitId(0)

        // The second encoder copies the first's config, identifier and settings; this copy is what
        // the consent manager and requester receive.
        val builder2 = EventNameEncoder()
        builder2.config = builder1.config
        builder2.identifier = builder1.identifier
        builder2.settings = builder1.settings

        val gdprConsentManager =
            (ConsentServiceHolder.from(this).infoProvider as ConsentInfoProvider).provide() as ConsentInfo
        adManager = gdprConsentManager
        val initialCallback = MainActivityInterstitialListener(this)
        val onDispatchEvent = MainActivityAdListener(this)

        // isRequesting is set under the manager's lock before the request runs on the runner's
        // executor.
        synchronized(gdprConsentManager.lock) {
            gdprConsentManager.isRequesting = true
        }

        gdprConsentManager.params = builder2
        val audioConsentManager = gdprConsentManager.requestRunner

        val interactiveConsentListener = ConsentRequester(
            audioConsentManager,
            this,
            builder2,
            initialCallback,
            onDispatchEvent
        )

        // ConsentRequester runs on the request runner's executor and reports back through the two
        // listeners built above.
        audioConsentManager.executor.execute(interactiveConsentListener)
    }

    /**
     * Posted with no delay; the second constructor argument is 1 here and 0 in postAdEventDelayed.
     */
    fun postAdStatus(errorCode: Int) {
        Handler(Looper.getMainLooper()).post(MainActivityActionRunnable(errorCode, 1, this))
    }

    /**
     * Reports the result to the view model with the value 3. A null isFavoriteType throws at the
     * !! below. When it is false, it reloads the AdMob interstitial if adType is 1 or none is held
     * or loading. It reloads LevelPlay if adType is 2 or none is held or loading, and only when
     * LevelPlay is enabled. Runnable 5 is then posted after 150 ms.
     */
    fun handleInterstitialResult(adType: Int, isFavoriteType: Boolean?) {
        if (adViewModel == null) {
            adViewModel = ModelProvider(this).get(PromptViewModel::class.java) as PromptViewModel
        }

        adViewModel!!.onAdResult(isFavoriteType, adType, 3)

        if (!isFavoriteType!!) {
            if (adType == 1 || (interstitialAd == null && !adViewModel!!.isInterstitialLoading)) {
                loadInterstitialAd()
            }
            if (adType == 2 || (levelPlayInterstitialAd == null && !adViewModel!!.isLevelPlayLoading)) {
                if (levelPlayEnabled) {
                    loadLevelPlayInterstitial()
                }
            }
            Handler(Looper.getMainLooper()).postDelayed(MainActivityActionRunnableAlias(this, 5), 150L)
        }
    }

    /**
     * Mirrors handleInterstitialResult for rewarded ads. It reports with the value 5, clears
     * isRewardedShowing, reloads through reloadRewarded and posts runnable 6. A null adViewModel
     * or isFavoriteType throws.
     */
    fun handleRewardResult(adType: Int, isFavoriteType: Boolean?) {
        adViewModel!!.onAdResult(isFavoriteType, adType, 5)

        if (!isFavoriteType!!) {
            adViewModel!!.isRewardedShowing = false

            if (adType == 1 || (rewardedAd == null && !adViewModel!!.isRewardedLoading)) {
                reloadRewarded()
            }
            if (adType == 2 || (levelPlayInterstitialAd == null && !adViewModel!!.isLevelPlayLoading)) {
                if (levelPlayEnabled) {
                    loadLevelPlayInterstitial()
                }
            }
            Handler(Looper.getMainLooper()).postDelayed(MainActivityActionRunnableAlias(this, 6), 150L)
        }
    }

    /**
     * The overlay becomes visible and the callback is swapped, clearing the old one first. The
     * posted runnable 4 runs 200 ms later. interstitialAd must be non-null here, or the call
     * throws.
     */
    fun showInterstitialAd(adCallback: FullScreenContentCallback) {
        (binding!!.view4 as RelativeLayout).visibility = View.VISIBLE
        isFullScreenShowing = false
        interstitialAd!!.fullScreenContentCallback = null
        interstitialAd!!.fullScreenContentCallback = adCallback

        Handler(Looper.getMainLooper()).postDelayed(MainActivityActionRunnableAlias(this, 4), 200L)
    }

    /**
     * Same sequence as showInterstitialAd, for the rewarded ad. The reward listener travels in
     * DispatchRunnable 4, posted after 200 ms.
     */
    fun showRewardedAd(adCallback: FullScreenContentCallback, rewardCallback: OnUserEarnedRewardListener) {
        (binding!!.view4 as RelativeLayout).visibility = View.VISIBLE
        isFullScreenShowing = false
        rewardedAd!!.fullScreenContentCallback = null
        rewardedAd!!.fullScreenContentCallback = adCallback

        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(4, this, rewardCallback), 200L)
    }

    /**
     * Shows the overlay and reattaches the given LevelPlay listener, then posts runnable 2 after
     * 100 ms.
     */
    fun showLevelPlayAd(adCallback: LevelPlayInterstitialAdListener) {
        (binding!!.view4 as RelativeLayout).visibility = View.VISIBLE
        isFullScreenShowing = false
        levelPlayInterstitialAd!!.setListener(null)
        levelPlayInterstitialAd!!.setListener(adCallback)

        Handler(Looper.getMainLooper()).postDelayed(MainActivityActionRunnableAlias(this, 2), 100L)
    }

    /**
     * Identical to showLevelPlayAd except that it posts runnable 3.
     */
    fun showLevelPlayAdListener(adListener: LevelPlayInterstitialAdListener) {
        (binding!!.view4 as RelativeLayout).visibility = View.VISIBLE
        isFullScreenShowing = false
        levelPlayInterstitialAd!!.setListener(null)
        levelPlayInterstitialAd!!.setListener(adListener)

        Handler(Looper.getMainLooper()).postDelayed(MainActivityActionRunnableAlias(this, 3), 100L)
    }

    /**
     * The favorites menu entry is hidden only when both favorite lists are empty.
     */
    fun updateMenuItemVisibility() {
        if (gridViewModel!!.isFirstListEmpty() && gridViewModel!!.isSecondListEmpty()) {
            (menuBinding.view4 as TextView).visibility = View.GONE
        } else {
            (menuBinding.view4 as TextView).visibility = View.VISIBLE
        }
    }

    /**
     * On the video pager screen, a touch outside the speed control's on-screen rectangle hides it.
     * For example, a touch at (100,1800) with the rectangle (800,200)-(1040,600) hides it. Any
     * exception, such as a top fragment of another type, is swallowed. The event always goes on to
     * super, so normal dispatch is unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        try {
            val currentGraph = navController!!.currentDestination().id
            if (currentGraph == R.id.videoDisplayUsingViewPager2Fragment) {
                val fragments = navHostFragment!!.childFragmentManager.fragments
                val lastIndex = fragments.size - 1

                val currentFragment = if (fragments.size > 0) {
                    fragments[lastIndex] as VideoDisplayUsingViewPager2Fragment?
                } else {
                    null
                }

                if (currentFragment != null) {
                    val speedRect = Rect()
                    currentFragment.speedContainer.getGlobalVisibleRect(speedRect)

                    if (!speedRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                        currentFragment.hideSpeedContainer()
                    }
                }
            }
        } catch (e: Exception) {
        }
        return super.dispatchTouchEvent(ev)
    }

    fun maybeShowInterstitial() {
        if (prefs.getBoolean(AppConstants.promptDisabledKey, AppConstants.promptDisabledDefault)) {
            return
        }

        // Nothing happens below two prompts. Between 2 and 5 the bound is 65 with the boost pref
        // and 35 without; from 6 to 30 it is 50 or 25; from 31 to 60 it is 30 or 16; above 60 it
        // is 15 or 10. A count of 40 without the boost gives 16.
        val popSourceCount = prefs!!.getInt(AppConstants.promptCounterKey, 0)
        val popDisplayPref = prefs!!.getBoolean(AppConstants.promptBoostKey, false)

        if (popSourceCount >= 2) {
            var interstitialChance = if (popDisplayPref) {
                65
            } else {
                35
            }

            if (popSourceCount > 5) {
                interstitialChance = if (popDisplayPref) {
                    50
                } else {
                    25
                }

                if (popSourceCount > 30) {
                    interstitialChance = if (popDisplayPref) {
                        30
                    } else {
                        16
                    }

                    if (popSourceCount > 60) {
                        interstitialChance = if (popDisplayPref) {
                            15
                        } else {
                            10
                        }
                    }
                }
            }

            // The bound goes to nextRandom, and only a result of exactly 1 shows the prompt.
            val shouldShowInterstitial = WallpaperRotator.nextRandom(interstitialChance)
            if (shouldShowInterstitial == 1) {
                showInterstitialDelayed(false)
            }
        }
    }

    /**
     * Counts, within the configured count, every null entry and every index the list cannot
     * supply. With a count of 4 and the list [ad, null], index 1 adds one and the out-of-range
     * indices 2 and 3 add two, giving 3. A null list makes every index count.
     */
    fun countEmptyAdSlots(): Int {
        var nullCount = 0

        for (i in 0 until prefs!!.getInt(AppConstants.nativeAdCountKey, AppConstants.nativeAdCountDefault)) {
            try {
                if (nativeAds!![i] == null) {
                    nullCount++
                }
            } catch (e: Exception) {
                nullCount++
            }
        }
        return nullCount
    }

    /**
     * Runs 150 ms after onResume and whenever o() is called.
     */
    fun checkAdsOnResume() {
        Handler(Looper.getMainLooper()).postDelayed(MainActivityActionRunnableAlias(this, 8), 150L)
    }

    /**
     * No-op once canShowAds is set. It makes a first call to initAdSdk, retries when more than 20
     * s have passed since lastRequestTime, or uses 45 s once lastRewardTime exists. A request at
     * 12:00:00 checked at 12:00:25 gives 25000 ms, so the retry is posted.
     */
    fun refreshAdTimers() {
        if (canShowAds) return

        if (lastRequestTime == null) {
            initAdSdk()
        } else if (lastRewardTime == null) {
            val lastTime = LocalDateTime.parse(lastRequestTime)
            val now = LocalDateTime.now(ZoneId.systemDefault())
            val diffMillis = Duration.between(lastTime, now).toMillis()

            if (diffMillis > 20000L) {
                scheduleAdRefresh()
            }
        } else {
            val lastTime = LocalDateTime.parse(lastRewardTime)
            val now = LocalDateTime.now(ZoneId.systemDefault())
            val diffMillis = Duration.between(lastTime, now).toMillis()

            if (diffMillis > 45000L) {
                scheduleAdRefresh()
            }
        }
    }

    /**
     * Posts runnable 1 with no delay; loadLevelPlayInterstitial uses it while LevelPlay is
     * disabled.
     */
    fun scheduleLoadInterstitial() {
        Handler(Looper.getMainLooper()).post(MainActivityActionRunnableAlias(this, 1))
    }

    fun scheduleAdRefresh() {
        Handler(Looper.getMainLooper()).post(MainActivityDispatcherAlias(this))
    }

    /**
     * For request code 4006 with RESULT_OK, it first tries the AdMob interstitial through
     * showRewardedIfReady. If that is not shown or the wallpaper checks fail, it tries LevelPlay.
     * Failing both, it posts runnable 12 after 250 ms. Request code 4008 with RESULT_OK starts the
     * video download on the video pager, and errors are swallowed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 4006 && resultCode == RESULT_OK) {
            val rewardedShown = showRewardedIfReady(null)

            // The changer-specific show happens only when the rotator is active and
            // WallpaperHelper reports the changer enabled.
            if (rewardedShown!! && WallpaperRotator.isActive(this, prefs) && WallpaperHelper.isEnabled(this, false)) {
                val callback = FullScreenCallbackAdapter(this, 8)
                showInterstitialAd(callback)
            } else {
                val levelPlayShown = showLevelPlayIfReady(null)
                if (levelPlayShown!! && WallpaperRotator.isActive(this, prefs) && WallpaperHelper.isEnabled(this, false)) {
                    val listener = MainActivityAdListener(this)
                    showLevelPlayAd(listener)
                } else {
                    Handler(Looper.getMainLooper()).postDelayed(MainActivityActionRunnableAlias(this, 12), 250L)
                }
            }
        } else {
            try {
                if (requestCode == 4008 && resultCode == RESULT_OK) {
                    val currentGraph = navController!!.currentDestination().id
                    if (currentGraph == R.id.videoDisplayUsingViewPager2Fragment) {
                        val fragments = navHostFragment!!.childFragmentManager.fragments
                        val lastIndex = fragments.size - 1

                        val currentFragment = if (fragments.size > 0) {
                            fragments[lastIndex] as VideoDisplayUsingViewPager2Fragment?
                        } else {
                            null
                        }
                        currentFragment?.downloadVideo()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The IronSource SDK gets onResume and onPause forwarded from this activity's lifecycle.
        IronSource.onResume(this)
        checkAdsOnResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    /**
     * The default back handling runs first. If the ad overlay is still visible and back is not
     * blocked, runnable 10 is posted afterwards.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (binding != null && (binding!!.view4 as RelativeLayout).visibility == View.VISIBLE && !isBackBlocked) {
            Handler(Looper.getMainLooper()).post(MainActivityActionRunnableAlias(this, 10))
        }
    }

    /**
     * Set just before recreate() and reset in onDestroy, so a recreation skips the cleanup meant
     * for a real finish.
     */
    @JvmField var recreating = false

    /** The id of the destination shown now (NavigationStateHandler writes it, the drawer reads it). */
    @JvmField var retryCount = 0

    // Names other files call the members above by.
    /** After the storage permission: the live wallpaper picker on a device with live wallpapers, else the changer sheet. */
    fun continueAfterPermissions() {
        // Same branch as the first path of requestStoragePermission.
        if (WallpaperHelper.isScheduled(this)) {
            WallpaperHelper.launch(this, true)
        } else {
            showAutoWallpaperChangerDialog()
        }
    }

    /**
     * Forwards to checkAdsOnResume.
     */
    fun o() = checkAdsOnResume()

    /**
     * flag is unwrapped with !!, so a null flag throws before anything is posted.
     */
    fun openDisplay(source: Int, position: Int, key: String?, flag: Boolean?) =
        scheduleAction(source, position, key, flag!!)

    /**
     * Each alias below unwraps with !!; the shown targets return only true or false.
     * isRewardedAdReady calls canShowRewarded and isInterstitialAdReady calls canShowLevelPlay.
     * isRewardedItem and isInterstitialReady both call showRewardedIfReady, and isInterstitialItem
     * and isLevelPlayReady both call showLevelPlayIfReady.
     */
    fun isRewardedAdReady(): Boolean = canShowRewarded()!!

    fun isInterstitialAdReady(): Boolean = canShowLevelPlay()!!

    fun isRewardedItem(item: Any?): Boolean = showRewardedIfReady(item)!!

    fun isInterstitialItem(item: Any?): Boolean = showLevelPlayIfReady(item)!!

    fun isInterstitialReady(item: Any?): Boolean = showRewardedIfReady(item)!!

    fun isLevelPlayReady(item: Any?): Boolean = showLevelPlayIfReady(item)!!

    /** showRewardedIfReady works on interstitialAd, so its callers show that ad. */
    fun showRewardedAd(adCallback: FullScreenContentCallback) = showInterstitialAd(adCallback)

    /**
     * The LevelPlay listener overload routes to showLevelPlayAd.
     */
    fun showInterstitialAd(adCallback: LevelPlayInterstitialAdListener) = showLevelPlayAd(adCallback)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // On API 29 and above with the pref on (default true), every configuration change
        // delivered here recreates the activity. The flag tells onDestroy to keep the share folder
        // and pending keys.
        if (prefs!!.getBoolean(ThemePreferences.recreateOnChangeKey, true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            recreating = true
            recreate()
        }
    }

    override fun onStop() {
        // The session model is saved before super.onStop runs.
        sessionViewModel!!.save()
        super.onStop()
    }

    /**
     * Cleanup order matters. Handlers, the navigation listener, the lifecycle observer and the
     * receiver are released first; then the pending list and wallpaper items are cleared, and
     * files are deleted. Ads are released after that, and adViewModel is nulled last because the
     * steps above use it. navController, navigationListener, adViewModel, sessionViewModel and
     * wallpaperViewModel must all be non-null here.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (adViewModel != null) {
            adViewModel!!.sessionState = 0f
        }

        IronSource.onPause(this)
        StorageDirs.release(this, null)
        pendingHandler.removeCallbacks(pendingRunnable)
        delayHandler.removeCallbacks(delayedRunnable)

        val controller = navController!!
        val listener = navigationListener!!
        controller.destinationListeners.remove(listener)
        lifecycle.removeObserver(adViewModel!!)

        unregisterReceiver(sharedViewModel)
        // An empty list is saved under pendingListKey, so no pending items survive into the next
        // launch.
        WallpaperUtils.saveList(prefs, ArrayList<Any>(), AppConstants.pendingListKey)
        wallpaperViewModel!!.items.clear()

        if (isFinishing || isDestroyed) {
            // Only a destroy that is not a recreation deletes the SetShare folder and writes null
            // for each of the session model's pending keys.
            if (!recreating) {
                val picturesDir = Environment.DIRECTORY_PICTURES
                val appFolder = getString(R.string.app_folder)
                deleteRecursively(File(getExternalCacheDir(), "$picturesDir/$appFolder/SetShare/"))

                val gvm = sessionViewModel!!
                for (idx in gvm.pendingKeys) {
                    gvm.prefs.edit().putString(idx, null).apply()
                }
            }
        }
        recreating = false

        // The whole internal and external cache is wiped only when the clear-cache pref is set and
        // the destroy is not a configuration change. A null external cache dir throws inside the
        // try and is ignored.
        if (!isChangingConfigurations) {
            if (prefs.getBoolean(AppConstants.clearCacheKey, AppConstants.clearCacheDefault)) {
                try {
                    val cacheDir = cacheDir
                    val extCacheDir = getExternalCacheDir()
                    deleteRecursively(cacheDir)
                    deleteRecursively(extCacheDir!!)
                } catch (e: Exception) {
                    e.message
                }
            }
        }

        // Callbacks and listeners are detached before the ads are dropped, so a late SDK callback
        // cannot reach this activity.
        if (interstitialAd != null) {
            interstitialAd!!.fullScreenContentCallback = null
            interstitialAd = null
        }
        canShowAds = false

        if (levelPlayInterstitialAd != null) {
            levelPlayInterstitialAd!!.setListener(null)
            levelPlayInterstitialAd = null
        }
        levelPlayEnabled = false

        // Each native ad is destroyed before its slot is cleared; the list itself is then set to
        // null.
        for (i in nativeAds!!.indices) {
            if (nativeAds!![i] != null) {
                nativeAds!![i]!!.destroy()
                nativeAds!![i] = null
            }
        }
        nativeAds!!.clear()
        nativeAdLoader = null
        nativeAds = null

        try {
            // commit() writes the cleared prefs synchronously before the backing XML file is
            // deleted. Any error is ignored.
            getSharedPreferences(getString(R.string.prefs_list), 0).edit().clear().commit()
            val prefsFile = File(filesDir.parent + "/shared_prefs/", getString(R.string.prefs_list) + ".xml")
            prefsFile.delete()
        } catch (e: Exception) {
        }

        adViewModel = null
    }

    /**
     * Handles the same image attach intent as onCreate for an activity that is already running. It
     * navigates to imageSetterFragment with slide animations and passes the URI in the bundle.
     * Unlike onCreate, non-matching intents are ignored here rather than leading to the splash
     * screen.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val action = intent.action
        val type = intent.type

        if (action != null && prefs!!.getBoolean(AppConstants.attachDataKey, AppConstants.attachDataDefault)) {
            val navBundle = Bundle()

            if (action == Intent.ACTION_ATTACH_DATA && type != null) {
                if (type.startsWith("image/")) {
                    val data = intent.data

                    val optionsBuilder = OptionsBuilder()
                    optionsBuilder.enterAnim = R.anim.slide_in_right
                    optionsBuilder.exitAnim = R.anim.slide_out_left
                    optionsBuilder.popEnterAnim = R.anim.slide_in_left
                    optionsBuilder.popExitAnim = R.anim.slide_out_right
                    navBundle.putString(getString(R.string.image_uri), data!!.toString())

                    navController!!.navigate(
                        R.id.imageSetterFragment,
                        navBundle,
                        optionsBuilder.build()
                    )
                }
            }
        }
    }

    /**
     * Deletes depth-first: children are deleted, then the file itself. File.delete returns false
     * without throwing for a non-empty directory, so any folder holding a kept entry stays.
     * listFiles()!! throws if the directory cannot be listed.
     */
    fun deleteRecursively(file: File) {
        if (file.isDirectory) {
            for (child in file.listFiles()!!) {
                var isNotificationActive = false

                // The active-notification check exists only from API 23; on older levels every
                // child is deleted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    val activeNotifications = notificationManager.activeNotifications
                    for (notification in activeNotifications) {
                        if (notification.id == 58795) {
                            isNotificationActive = true
                            break
                        }
                    }
                }

                if (!isNotificationActive) {
                    deleteRecursively(child)
                } else if (!shareFolderPath!!.contains(child.absolutePath)) {
                    deleteRecursively(child)
                }
            }
        }
        file.delete()
    }

    /**
     * Posted with no delay, despite the name.
     */
    fun postAdEventDelayed(sourceCode: Int) {
        Handler(Looper.getMainLooper()).post(MainActivityActionRunnable(sourceCode, 0, this))
    }

    /**
     * Returns false for ad-free or disallowed users. With no rewarded ad held, it starts a reload
     * unless one is running and returns false. Otherwise it returns the view model's showRewarded
     * result for type 1.
     */
    fun canShowRewarded(): Boolean? {
        if (WallpaperUtils.isAdFree(prefs)) return false
        if (!WallpaperUtils.adsAllowed(applicationContext, prefs)) return false

        val viewModel = adViewModel!!

        if (rewardedAd == null) {
            if (!viewModel.isRewardedLoading) {
                reloadRewarded()
            }
            return false
        }

        return viewModel.showRewarded(this, 1)
    }

    /**
     * refreshAdTimers runs before the ad check, so each call may also advance SDK setup. With no
     * AdMob interstitial held, it starts a load unless one is running and returns false. Otherwise
     * it returns what the view model's showInterstitial reports for type 1.
     */
    fun showRewardedIfReady(adListener: Any?): Boolean? {
        if (WallpaperUtils.isAdFree(prefs)) return false
        if (!WallpaperUtils.adsAllowed(applicationContext, prefs)) return false

        val viewModel = adViewModel!!
        refreshAdTimers()

        if (interstitialAd == null) {
            if (!viewModel.isInterstitialLoading) {
                loadInterstitialAd()
            }
            return false
        }

        viewModel.showInterstitial(this, adListener, 1)
        return viewModel.showInterstitial(this, adListener, 1)
    }

    /**
     * The allowed check and the stored expiry come from the view model's own application and
     * prefs, not from this activity's prefs. The result is true only once the current time is
     * strictly after the stored time: with 12:00:00 stored, 12:00:00.5 gives 500 ms and true.
     */
    fun isAdCooldownOver(): Boolean {
        if (WallpaperUtils.isAdFree(prefs)) return false
        refreshAdTimers()

        val viewModel = adViewModel!!
        val isAdEnabled = viewModel.application
        val lastAdTime = viewModel.prefs
        var isLastAdSourceValid = WallpaperUtils.adsAllowed(isAdEnabled, lastAdTime)

        var isOverDue = false
        if (isLastAdSourceValid) {
            val key = AppConstants.adAllowedTimeKey
            val defaultValue = AppConstants.adAllowedTimeDefault

            val expiryTimeStr = lastAdTime.getString(key, defaultValue)
            val expiryTime = LocalDateTime.parse(expiryTimeStr)
            val now = LocalDateTime.now(ZoneId.systemDefault())
            val diffMillis = Duration.between(expiryTime, now).toMillis()

            val bundledAdsCount = lastAdTime.getInt(AppConstants.adShownCountKey, 0)

            isOverDue = diffMillis > 0
        }

        return isOverDue
    }

    /**
     * adViewModel is unwrapped before the ads-allowed check, so a null model throws even for users
     * whose ads are not allowed. A missing or unready LevelPlay ad starts a load when LevelPlay is
     * enabled and idle, and the method returns false. Otherwise it returns the view model's
     * showInterstitial result for type 2.
     */
    fun showLevelPlayIfReady(adListener: Any?): Boolean? {
        if (WallpaperUtils.isAdFree(prefs)) return false
        val viewModel = adViewModel!!
        if (!WallpaperUtils.adsAllowed(applicationContext, prefs)) return false

        if (levelPlayInterstitialAd == null || !levelPlayInterstitialAd!!.isAdReady) {
            if (!adViewModel!!.isLevelPlayLoading && levelPlayEnabled) {
                loadLevelPlayInterstitial()
            }
            return false
        }

        viewModel.showInterstitial(this, adListener, 2)
        return viewModel.showInterstitial(this, adListener, 2)
    }

    /**
     * Same readiness path as showLevelPlayIfReady, but it ends in the view model's showRewarded
     * with type 2.
     */
    fun canShowLevelPlay(): Boolean? {
        if (WallpaperUtils.isAdFree(prefs)) return false
        if (!WallpaperUtils.adsAllowed(applicationContext, prefs)) return false

        val viewModel = adViewModel!!

        if (levelPlayInterstitialAd == null || !levelPlayInterstitialAd!!.isAdReady) {
            if (!adViewModel!!.isLevelPlayLoading && levelPlayEnabled) {
                loadLevelPlayInterstitial()
            }
            return false
        }

        return viewModel.showRewarded(this, 2)
    }

    /** A tag tapped in the image viewer (type 2) opens the search screen for that tag. */
    fun openTagSearch(type: Int, index: Int, tag: String?, fromDialog: Boolean?) {
        // Only the tag is used; type, index and fromDialog are ignored. The ?. chain does nothing
        // while the nav host is null.
        val arguments = Bundle()
        arguments.putString("searchTerm", tag)
        navHostFragment?.navController?.navigate(R.id.searchViewFragment, arguments)
    }
}
