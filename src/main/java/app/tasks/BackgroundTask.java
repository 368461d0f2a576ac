/*
 * Runnable that bundles ten unrelated jobs in one class: the constructor stores a job number, a
 * target object and a boolean, and run() casts the target to the type that job expects and
 * performs that job once. Kinds 0 and 1 pass a connectivity state on to a listener. Kinds 2 to 6
 * forward the flag, or a single call, to objects from imported packages. Kind 7 decides whether
 * the wallpaper service should change the image now. Kind 8 starts an in-app review request. Kind
 * 9 and the default branch load gallery images or videos from the database into LiveData. A kind
 * paired with a target of the wrong type fails the cast with ClassCastException, and
 * ConnectivityTask creates the kind 1 instances.
 */
package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.q0_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.es1;
import com.google.android.gms.internal.ads.ev1;
import com.google.android.gms.internal.ads.h1_2;
import com.google.android.gms.internal.ads.hs1;
import com.google.android.gms.internal.ads.or;
import com.google.android.gms.internal.ads.ut1;
import com.google.android.gms.internal.ads.wq0;
import com.google.android.gms.internal.ads.yc0;
import com.google.android.gms.internal.measurement.v5_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.awcservice.AutoWallpaperChangerService;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.models.live.GalleryVideosModel;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.viewmodels.gridscreens.ImageGridViewModel;

import app.measurement.upload.b2_2;
import app.measurement.upload.g1_2;
import app.measurement.upload.n0_2;
import app.measurement.upload.t0_2;
import app.measurement.upload.x1_2;
import app.ads.InAppUpdateListener;
import app.download.VideoSavePresenter;
import app.render.WallpaperEngine;
import cydenia.GalleryDao;
import modes.DefaultMode;

import java.time.LocalDateTime;
import java.time.ZoneId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import z1.v_2;
import z1.y_2;

public final class BackgroundTask implements Runnable {

    /**
     * Selects the branch of run(): values 0 to 9 have their own cases, and any other value runs
     * the video-loading default branch.
     */
    public final int kind;

    /**
     * The object the selected branch acts on; its runtime type must match what that kind casts it
     * to.
     */
    public final Object target;

    /**
     * Its meaning depends on the kind: the connectivity state for 0 and 1; for 7, false only
     * checks whether the screen is off and true acts on pending changes; for 9 and the default
     * branch, true sorts newest first by _id and false returns rows in random order.
     */
    public final boolean flag;

