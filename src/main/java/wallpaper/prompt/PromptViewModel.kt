/*
 * Decides whether an interstitial ad or a top-picks prompt may appear by comparing the current
 * time with deadlines stored as local date-time strings in shared preferences, and pushes those
 * deadlines forward after attempts and on each return to the foreground. In a typical cycle,
 * tryShow or tryShowRating sets programType and displayMode and answers yes or no, beginSession
 * records the start of an attempt in lastStartTime and several counters, and onResult records
 * whether the ad completed. On ON_START, onStateChanged uses lastStartTime to reschedule the ad,
 * video-ad, top-picks and next-prompt deadlines. score builds up through addScore and its aliases,
 * and tryShow agrees only once score is above threshold. needsUnlock uses the model's ed string,
 * and optionally the unlocked-items tables, to decide whether content is still locked.
 */
package wallpaper.prompt

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.os.Process

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.google.android.gms.internal.measurement.v5_2
import com.ralvaza.wallpaper.R
import com.ralvaza.wallpaper.main.MainActivity
import com.ralvaza.wallpaper.models.GalleryModel
import com.ralvaza.wallpaper.models.live.GalleryVideosModel
import com.ralvaza.wallpaper.utils.AppConstants
import com.ralvaza.wallpaper.utils.WallpaperUtils

import cydenia.GalleryDao

import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.Executors

import random.RandomUtils
import app.observers.TaskDispatcher

import z1.AppDatabase
import z1.SqlQuery

/**
 * Decides when ads and prompts may be shown, based on timers kept in shared
 * preferences, and moves those timers when the app comes back to the foreground.
 */