    public BackgroundTask(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                a3.g_2 holder = (a3.g_2) target;
                holder.getClass();
                b4.p_2.a();
                com.bumptech.glide.k_2 state = (com.bumptech.glide.k_2) holder.b;
                // Only a change from the stored value reaches the listener, so repeated posts of
                // the same state do not produce duplicate callbacks; for example, stored true and
                // flag true does nothing, while flag false calls onConnectivityChanged(false).
                boolean previous = state.a;
                boolean flagValue = this.flag;
                state.a = flagValue;
                if (previous != flagValue) {
                    ((ConnectionStateListener) state.b).onConnectivityChanged(flagValue);
                }
                return;
            }
            case 1: {
                ConnectivityMonitor monitor = (ConnectivityMonitor) target;
                // ConnectivityTask creates this kind only after it has seen the state change, so
                // no comparison is repeated here.
                monitor.listener.onConnectivityChanged(this.flag);
                return;
            }
            case 2: {
                or adLoader = (or) target;
                adLoader.p(this.flag);
                return;
            }
            case 3: {
                yc0 holder = (yc0) target;
                boolean flagValue = this.flag;
                View view = holder.u.zzf();
                Map assetMap = holder.u.zzl();
                Map clickAssets = holder.u.zzm();
                ImageView.ScaleType type = holder.p();
                holder.l.k(null, view, assetMap, clickAssets, flagValue, type, 0);
                return;
            }
            case 4: {
                ut1 holder = (ut1) target;
                holder.getClass();
                int sdkIndex = wq0.a;
                hs1 settings = ((es1) (ev1) holder.c).a;
                boolean current = settings.K;
                boolean flagValue = this.flag;
                // Returns early when the flag equals the current setting, so the handler receives
                // a message only on a real change.
                if (current != flagValue) {
                    settings.K = flagValue;
                    h1_2 message = new h1_2(flagValue, 5);
                    y.e_2 handler = settings.k;
                    handler.j(23, message);
                    handler.i();
                }
                return;
            }
            case 5: {
                t0_2 installer = (t0_2) target;
                // The flag is not read in this branch.
                installer.a.A();
                return;
            }
            case 6: {
                b2_2 holder = (b2_2) target;
                // The effective state before the update, compared below to see whether changing
                // the default changed it.
                boolean wasEnabled = ((g1_2) holder.a).e();
                g1_2 service = (g1_2) holder.a;
                boolean wasDefault = service.A != null && service.A;
                g1_2 service2 = (g1_2) holder.a;
                boolean flagValue = this.flag;
                service2.A = flagValue;
                // Setting the same default twice only logs a note, and execution still continues
                // to the checks below.
                if (wasDefault == flagValue) {
                    n0_2 logger = ((g1_2) holder.a).i;
                    g1_2.d(logger);
                    Boolean boxedFlag = flagValue;
                    logger.n.b(boxedFlag, "Default data collection state already set to");
                }
                // S() is called on every path, and the only difference is whether the mismatch
                // warning is logged first. The early return without a warning happens when the
                // effective state changed and now equals the new default, where a null default
                // counts as false.
                if (((g1_2) holder.a).e() != wasEnabled) {
                    boolean enabledNow = ((g1_2) holder.a).e();
                    g1_2 service3 = (g1_2) holder.a;
                    if (enabledNow == (service3.A == null || !service3.A.booleanValue() ? false : true)) {
                        holder.S();
                        return;
                    }
                }
                // Reached when the effective state did not change, or changed to something other
                // than the default; for example, a new default of true while e() still returns
                // false. The warning logs the new default next to the state read before the
                // update.
                n0_2 logger = ((g1_2) holder.a).i;
                g1_2.d(logger);
                Boolean boxedFlag = flagValue;
                Boolean boxedWasEnabled = wasEnabled;
                logger.k.d("Default data collection is different than actual status", boxedFlag, boxedWasEnabled);
                holder.S();
                return;
            }
            case 7: {
                WallpaperEngine holder = (WallpaperEngine) target;
                // Nothing runs for a preview engine or before a surface exists, and the
                // rescheduling of the third runnable at the end is also inside this check.
                if (holder.surfaceHolder != null && !holder.isPreview()) {
                    // First branch: screen-change mode combined with the default change mode,
                    // where changes are tied to the screen coming back on.
                    if (holder.service.prefs.getBoolean(AppConstants.PREF_SCREEN_CHANGE, AppConstants.PREF_SCREEN_CHANGE_DEFAULT)
                            && holder.service.prefs.getString(AppConstants.PREF_CHANGE_MODE, AppConstants.PREF_CHANGE_MODE_DEFAULT).equals(DefaultMode.VALUE)) {
                        // A false flag only marks the engine as scaled, and only when the power
                        // manager reports the device non-interactive or the screen off; the change
                        // itself waits for a later true flag.
                        if (!this.flag) {
                            PowerManager powerManager = (PowerManager) holder.service.getSystemService("power");
                            if (!powerManager.isInteractive()) {
                                holder.scaled = true;
                            } else if (!powerManager.isScreenOn()) {
                                holder.scaled = true;
                            }
                        } else if (holder.scaled) {
                            holder.scaled = false;
                            holder.service.handler.removeCallbacksAndMessages(null);
                            AutoWallpaperChangerService service = holder.service;
                            service.handler.postDelayed(service.changeRunnable, 250L);
                        } else if (holder.service.prefs.getBoolean(AppConstants.PREF_CHANGE_PENDING, false)) {
                            // The pending preference is cleared before posting, so the same
                            // pending change is not posted again on the next true flag.
                            SharedPreferences.Editor editor = holder.service.prefs.edit();
                            editor.putBoolean(AppConstants.PREF_CHANGE_PENDING, false);
                            editor.apply();
                            holder.service.handler.removeCallbacksAndMessages(null);
                            AutoWallpaperChangerService service = holder.service;
                            service.handler.postDelayed(service.changeRunnable, 250L);
                        } else if (this.flag && !holder.loading && AutoWallpaperChangerService.screenActive) {
                            AutoWallpaperChangerService service = holder.service;
                            service.secondHandler.postDelayed(service.secondRunnable, 250L);
                        }
                    } else {
                        // Otherwise changes are time-driven: the current time is compared with the
                        // stored next-change time for the current mode.
                        AutoWallpaperChangerService service = holder.service;
                        // true once the stored next-change time has passed
                        boolean due;
                        // Interval mode reads the next interval time and any other mode reads the
                        // next scheduled time; both are parsed as ISO local date-times, the same
                        // format that LocalDateTime.toString writes.
                        try {
                            LocalDateTime nextChange = LocalDateTime.parse(
                                    service.prefs.getString(AppConstants.PREF_CHANGE_MODE, AppConstants.PREF_CHANGE_MODE_DEFAULT).equals(DefaultMode.VALUE)
                                            ? service.prefs.getString(AppConstants.PREF_NEXT_INTERVAL_CHANGE, AppConstants.PREF_NEXT_INTERVAL_CHANGE_DEFAULT)
                                            : service.prefs.getString(AppConstants.PREF_NEXT_SCHEDULED_CHANGE, AppConstants.PREF_NEXT_SCHEDULED_CHANGE_DEFAULT));
                            // The comparison is strict: at exactly the stored time, the change is
                            // not yet due.
                            due = LocalDateTime.now(ZoneId.systemDefault()).isAfter(nextChange);
                        } catch (Exception ex) {
                            // the stored time is missing or unreadable: rebuild it from the other settings
                            try {
                                // The preferences are loaded again if they are null, so the
                                // recovery below can still read them.
                                if (service.prefs == null) {
                                    service.prefs = service.getSharedPreferences(service.getString(R.string.prefs), Context.MODE_PRIVATE);
                                }
                                SharedPreferences.Editor editor = service.prefs.edit();
                                boolean scheduledMode = false;
                                // When no scheduled time is stored, x1_2.a0 receives the editor
                                // plus the stored hour and minute (0 if unset). Only in this case,
                                // and only when the change mode is not the default, does
                                // scheduledMode become true.
                                if (service.prefs.getString(AppConstants.PREF_NEXT_SCHEDULED_CHANGE, AppConstants.PREF_NEXT_SCHEDULED_CHANGE_DEFAULT) == null) {
                                    x1_2.a0(editor, service.prefs.getInt(AppConstants.PREF_SCHEDULE_HOUR, 0), service.prefs.getInt(AppConstants.PREF_SCHEDULE_MINUTE, 0));
                                    scheduledMode = !service.prefs.getString(AppConstants.PREF_CHANGE_MODE, AppConstants.PREF_CHANGE_MODE_DEFAULT).equals(DefaultMode.VALUE);
                                }
                                // Scheduled mode parses the scheduled time again after that call;
                                // a second parse failure falls to the outer catch and counts as
                                // not due.
                                if (scheduledMode) {
                                    due = LocalDateTime.now(ZoneId.systemDefault())
                                            .isAfter(LocalDateTime.parse(service.prefs.getString(AppConstants.PREF_NEXT_SCHEDULED_CHANGE, AppConstants.PREF_NEXT_SCHEDULED_CHANGE_DEFAULT)));
                                } else if (service.prefs.getString(AppConstants.PREF_NEXT_INTERVAL_CHANGE, AppConstants.PREF_NEXT_INTERVAL_CHANGE_DEFAULT) != null) {
                                    due = true;
                                } else if (service.prefs.getString(AppConstants.PREF_LAST_CHANGE, AppConstants.PREF_LAST_CHANGE_DEFAULT) == null) {
                                    editor.putString(AppConstants.PREF_NEXT_INTERVAL_CHANGE, LocalDateTime.now(ZoneId.systemDefault()).toString());
                                    editor.apply();
                                    service.prefs.getString(AppConstants.PREF_CHANGE_MODE, AppConstants.PREF_CHANGE_MODE_DEFAULT).equals(DefaultMode.VALUE);
                                    due = true;
                                } else {
                                    // Otherwise the last-change time becomes the next interval
                                    // time. In interval mode the change is due only if now is
                                    // after that time; in other modes it is due at once.
                                    editor.putString(AppConstants.PREF_NEXT_INTERVAL_CHANGE, service.prefs.getString(AppConstants.PREF_LAST_CHANGE, AppConstants.PREF_LAST_CHANGE_DEFAULT));
                                    editor.apply();
                                    if (service.prefs.getString(AppConstants.PREF_CHANGE_MODE, AppConstants.PREF_CHANGE_MODE_DEFAULT).equals(DefaultMode.VALUE)) {
                                        due = LocalDateTime.now(ZoneId.systemDefault())
                                                .isAfter(LocalDateTime.parse(service.prefs.getString(AppConstants.PREF_NEXT_INTERVAL_CHANGE, AppConstants.PREF_NEXT_INTERVAL_CHANGE_DEFAULT)));
                                    } else {
                                        due = true;
                                    }
                                }
                            } catch (Exception ex2) {
                                // Any failure while rebuilding the time counts as not due, so this
                                // call posts no change.
                                due = false;
                            }
                        }
                        if (due) {
                            // This reduces to "wait preference on and flag false". For example,
                            // with the wait preference on and flag false the change is postponed;
                            // with flag true, or with the wait preference off, the change is
                            // posted.
                            boolean waitForScreen = holder.service.prefs.getBoolean(AppConstants.PREF_WAIT_FOR_SCREEN, AppConstants.PREF_WAIT_FOR_SCREEN_DEFAULT)
                                    && (!holder.service.prefs.getBoolean(AppConstants.PREF_WAIT_FOR_SCREEN, AppConstants.PREF_WAIT_FOR_SCREEN_DEFAULT) || !this.flag);
                            if (!waitForScreen) {
                                // Clearing the handler first keeps at most one change queued, 250
                                // ms after this call.
                                holder.service.handler.removeCallbacksAndMessages(null);
                                AutoWallpaperChangerService svc = holder.service;
                                svc.handler.postDelayed(svc.changeRunnable, 250L);
                            }
                        } else if (this.flag && !holder.loading && AutoWallpaperChangerService.screenActive) {
                            AutoWallpaperChangerService svc = holder.service;
                            svc.secondHandler.postDelayed(svc.secondRunnable, 250L);
                            int[] valueTable = AppConstants.VALUE_TABLE;
                        }
                    }
                    // Every run that passes the surface and preview check clears everything
                    // pending on the third handler and posts the third runnable again 1 s later.
                    holder.service.thirdHandler.removeCallbacksAndMessages(null);
                    AutoWallpaperChangerService svc = holder.service;
                    svc.thirdHandler.postDelayed(svc.thirdRunnable, 1000L);
                }
                return;
            }
            case 8: {
                MainActivity activity = (MainActivity) target;
                // Falls back to the activity itself when no application context is available.
                Context applicationContext = activity.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = activity;
                }
                i8.e_2 manager = new i8.e_2(applicationContext);
                v5_2 wrapper = new v5_2(manager);
                i8.e_2 helper = (i8.e_2) wrapper.b;
                p6.r_2 logger = i8.e_2.c;
                logger.a("requestInAppReview (%s)", helper.b);
                final Task task;
                // When helper.a is null, the task fails at once with a Status of code -1.
                // Otherwise a TaskCompletionSource is created and completed later by work posted
                // to the controller's handler.
                if (helper.a == null) {
                    Object[] noArgs = new Object[0];
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", p6.r_2.b(logger.b, "Play Store app is either not installed or not the official version", noArgs));
                    }
                    Locale locale = Locale.getDefault();
                    Object[] formatArgs = new Object[2];
                    formatArgs[0] = -1;
                    HashMap errorMessages = k8.a_2.a;
                    Integer errorCode = -1;
                    // For code -1, the message detail is the table's text plus a reference suffix,
                    // or empty when the table has no entry for -1.
                    formatArgs[1] = !errorMessages.containsKey(errorCode) ? "" : (String) errorMessages.get(errorCode) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ((String) k8.a_2.b.get(errorCode)) + ")";
                    String message = String.format(locale, "Review Error(%d): %s", formatArgs);
                    Status status = new Status(-1, message);
                    task = Tasks.forException(new o6.j_2(status));
                } else {
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    j8.k_2 controller = helper.a;
                    j8.i_2 connectTask = new j8.i_2(helper, source, source, 2);
                    // The source is added to controller.e, and its completion listener is
                    // attached, in the same block under the controller.f lock.
                    synchronized (controller.f) {
                        controller.e.add(source);
                        source.getTask().addOnCompleteListener(new j8.g_2(controller, source));
                    }
                    synchronized (controller.f) {
                        // getAndIncrement counts requests; a value above 0 before the increment
                        // means an earlier request already connected, which is only logged.
                        if (controller.k.getAndIncrement() > 0) {
                            p6.r_2 loggerB = controller.b;
                            loggerB.getClass();
                            if (Log.isLoggable("PlayCore", 3)) {
                                Log.d("PlayCore", p6.r_2.b(loggerB.b, "Already connected to the service.", new Object[0]));
                            }
                        }
                    }
                    // The connect work is wrapped and posted to the handler returned by
                    // controller.a(), so the request starts asynchronously and the task completes
                    // later.
                    j8.i_2 postTask = new j8.i_2(controller, source, connectTask, 0);
                    controller.a().post(postTask);
                    task = source.getTask();
                }
                boolean flagValue = this.flag;
                // Both listeners are attached to whichever task was chosen, so the
                // immediate-failure path reaches them too; the flag is passed into the completion
                // listener.
                task.addOnCompleteListener(new InAppUpdateListener(this, wrapper, flagValue));
                task.addOnFailureListener(new q0_2(this, 13));
                return;
            }
            case 9: {
                ImageGridViewModel viewModel = (ImageGridViewModel) target;
                String tag = viewModel.tag;
                // loading is TRUE while the query and row mapping run, and is set back to FALSE
                // after the result is posted.
                viewModel.loading = Boolean.TRUE;
                ArrayList result;
                // True lists the newest rows first by _id and false returns them in random order;
                // both branches map rows the same way.
                if (this.flag) {
                    GalleryDao dao = (GalleryDao) viewModel.repository.dao;
                    dao.getClass();
                    y_2 query = y_2.a(0, "SELECT * FROM gallery_images ORDER BY _id DESC");
                    v_2 db = (v_2) dao.database;
                    db.b();
                    Cursor cursor = com.bumptech.glide.d_2.K(db, query);
                    try {
                        // Column indexes are looked up once by name before the loop, so the order
                        // of columns in the table does not matter.
                        int columnId = com.bumptech.glide.c_2.n(cursor, "_id");
                        int columnUid = com.bumptech.glide.c_2.n(cursor, "id");
                        int columnTags = com.bumptech.glide.c_2.n(cursor, "tags");
                        int columnExtra = com.bumptech.glide.c_2.n(cursor, "extra_data");
                        int columnAuthor = com.bumptech.glide.c_2.n(cursor, "author");
                        int columnSource = com.bumptech.glide.c_2.n(cursor, "source");
                        result = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Null columns become null fields. _id is read with getInt and set
                            // after construction, because the constructor does not take it.
                            String uid = cursor.isNull(columnUid) ? null : cursor.getString(columnUid);
                            String tagsVal = cursor.isNull(columnTags) ? null : cursor.getString(columnTags);
                            String extraVal = cursor.isNull(columnExtra) ? null : cursor.getString(columnExtra);
                            String authorVal = cursor.isNull(columnAuthor) ? null : cursor.getString(columnAuthor);
                            String sourceVal = cursor.isNull(columnSource) ? null : cursor.getString(columnSource);
                            GalleryModel model = new GalleryModel(uid, tagsVal, extraVal, authorVal, sourceVal);
                            model.set_id(cursor.getInt(columnId));
                            result.add(model);
                        }
                    } finally {
                        cursor.close();
                        query.s();
                    }
                } else {
                    GalleryDao dao = (GalleryDao) viewModel.repository.dao;
                    dao.getClass();
                    y_2 query = y_2.a(0, "SELECT * FROM gallery_images ORDER BY random()");
                    v_2 db = (v_2) dao.database;
                    db.b();
                    Cursor cursor = com.bumptech.glide.d_2.K(db, query);
                    try {
                        int columnId = com.bumptech.glide.c_2.n(cursor, "_id");
                        int columnUid = com.bumptech.glide.c_2.n(cursor, "id");
                        int columnTags = com.bumptech.glide.c_2.n(cursor, "tags");
                        int columnExtra = com.bumptech.glide.c_2.n(cursor, "extra_data");
                        int columnAuthor = com.bumptech.glide.c_2.n(cursor, "author");
                        int columnSource = com.bumptech.glide.c_2.n(cursor, "source");
                        result = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String uid = cursor.isNull(columnUid) ? null : cursor.getString(columnUid);
                            String tagsVal = cursor.isNull(columnTags) ? null : cursor.getString(columnTags);
                            String extraVal = cursor.isNull(columnExtra) ? null : cursor.getString(columnExtra);
                            String authorVal = cursor.isNull(columnAuthor) ? null : cursor.getString(columnAuthor);
                            String sourceVal = cursor.isNull(columnSource) ? null : cursor.getString(columnSource);
                            GalleryModel model = new GalleryModel(uid, tagsVal, extraVal, authorVal, sourceVal);
                            model.set_id(cursor.getInt(columnId));
                            result.add(model);
                        }
                    } finally {
                        cursor.close();
                        query.s();
                    }
                }
                // The list, possibly empty, is published before loading is cleared.
                viewModel.resultLiveData.f(result);
                viewModel.loading = Boolean.FALSE;
                return;
            }
            default: {
                // Any kind other than 0 to 9 ends up here, loading gallery_videos the same way
                // kind 9 loads images, with only id and toppick mapped besides _id.
                VideoSavePresenter presenter = (VideoSavePresenter) target;
                String tag = presenter.tag;
                presenter.isLoading = Boolean.TRUE;
                ArrayList result;
                if (this.flag) {
                    GalleryDao dao = (GalleryDao) presenter.repository.dao;
                    dao.getClass();
                    y_2 query = y_2.a(0, "SELECT * FROM gallery_videos ORDER BY _id DESC");
                    v_2 db = (v_2) dao.database;
                    db.b();
                    Cursor cursor = com.bumptech.glide.d_2.K(db, query);
                    try {
                        int columnId = com.bumptech.glide.c_2.n(cursor, "_id");
                        int columnUid = com.bumptech.glide.c_2.n(cursor, "id");
                        int columnTopPick = com.bumptech.glide.c_2.n(cursor, "toppick");
                        result = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String uid = cursor.isNull(columnUid) ? null : cursor.getString(columnUid);
                            String topPick = cursor.isNull(columnTopPick) ? null : cursor.getString(columnTopPick);
                            GalleryVideosModel model = new GalleryVideosModel(uid, topPick);
                            model.set_id(cursor.getInt(columnId));
                            result.add(model);
                        }
                    } finally {
                        cursor.close();
                        query.s();
                    }
                } else {
                    GalleryDao dao = (GalleryDao) presenter.repository.dao;
                    dao.getClass();
                    y_2 query = y_2.a(0, "SELECT * FROM gallery_videos ORDER BY random()");
                    v_2 db = (v_2) dao.database;
                    db.b();
                    Cursor cursor = com.bumptech.glide.d_2.K(db, query);
                    try {
                        int columnId = com.bumptech.glide.c_2.n(cursor, "_id");
                        int columnUid = com.bumptech.glide.c_2.n(cursor, "id");
                        int columnTopPick = com.bumptech.glide.c_2.n(cursor, "toppick");
                        result = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String uid = cursor.isNull(columnUid) ? null : cursor.getString(columnUid);
                            String topPick = cursor.isNull(columnTopPick) ? null : cursor.getString(columnTopPick);
                            GalleryVideosModel model = new GalleryVideosModel(uid, topPick);
                            model.set_id(cursor.getInt(columnId));
                            result.add(model);
                        }
                    } finally {
                        cursor.close();
                        query.s();
                    }
                }
                presenter.resultLiveData.f(result);
                presenter.isLoading = Boolean.FALSE;
                return;
            }
        }
    }
}