class PromptViewModel(val app: Application)
    : ViewModel(), LifecycleEventObserver {

    // Session state
    var activity: MainActivity? = null
    /**
     * Set by tryShow when an item id is known: 1 for images or an id without a model, 2 for
     * videos.
     */
    @JvmField var adType = 1
    /**
     * Within this class it is only reset to false, by onCleared.
     */
    var createAdObjectIfNull = false
    /**
     * Set by beginSession to the moment an attempt starts. The next ON_START uses it to measure
     * how long the attempt took, then sets it back to null.
     */
    var lastStartTime: String? = null
    /**
     * Set by onResult after a completed ad. beginSession flags any session that begins within 2
     * seconds of this time.
     */
    var lastShownTime: String? = null
    /**
     * Set true by beginSession when the attempt looks too frequent or follows a just-shown ad.
     * When it is true, onStateChanged takes the long-pause branch.
     */
    var enoughTimeSpentToShowAd = false
    var videoTimerBlocked = false
    var appRecentlyTerminated = false
    /**
     * True from beginSession until a failed onResult. While it is true, a failed result leaves
     * both ad deadlines where they are.
     */
    var sessionInProgress = false
    var ratingOpen = false
    /**
     * Raised by addScore and its aliases; tryShow shows an ad only when score is above threshold.
     * It becomes -1 after a failed result, 1 when tryShow first creates a missing deadline, and 0
     * in onCleared.
     */
    var score = 0f
    /**
     * Made lazily by tryShow whenever it is zero or less, and made again after every failed
     * onResult.
     */
    var threshold = 0
    /**
     * Counts beginSession calls since the last failed onResult. A count above 2 flags the session.
     * A count of 2 or more ends the process on ON_START outside the video flow.
     */
    var authRequestCount = 0

    /**
     * Flow type (1 or 2) set at decision time; selects which set of timer keys
     * [onStateChanged] reads and writes.
     */
    var programType = 1
    /**
     * Id of the gallery item passed to tryShow, otherwise null. onResult submits its background
     * task only when this is non-empty.
     */
    @JvmField var modelId: String? = null
    var videoRatingOpen = false
    /**
     * Written by startPrompt and read then cleared by finishPrompt. It lives only in memory.
     */
    var promptStartTime: String? = null
    /**
     * hasRoomForItem compares the size of this list with a cap stored in preferences.
     */
    val items = ArrayList<Any?>()

    // 3 for an ad, 5 for a top-picks prompt
    var displayMode = 3

    /**
     * Private preferences file whose name comes from a string resource. It holds every deadline
     * and counter used below.
     */
    val prefs: SharedPreferences = app.getSharedPreferences(app.getString(R.string.prefs), Context.MODE_PRIVATE)
    val repo = v5_2(app, 26)

    // Load state of the activity's ads. Java sets them under these names: rated while the Google
    // interstitial loads, paused while the rewarded ad loads, ready while the LevelPlay
    // interstitial loads; MainActivity reads them as isInterstitialLoading / isRewardedLoading /
    // isLevelPlayLoading.
    @JvmField var rated = false
    @JvmField var paused = false
    @JvmField var ready = false
    var isInterstitialLoading: Boolean
        get() = rated
        set(value) { rated = value }
    var isRewardedLoading: Boolean
        get() = paused
        set(value) { paused = value }
    var isLevelPlayLoading: Boolean
        get() = ready
        set(value) { ready = value }
    var isRewardedShowing = false
    /** Set once the splash has passed; consent and ads are not asked for before. */
    var pending = false
    val canRequestConsent: Boolean
        get() = pending

    // The names other files call the members above by.
    @JvmField val shownItems = items
    @JvmField val repository = repo
    val application: Application
        get() = app
    /**
     * Reads and writes score directly.
     */
    var sessionState: Float
        get() = score
        set(value) { score = value }

    fun f(value: Float) = addScore(value)
    /** addScore under the names the image viewer calls. */
    fun setLevel(value: Float) = addScore(value)
    fun setFactor(value: Float) = addScore(value)
    /** addScore under the names the search screen and the category grid call. */
    fun playClickSound(value: Float) = addScore(value)
    fun setProgress(value: Float) = addScore(value)
    /** The rewarded ad that unlocks the image viewer's image paid out. */
    @JvmField var unlocked = false
    /**
     * All three entry points forward their arguments unchanged to beginSession.
     */
    fun checkAds(type: Int, requestedDisplayMode: Int, activity: MainActivity?) =
        beginSession(type, requestedDisplayMode, activity)
    fun trackAdEvent(type: Int, requestedDisplayMode: Int, activity: MainActivity?) =
        beginSession(type, requestedDisplayMode, activity)
    fun handleAdClick(type: Int, requestedDisplayMode: Int, activity: MainActivity?) =
        beginSession(type, requestedDisplayMode, activity)
    /**
     * afterCompletion is unwrapped with !!, so a null argument throws NullPointerException before
     * onResult runs.
     */
    fun onAdResult(afterCompletion: Boolean?, type: Int, requestedDisplayMode: Int) =
        onResult(afterCompletion!!, type, requestedDisplayMode)
    /**
     * The two show aliases differ only in the decision they forward to.
     */
    fun showInterstitial(activity: MainActivity, modelObj: Any?, type: Int) = tryShow(activity, modelObj, type)
    fun showRewarded(activity: MainActivity, type: Int) = tryShowRating(activity, type)
    /**
     * isPremiumImage and isLocked run the same check, and isActive and isAdsEnabled both report
     * whether items has room.
     */
    fun isPremiumImage(model: Any?, skipLookup: Boolean) = needsUnlock(model, skipLookup)
    fun isLocked(model: Any?, skipLookup: Boolean) = needsUnlock(model, skipLookup)
    fun isActive() = hasRoomForItem()
    fun isAdsEnabled() = hasRoomForItem()

    // ==================== App lifecycle ====================

    public override fun onCleared() {
        // Drops the activity reference so the ViewModel, which can outlive the activity, stops
        // holding it once cleared.
        activity = null
        score = 0f
        createAdObjectIfNull = false
    }

    // ==================== Prompt helpers ====================

    fun startPrompt() {
        // Stores the start moment for finishPrompt in memory and raises the persistent
        // prompt-start counter by one.
        val editor = prefs.edit()
        promptStartTime = LocalDateTime.now(ZoneId.systemDefault()).toString()
        editor.putInt(AppConstants.PROMPT_START_COUNT,
            prefs.getInt(AppConstants.PROMPT_START_COUNT, 0) + 1).apply()
    }

    fun finishPrompt() {
        val editor = prefs.edit()
        val startTime = promptStartTime
        // When startPrompt set no start time, nothing is rescheduled, but promptStartTime is still
        // cleared at the end.
        if (startTime != null && startTime.isNotEmpty()) {
            // A prompt kept open for more than 6 seconds schedules the next one after the short
            // pause. With the defaults that pause is 1 + pickRandomIndex(4 - 1) minutes.
            if (Duration.between(LocalDateTime.parse(startTime),
                    LocalDateTime.now(ZoneId.systemDefault())).toMillis() > 6000) {
                val time = LocalDateTime.now(ZoneId.systemDefault())
                val c1 = RandomUtils.pickRandomIndex(prefs.getInt(AppConstants.PROMPT_PAUSE_MAX, 4)
                    - prefs.getInt(AppConstants.PROMPT_PAUSE_MIN, 1))
                editor.putString(AppConstants.NEXT_PROMPT_TIME,
                    time.plusMinutes((prefs.getInt(AppConstants.PROMPT_PAUSE_MIN, 1) + c1).toLong()).toString()).apply()
            } else {
                // A prompt closed within 6 seconds is reported and gets the long pause: with the
                // defaults, 60 + pickRandomIndex(300 - 60) minutes.
                activity?.sessionViewModel?.reportCountry(2)
                val time = LocalDateTime.now(ZoneId.systemDefault())
                val c1 = RandomUtils.pickRandomIndex(prefs.getInt(AppConstants.PROMPT_PAUSE_LONG_MAX, 300)
                    - prefs.getInt(AppConstants.PROMPT_PAUSE_LONG_MIN, 60))
                editor.putString(AppConstants.NEXT_PROMPT_TIME,
                    time.plusMinutes((prefs.getInt(AppConstants.PROMPT_PAUSE_LONG_MIN, 60) + c1).toLong()).toString()).apply()
            }

            // Each ad deadline is moved forward from the later of now and its stored value, so a
            // deadline already in the future is extended rather than restarted. Both keys must
            // hold a parseable time.
            val lastAd = prefs.getString(AppConstants.PAUSE_TIME_BEFORE_LAST_AD, null)
            editor.putString(AppConstants.PAUSE_TIME_BEFORE_LAST_AD,
                LocalDateTime.parse(
                    if (LocalDateTime.now(ZoneId.systemDefault()).isAfter(LocalDateTime.parse(lastAd!!)))
                        LocalDateTime.now(ZoneId.systemDefault()).toString() else lastAd
                ).plusMinutes(5L).toString()).apply()

            // The video deadline gains pickRandomValue(60, 0) + 15 seconds, and the image ad
            // deadline above gains a fixed 5 minutes.
            val lastVideoAd = prefs.getString(AppConstants.PAUSE_TIME_BEFORE_LAST_VIDEO_AD, null)
            editor.putString(AppConstants.PAUSE_TIME_BEFORE_LAST_VIDEO_AD,
                LocalDateTime.parse(
                    if (LocalDateTime.now(ZoneId.systemDefault()).isAfter(LocalDateTime.parse(lastVideoAd!!)))
                        LocalDateTime.now(ZoneId.systemDefault()).toString() else lastVideoAd
                ).plusSeconds((RandomUtils.pickRandomValue(60, 0) + 15).toLong()).toString()).apply()
        }
        promptStartTime = null
    }

    fun addScore(value: Float) {
        // This is the only place score grows; onResult drops it to -1 after a failed attempt.
        score += value
    }

    // ==================== Android lifecycle ====================

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Only ON_START is handled, which comes when the observed owner returns to the
            // foreground.
            Lifecycle.Event.ON_START -> {
                Duration.between(
                    LocalDateTime.parse(prefs.getString(AppConstants.PAUSE_TIME_BEFORE_LAST_AD,
                        AppConstants.DEFAULT_DATE_TIME)!!),
                    LocalDateTime.now(ZoneId.systemDefault())
                ).toMillis()

                val editor = prefs.edit()
                // programType chooses the keys. Type 2 uses the video ad deadline and the video
                // top-picks deadline; any other value uses the image ones.
                var pauseTimeBeforeNextRating = AppConstants.PAUSE_TIME_BEFORE_SHOWING_TOP_PICKS
                val lastStartStr: String
                if (programType == 2) {
                    lastStartStr = AppConstants.PAUSE_TIME_BEFORE_LAST_VIDEO_AD
                    pauseTimeBeforeNextRating = AppConstants.PAUSE_TIME_BEFORE_SHOWING_TOP_PICKS_VIDEOS
                } else {
                    lastStartStr = AppConstants.PAUSE_TIME_BEFORE_LAST_AD
                }

                // Rescheduling runs only when beginSession recorded a start that no earlier
                // ON_START has used.
                if (this.lastStartTime?.isNotEmpty() == true) {
                    var isTimeSpentAboveThreeSeconds = false
                    this.lastStartTime?.let {
                        // An attempt counts as long enough when more than 3000 ms passed between
                        // beginSession and this return to the foreground.
                        isTimeSpentAboveThreeSeconds =
                            Duration.between(LocalDateTime.parse(it),
                                LocalDateTime.now(ZoneId.systemDefault())).toMillis() > 3000
                    }

                    // Short branch: the attempt was not flagged, took over 3 seconds and is one of
                    // the first two in the session. Only an ad (displayMode 3) moves the flow
                    // deadline here; a top-picks prompt leaves it alone.
                    if (!enoughTimeSpentToShowAd && isTimeSpentAboveThreeSeconds
                        && authRequestCount <= 2) {
                        if (displayMode == 3) {
                            // With the defaults the pause is 1 + pickRandomIndex(6 - 1) minutes.
                            // The video flow halves it with truncation, so 5 minutes becomes 2.
                            var pauseTimeBeforeNextSessionAd =
                                prefs.getInt(AppConstants.PAUSE_TIME_BEFORE_NEXT_SESSION_AD_TIME_SUBTRACTED, 1)
                                    .plus(RandomUtils.pickRandomIndex(
                                        prefs.getInt(AppConstants.PAUSE_TIME_BEFORE_NEXT_SESSION_AD, 6)
                                            .minus(prefs.getInt(AppConstants.PAUSE_TIME_BEFORE_NEXT_SESSION_AD_TIME_SUBTRACTED, 1))
                                    ))
                            if (programType == 2) {
                                pauseTimeBeforeNextSessionAd = (pauseTimeBeforeNextSessionAd.toFloat() / 2f).toInt()
                            }
                            editor.putString(lastStartStr,
                                LocalDateTime.now(ZoneId.systemDefault()).plusMinutes(pauseTimeBeforeNextSessionAd.toLong()).toString()
                            ).apply()
                        }
                    } else {
                        // Long branch: a flagged, too-quick or third-or-later attempt. Only a
                        // too-quick attempt is reported, with the current displayMode.
                        activity?.sessionViewModel?.let {
                            if (!isTimeSpentAboveThreeSeconds) it.reportCountry(displayMode)
                        }

                        // With the defaults the pause is 60 + pickRandomValue(120 - 60, 0)
                        // minutes. The video flow divides it by 3, so 90 becomes 30.
                        var pauseTimeBeforeNextSession =
                            prefs.getInt(AppConstants.PAUSE_TIME_BEFORE_NEXT_SESSION_TIME_SUBTRACTED, 60)
                                .plus(RandomUtils.pickRandomValue(
                                    prefs.getInt(AppConstants.PAUSE_TIME_BEFORE_NEXT_SESSION, 120)
                                        .minus(prefs.getInt(AppConstants.PAUSE_TIME_BEFORE_NEXT_SESSION_TIME_SUBTRACTED, 60)),
                                    0
                                ))
                        if (programType == 2) {
                            pauseTimeBeforeNextSession /= 3
                        }
                        editor.putString(lastStartStr, LocalDateTime.now(ZoneId.systemDefault())
                            .plusMinutes(pauseTimeBeforeNextSession.toLong()).toString()).apply()

                        // If the top-picks deadline exists and has already passed, it is set 4
                        // minutes ahead for images or 1 minute ahead for other flows, so no prompt
                        // can follow right away.
                        if (prefs.getString(pauseTimeBeforeNextRating, null) != null
                            && Duration.between(
                                LocalDateTime.parse(prefs.getString(pauseTimeBeforeNextRating,
                                    AppConstants.DEFAULT_DATE_TIME)!!),
                                LocalDateTime.now(ZoneId.systemDefault())
                            ).toMillis() > 0) {
                            editor.putString(pauseTimeBeforeNextRating, LocalDateTime.now(ZoneId.systemDefault())
                                .plusMinutes(if (programType == 1) 4L else 1L).toString()).apply()
                        }

                        // For a top-picks prompt, the flow's prompt counter goes up by one. The
                        // flow deadline is then pushed 2 minutes ahead, but only if it has passed.
                        if (displayMode == 5) {
                            var ratingCountKey = AppConstants.TOTAL_RATING_ADS_SHOWN
                            if (programType == 2) {
                                ratingCountKey = AppConstants.VIDEO_RATINGS_SHOWN
                            }
                            editor.putInt(ratingCountKey, prefs.getInt(ratingCountKey, 0) + 1).apply()

                            if (prefs.getString(lastStartStr, null) != null
                                && Duration.between(
                                    LocalDateTime.parse(prefs.getString(lastStartStr, AppConstants.DEFAULT_DATE_TIME)!!),
                                    LocalDateTime.now(ZoneId.systemDefault())
                                ).toMillis() > 0) {
                                editor.putString(lastStartStr, LocalDateTime.now(ZoneId.systemDefault())
                                    .plusMinutes(2L).toString()).apply()
                            }
                        }
                    }

                    // Gap in seconds that keeps the other flow from showing straight after this
                    // one. With the defaults it is 10 + pickRandomIndex(20 - 10).
                    val adGap = prefs.getInt(AppConstants.AD_LOADING_TIME_GAP_SUBTRACTED, 10)
                        .plus(RandomUtils.pickRandomIndex(
                            prefs.getInt(AppConstants.AD_LOADING_TIME_GAP, 20)
                                .minus(prefs.getInt(AppConstants.AD_LOADING_TIME_GAP_SUBTRACTED, 10))
                        ))
                    // Any type other than 1 nudges the image ad deadline, and any type other than
                    // 2 nudges the video deadline. A deadline moves only if it lies before now +
                    // adGap, and both keys must hold a parseable time.
                    if (programType != 1) {
                        if (Duration.between(
                                LocalDateTime.parse(prefs.getString(AppConstants.PAUSE_TIME_BEFORE_LAST_AD, null)!!),
                                LocalDateTime.now(ZoneId.systemDefault()).plusSeconds(adGap.toLong())
                            ).toMillis() > 0) {
                            editor.putString(AppConstants.PAUSE_TIME_BEFORE_LAST_AD,
                                LocalDateTime.now(ZoneId.systemDefault()).plusSeconds(adGap.toLong()).toString()).apply()
                        }
                    }
                    if (programType != 2) {
                        if (Duration.between(
                                LocalDateTime.parse(prefs.getString(AppConstants.PAUSE_TIME_BEFORE_LAST_VIDEO_AD, null)!!),
                                LocalDateTime.now(ZoneId.systemDefault()).plusSeconds(adGap.toLong())
                            ).toMillis() > 0) {
                            editor.putString(AppConstants.PAUSE_TIME_BEFORE_LAST_VIDEO_AD,
                                LocalDateTime.now(ZoneId.systemDefault()).plusSeconds(adGap.toLong()).toString()).apply()
                        }
                    }

                    // Once two or more prompts of this flow have been counted, the top-picks
                    // deadline is pushed out again by 4 or 1 minutes.
                    if (displayMode == 5) {
                        if (prefs.getInt(if (programType == 2) AppConstants.VIDEO_RATINGS_SHOWN
                                else AppConstants.TOTAL_RATING_ADS_SHOWN, 0) >= 2) {
                            editor.putString(pauseTimeBeforeNextRating, LocalDateTime.now(ZoneId.systemDefault())
                                .plusMinutes(if (programType == 1) 4L else 1L).toString()).apply()
                        }
                    }

                    // The next prompt time counts from the later of now and its stored value. It
                    // is extended by the short minimum pause for an unflagged attempt over 3
                    // seconds, otherwise by the long minimum. With the defaults, a stored time in
                    // the past gives now + 1 or now + 60 minutes.
                    var nextPromptTime = prefs.getString(AppConstants.NEXT_PROMPT_TIME,
                        AppConstants.NEXT_PROMPT_TIME_DEFAULT)!!
                    if (LocalDateTime.now(ZoneId.systemDefault()).isAfter(LocalDateTime.parse(nextPromptTime))) {
                        nextPromptTime = LocalDateTime.now(ZoneId.systemDefault()).toString()
                    }
                    if (!enoughTimeSpentToShowAd && isTimeSpentAboveThreeSeconds) {
                        editor.putString(AppConstants.NEXT_PROMPT_TIME, LocalDateTime.parse(nextPromptTime)
                            .plusMinutes(prefs.getInt(AppConstants.PROMPT_PAUSE_MIN, 1).toLong()).toString()).apply()
                    } else {
                        editor.putString(AppConstants.NEXT_PROMPT_TIME, LocalDateTime.parse(nextPromptTime)
                            .plusMinutes(prefs.getInt(AppConstants.PROMPT_PAUSE_LONG_MIN, 60).toLong()).toString()).apply()
                    }
                }

                // Cleared even when no rescheduling ran, so a later ON_START without a new session
                // changes nothing.
                lastStartTime = null

                // Outside the video flow, two or more attempts in one session end the app's own
                // process if an activity is attached. Any exception from the call is swallowed.
                if (programType != 2 && authRequestCount >= 2
                    && activity != null) {
                    try { Process.killProcess(Process.myPid()) } catch (_: Exception) {}
                }
            }

            else -> {}
        }
    }

    // ==================== Session helpers ====================

    fun beginSession(type: Int, requestedDisplayMode: Int, activity: MainActivity?) {
        // Only the first activity passed is kept; tryShow and tryShowRating, by contrast, always
        // replace it.
        if (this.activity == null)
            this.activity = activity

        displayMode = requestedDisplayMode
        programType = type
        // authRequestCount counts attempts since the last failed result, while the persistent
        // back-press counter counts attempts across sessions.
        ++authRequestCount
        val editor = prefs.edit()
        editor.putInt(AppConstants.SHOW_RATING_COUNT_ON_BACK_PRESS,
            prefs.getInt(AppConstants.SHOW_RATING_COUNT_ON_BACK_PRESS, 0).plus(1)).apply()

        sessionInProgress = true
        lastStartTime = LocalDateTime.now(ZoneId.systemDefault()).toString()

        val totalAdsShown = prefs.getInt(AppConstants.TOTAL_ADS_SHOWN, 0)
        // This read comes after the increment above, because apply updates the in-memory
        // preferences at once.
        val sessionAdCount = prefs.getInt(AppConstants.SHOW_RATING_COUNT_ON_BACK_PRESS, 0)

        // The session is flagged when: it has more than 2 attempts; few ads have been shown (2 or
        // fewer for images, 1 or fewer otherwise); or there are at least 4 attempts and
        // attempts*100/shown exceeds 35, 10 or 3 for under 5, 5 to 9, or 10 or more shown.
        // Example: 6 attempts and 8 shown give 75, which is above 10. When shown is 0, the earlier
        // test already holds, so the division is never reached.
        if (authRequestCount > 2 ||
                totalAdsShown <= (if (type == 1) 2 else 1) ||
                (sessionAdCount >= 4 && (sessionAdCount * 100).toFloat() / totalAdsShown >
                        (if (totalAdsShown < 10) (if (totalAdsShown < 5) 35f else 10f)
                        else 3f))) {
            enoughTimeSpentToShowAd = true
        }

        // For a top-picks prompt, the flow's prompt count is set to 0 and its time restarted when
        // the last rating time is more than 5 minutes old for images, or more than 0 whole minutes
        // old for other types.
        if (requestedDisplayMode == 5) {
            val timeKey: String; val countKey: String; val fallbackKey: String
            if (type == 2) {
                timeKey = AppConstants.LAST_VIDEO_RATING_TIME
                countKey = AppConstants.VIDEO_RATINGS_SHOWN
                fallbackKey = AppConstants.PAUSE_TIME_BEFORE_LAST_VIDEO_AD_FOR_APP_START
            } else {
                timeKey = AppConstants.LAST_RATING_TIME
                countKey = AppConstants.TOTAL_RATING_ADS_SHOWN
                fallbackKey = AppConstants.PAUSE_TIME_BEFORE_LAST_AD_FOR_APP_START
            }

            val lastRatingTime = prefs.getString(timeKey, fallbackKey)
            if (lastRatingTime == null
                || Duration.between(LocalDateTime.parse(lastRatingTime),
                    LocalDateTime.now(ZoneId.systemDefault())).toMinutes() > (if (type != 1) 0 else 5)) {
                editor.putString(timeKey, LocalDateTime.now(ZoneId.systemDefault()).toString()).apply()
                editor.putInt(countKey, 0).apply()
            }
        }

        // A session that begins within 2 seconds of the last completed ad is flagged. An empty
        // lastShownTime becomes null.
        if (lastShownTime?.isNotEmpty() == true) {
            lastShownTime?.let {
                if (Duration.between(LocalDateTime.parse(it),
                        LocalDateTime.now(ZoneId.systemDefault())).toMillis() < 2000) {
                    enoughTimeSpentToShowAd = true
                }
            }
        } else {
            lastShownTime = null
        }
    }

    /**
     * Returns true when the item still needs unlocking. The preference setting returns false
     * before any check. Only the second character of ed decides. With skipLookup true the
     * database lookup is skipped, and any lockable code returns true.
     */
    fun needsUnlock(model: Any?, skipLookup: Boolean): Boolean {
        if (WallpaperUtils.getBooleanSetting(prefs)) return false
        if (model is GalleryModel) {
            model.ed.let { tp ->
                if (tp == null || tp.length < 2 || tp[1] == '0')
                    return false
                if (tp[1] == '1' || tp[1] == '2') {
                    if (!skipLookup) {
                        val id = model.id
                        val dao = repo.b as GalleryDao
                        // A row in images_unlocked whose name equals the model id means the image
                        // was already unlocked.
                        val query = SqlQuery.acquire(1, "SELECT name FROM images_unlocked where name = ? LIMIT 1")
                        if (id == null) {
                            query.bindNull(1)
                        } else {
                            query.bindString(1, id)
                        }
                        val db = dao.db as AppDatabase
                        db.assertNotSuspendingTransaction()
                        val cursor: Cursor = com.bumptech.glide.d_2.K(db, query)
                        var s: String? = null
                        try {
                            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                                s = cursor.getString(0)
                            }
                        } finally {
                            cursor.close()
                            query.release()
                        }
                        if (s != null && s == model.id) return false
                    }
                    return true
                }
            }
        } else if (model is GalleryVideosModel) {
            model.ed.let { tp ->
                if (tp == null || tp.length < 2 || tp[1] == '0' ||
                        tp[1] == '1')
                    return false
                if (tp[1] == '2' ||
                    tp[1] == '3') {
                    if (!skipLookup) {
                        val id = model.id
                        val dao = repo.b as GalleryDao
                        // A row in videos_unlocked whose name equals the model id means the video
                        // was already unlocked.
                        val query = SqlQuery.acquire(1, "SELECT name FROM videos_unlocked where name = ? LIMIT 1")
                        if (id == null) {
                            query.bindNull(1)
                        } else {
                            query.bindString(1, id)
                        }
                        val db = dao.db as AppDatabase
                        db.assertNotSuspendingTransaction()
                        val cursor: Cursor = com.bumptech.glide.d_2.K(db, query)
                        var s: String? = null
                        try {
                            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                                s = cursor.getString(0)
                            }
                        } finally {
                            cursor.close()
                            query.release()
                        }
                        if (s != null && s == model.id) return false
                    }
                    return true
                }
            }
        }
        // A model of any other type, including null, is never treated as locked.
        return false
    }

    fun hasRoomForItem(): Boolean {
        // True while the list is below the stored cap, so an empty list has room whenever the cap
        // is positive.
        return items.size < prefs.getInt(AppConstants.MAX_ITEMS, AppConstants.MAX_ITEMS_DEFAULT)
    }

    // ==================== Show decision ====================

    /**
     * Returns true if an ad should be shown now.
     * Evaluates cooldowns, eligibility, and model state.
     */
    fun tryShow(activity: MainActivity, modelObj: Any?, type: Int): Boolean {
        programType = type

        // Unlike beginSession, this always replaces the stored activity.
        this.activity = activity
        displayMode = 3

        val prefs = prefs

        if (WallpaperUtils.getBooleanSetting(prefs)) return false
        if (!WallpaperUtils.isAdEligible(app, prefs)) return false

        var model: String? = null
        modelId = null

        // Divides the elapsed time and the threshold
        val adWeight: Int
        if (modelObj != null) {
            if (modelObj is GalleryModel) {
                modelId = modelObj.id
                // Lockable items never get an ad. Because skipLookup is true, no query runs, so an
                // image or video that is already unlocked still counts as locked.
                if (needsUnlock(modelObj, true)) return false
                adWeight = 1
            } else if (modelObj is GalleryVideosModel) {
                modelId = modelObj.id
                val ed = modelObj.ed
                // A video whose second ed character is '1' gets weight 2. This shrinks the random
                // part of a newly made threshold and the elapsed milliseconds used in the final
                // test.
                adWeight = if (ed != null && ed.length > 1 && ed[1] == '1') 2 else 1
                if (needsUnlock(modelObj, true)) return false
            } else {
                adWeight = 1
            }
        } else {
            adWeight = 1
        }

        // On first use, each missing deadline is created a short gap ahead: with the defaults, 10
        // + pickRandomIndex(10) + 5 seconds. score is also set to 1.
        if (prefs.getString(AppConstants.PAUSE_TIME_BEFORE_LAST_AD, null) == null) {
            prefs.edit().putString(AppConstants.PAUSE_TIME_BEFORE_LAST_AD,
                LocalDateTime.now(ZoneId.systemDefault()).plusSeconds(
                    (prefs.getInt(AppConstants.AD_LOADING_TIME_GAP_SUBTRACTED, 10).plus(
                        RandomUtils.pickRandomIndex(
                            prefs.getInt(AppConstants.AD_LOADING_TIME_GAP, 20)
                                .minus(prefs.getInt(AppConstants.AD_LOADING_TIME_GAP_SUBTRACTED, 10))
                        )
                    ) + 5).toLong()
                ).toString()).apply()
            score = 1f
        }
        if (prefs.getString(AppConstants.PAUSE_TIME_BEFORE_LAST_VIDEO_AD, null) == null) {
            prefs.edit().putString(AppConstants.PAUSE_TIME_BEFORE_LAST_VIDEO_AD,
                LocalDateTime.now(ZoneId.systemDefault()).plusSeconds(
                    (prefs.getInt(AppConstants.AD_LOADING_TIME_GAP_SUBTRACTED, 10).plus(
                        RandomUtils.pickRandomIndex(
                            prefs.getInt(AppConstants.AD_LOADING_TIME_GAP, 20)
                                .minus(prefs.getInt(AppConstants.AD_LOADING_TIME_GAP_SUBTRACTED, 10))
                        )
                    ) + 5).toLong()
                ).toString()).apply()
            score = 1f
            model = null
        }

        val id = modelId
        // A stored name that matches the item id stops the show. For videos, the name comes from
        // item_videos_displayed_for.
        if (id != null) {
            if (modelObj != null) {
                if (modelObj is GalleryModel) {
                    adType = 1
                    val isOnDb = repo.k(id)
                    if (isOnDb != null && isOnDb == modelId) return false
                } else if (modelObj is GalleryVideosModel) {
                    adType = 2
                    val dao = repo.b as GalleryDao
                    val query = SqlQuery.acquire(1, "SELECT name FROM item_videos_displayed_for where name = ? LIMIT 1")
                    query.bindString(1, id)
                    val db = dao.db as AppDatabase
                    db.assertNotSuspendingTransaction()
                    val cursor: Cursor = com.bumptech.glide.d_2.K(db, query)
                    try {
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            model = cursor.getString(0)
                        }
                    } finally {
                        cursor.close()
                        query.release()
                    }
                    if (model != null && model == modelId) return false
                }
            } else {
                adType = 1
                val isOnDb = repo.k(id)
                if (isOnDb != null && isOnDb == modelId) return false
            }
        }

        val timeSpent: Duration
        // Elapsed time since the flow's deadline, positive once the deadline has passed. Type 2
        // reads the video deadline; every other type reads the image ad deadline.
        if (type == 1) {
            timeSpent = Duration.between(
                LocalDateTime.parse(
                    prefs.getString(
                        AppConstants.PAUSE_TIME_BEFORE_LAST_AD,
                        AppConstants.DEFAULT_DATE_TIME
                    )!!
                ),
                LocalDateTime.now(ZoneId.systemDefault())
            )
        } else if (type == 2) {
            timeSpent = Duration.between(
                LocalDateTime.parse(
                    prefs.getString(
                        AppConstants.PAUSE_TIME_BEFORE_LAST_VIDEO_AD,
                        AppConstants.DEFAULT_DATE_TIME
                    )!!
                ),
                LocalDateTime.now(ZoneId.systemDefault())
            )
        } else {
            timeSpent = Duration.between(
                LocalDateTime.parse(
                    prefs.getString(
                        AppConstants.PAUSE_TIME_BEFORE_LAST_AD,
                        AppConstants.DEFAULT_DATE_TIME
                    )!!
                ),
                LocalDateTime.now(ZoneId.systemDefault())
            )
        }

        // threshold is made only when it is not yet positive. With the default COUNT_THRESHOLD of
        // 2 it is pickRandomIndex(2) / adWeight + 2.
        if (threshold <= 0) {
            threshold = RandomUtils.pickRandomIndex(prefs.getInt(AppConstants.COUNT_THRESHOLD, 2))
                .div(adWeight).plus(2)
        }

        // Yes only when the elapsed milliseconds, divided by adWeight with integer division, stay
        // positive and score is above threshold. Example: a deadline 1 s past, score 3 and
        // threshold 2 give true.
        val showAd = timeSpent.toMillis() / adWeight > 0 && !(score <= threshold)

        if (!showAd) return false

        // Before answering yes, refreshAdTimers runs if canShowAds is false, and
        // scheduleLoadInterstitial runs if levelPlayEnabled is false.
        if (!activity.canShowAds) activity.refreshAdTimers()
        if (!activity.levelPlayEnabled) activity.scheduleLoadInterstitial()

        return true
    }

    /**
     * Returns true if a top-picks prompt may be shown for the given flow.
     * If its timer is not set yet, returns true immediately; otherwise the
     * timer must have passed.
     */
    fun tryShowRating(activity: MainActivity, type: Int): Boolean {
        programType = type
        this.activity = activity
        displayMode = 5

        val prefs = prefs

        if (WallpaperUtils.getBooleanSetting(prefs)) return false
        if (!WallpaperUtils.isAdEligible(app, prefs)) return false
        modelId = null

        var flowType = AppConstants.PAUSE_TIME_BEFORE_SHOWING_TOP_PICKS
        if (type == 2) {
            flowType = AppConstants.PAUSE_TIME_BEFORE_SHOWING_TOP_PICKS_VIDEOS
        }
        val s = prefs.getString(flowType, null)
        if (s == null) return true

        // A negative duration means the top-picks deadline is still in the future.
        if (Duration.between(
                LocalDateTime.parse(prefs.getString(flowType, AppConstants.DEFAULT_DATE_TIME)!!),
                LocalDateTime.now(ZoneId.systemDefault())
            ).toMillis() < 0) return false

        if (!activity.canShowAds) activity.refreshAdTimers()
        if (!activity.levelPlayEnabled) activity.scheduleLoadInterstitial()

        return true
    }

    /**
     * Records the outcome of an ad attempt and moves the cooldown timers.
     */
    fun onResult(after_completion_of_ad: Boolean, type: Int, requestedDisplayMode: Int) {
        programType = type
        displayMode = requestedDisplayMode
        val editor = prefs.edit()

        // A false result sets score to -1, so addScore must be called several times before the
        // next ad.
        if (!after_completion_of_ad) {
            score = -1f

            // Only outside a session are both deadlines pushed to at least now + b seconds. With
            // the defaults b is 10 + pickRandomIndex(10), raised by 20% after more than 20 shown
            // ads or by 10% after more than 10. Example: b = 15 with 25 shown becomes 18.
            if (!sessionInProgress) {
                var b = prefs.getInt(AppConstants.AD_LOADING_TIME_GAP_SUBTRACTED, 10).plus(
                    RandomUtils.pickRandomIndex(
                        prefs.getInt(AppConstants.AD_LOADING_TIME_GAP, 20).minus(
                            prefs.getInt(AppConstants.AD_LOADING_TIME_GAP_SUBTRACTED, 10)
                        )
                    )
                )
                val s = prefs.getInt(AppConstants.TOTAL_ADS_SHOWN, 0)
                if (s > 20)
                    b = b.plus((b.toFloat() * 0.2f).toInt())
                else if (s > 10)
                    b = b.plus((b.toFloat() * 0.1f).toInt())

                // A deadline already later than now + b is left as it is, and the stored value
                // must be parseable.
                if (Duration.between(
                    LocalDateTime.parse(prefs.getString(AppConstants.PAUSE_TIME_BEFORE_LAST_AD, null)!!),
                    LocalDateTime.now(ZoneId.systemDefault()).plusSeconds(b.toLong())
                ).toMillis() > 0) {
                    editor.putString(
                        AppConstants.PAUSE_TIME_BEFORE_LAST_AD,
                        LocalDateTime.now(ZoneId.systemDefault()).plusSeconds(b.toLong()).toString()
                    ).apply()
                }
                if (Duration.between(
                    LocalDateTime.parse(prefs.getString(AppConstants.PAUSE_TIME_BEFORE_LAST_VIDEO_AD, null)!!),
                    LocalDateTime.now(ZoneId.systemDefault()).plusSeconds(b.toLong())
                ).toMillis() > 0) {
                    editor.putString(
                        AppConstants.PAUSE_TIME_BEFORE_LAST_VIDEO_AD,
                        LocalDateTime.now(ZoneId.systemDefault()).plusSeconds(b.toLong()).toString()
                    ).apply()
                }
            }

            // Ends the session so the next beginSession starts counting attempts from one.
            sessionInProgress = false

            authRequestCount = 0
            //next score threshold should be generated here
            threshold = RandomUtils.pickRandomIndex(
                prefs.getInt(
                    AppConstants.COUNT_THRESHOLD,
                    2
                )
            ) + 2
        } else {

            //ad show successful
            lastShownTime = LocalDateTime.now(ZoneId.systemDefault()).toString()

            // Counts completed ads; beginSession's frequency checks divide by this total.
            var totalAdsShown = prefs.getInt(AppConstants.TOTAL_ADS_SHOWN, 0)
            editor.putInt(AppConstants.TOTAL_ADS_SHOWN, ++totalAdsShown).apply()

            // With an item id, one task is submitted to a new single-thread executor. shutdown
            // lets that task finish and then ends the thread.
            if (modelId?.isNotEmpty() == true) {
                val executor = Executors.newSingleThreadExecutor()
                executor.submit(TaskDispatcher(this, 28))
                executor.shutdown()
            }
        }
    }
}
