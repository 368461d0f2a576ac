/*
 * Wraps one deferred action in a Runnable whose kind field picks the branch that run executes,
 * while first, second and target are untyped slots cast differently in each branch. The
 * measurement branches pass client state to a remote service: running an action, storing or
 * removing a value, fetching the app instance id and sending default event parameters. Other
 * branches finish a scheduled job, pace crash report sending, deliver collected signals, step an
 * app bar fling, move an overlay, apply layout params, start ad flows and fade a filter view. A
 * caller must fill the slots with the exact types its chosen kind casts to, or run throws
 * ClassCastException.
 */
package app.measurement.upload;

import android.app.job.JobParameters;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import actions.ActionCallback;
import adflow.AdFlow;
import adtasks.AdTask;
import app.ui.widget.AnimatorEndListener;
import behavior.ScrollingHeaderBehavior;
import callbacks.SignalCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.imagescreens.FiltersFragment;
import crashreport.QueuedReport;
import ads2.FullScreenAd;
import jobs.JobServiceHelper;
import logging.ReportLogger;
import overlay.AnchoredOverlay;
import sending.ReportSendQueue;
import signals.SignalResult;
import view.FrameScheduler;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

// Runs one of several deferred actions, selected by kind.
public final class DispatchTask implements Runnable {
    /**
     * Chooses the branch in run: 0 through 16 have their own cases, and any other value falls
     * through to the default fade-out branch.
     */
    public int kind;
    /**
     * Slot meanings depend on kind; for example, kind 9 keeps the report in first, the completion
     * source in second and the queue in target.
     */
    public final Object first;
    public final Object second;
    public final Object target;

    /**
     * Builds the job-finished action: kind 5, with the helper in first, the logger in second and
     * the job parameters in target.
     */
    public DispatchTask(JobServiceHelper helper, UploadLogger logger, JobParameters jobParameters) {
        this.kind = 5;
        this.first = helper;
        this.second = logger;
        this.target = jobParameters;
    }

    public DispatchTask(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.target = target;
    }

    /**
     * Builds the report-sending action, kind 9, with the queue as target, the report as first and
     * the completion source as second.
     */
    public DispatchTask(ReportSendQueue queue, QueuedReport report, TaskCompletionSource tcs) {
        this(queue, report, tcs, 9);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0: target holds the service holder, first the action type and second a string,
            // and prepare is called before process.
            case 0:
                ((ServiceHolder) this.target).service.prepare();
                ((ServiceHolder) this.target).service.process((ActionType) this.first, (String) this.second);
                return;
            case 1:
                ((ServiceHolder) this.target).service.prepare();
                // Kind 1: a batch whose value is null removes the entry by its name; otherwise the
                // whole batch is stored, in both cases together with the client info in second.
                if (((EventBatch) this.first).getValue() == null) {
                    ((ServiceHolder) this.target).service.removeValue(((EventBatch) this.first).name, (ClientInfo) this.second);
                } else {
                    ((ServiceHolder) this.target).service.setValue((EventBatch) this.first, (ClientInfo) this.second);
                }
                return;
            case 2:
                // Kind 2 locks the shared reference so a thread waiting on it sees the result; the
                // finally notify runs on every exit, including the early return when no service is
                // bound and a RemoteException, so that waiter is always woken.
                synchronized ((AtomicReference) this.first) {
                    try {
                        // Without analytics storage consent, the id is cleared in identity, store
                        // and the reference instead of being fetched.
                        if (((RemoteServiceClient) this.target).getStore().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            RemoteService service = ((RemoteServiceClient) this.target).service;
                            if (service == null) {
                                ((RemoteServiceClient) this.target).getLogger().error.log("Failed to get app instance id");
                                return;
                            }
                            q8.b_2.o((ClientInfo) this.second);
                            ((AtomicReference) this.first).set(service.getAppInstanceId((ClientInfo) this.second));
                            String id = (String) ((AtomicReference) this.first).get();
                            // Only a non-null id is copied to identity and store; a null answer
                            // leaves their earlier values in place.
                            if (id != null) {
                                ((RemoteServiceClient) this.target).getIdentity().setAppInstanceId(id);
                                ((RemoteServiceClient) this.target).getStore().appInstanceId.set(id);
                            }
                            ((RemoteServiceClient) this.target).afterRemoteCall();
                        } else {
                            ((RemoteServiceClient) this.target).getLogger().info.log("Analytics storage consent denied; will not get app instance id");
                            ((RemoteServiceClient) this.target).getIdentity().setAppInstanceId(null);
                            ((RemoteServiceClient) this.target).getStore().appInstanceId.set(null);
                            ((AtomicReference) this.first).set(null);
                        }
                    } catch (RemoteException e) {
                        ((RemoteServiceClient) this.target).getLogger().error.logCause(e, "Failed to get app instance id");
                    } finally {
                        ((AtomicReference) this.first).notify();
                    }
                }
                return;
            case 3: {
                // Kind 3 reports through the result sender instead of a lock: id stays null on
                // denied consent, on a missing service or on a RemoteException, and the finally
                // block sends it in every case.
                String id = null;
                try {
                    if (((RemoteServiceClient) this.target).getStore().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        RemoteService service = ((RemoteServiceClient) this.target).service;
                        if (service == null) {
                            ((RemoteServiceClient) this.target).getLogger().error.log("Failed to get app instance id");
                            return;
                        }
                        q8.b_2.o((ClientInfo) this.first);
                        id = service.getAppInstanceId((ClientInfo) this.first);
                        if (id != null) {
                            ((RemoteServiceClient) this.target).getIdentity().setAppInstanceId(id);
                            ((RemoteServiceClient) this.target).getStore().appInstanceId.set(id);
                        }
                        ((RemoteServiceClient) this.target).afterRemoteCall();
                    } else {
                        ((RemoteServiceClient) this.target).getLogger().info.log("Analytics storage consent denied; will not get app instance id");
                        ((RemoteServiceClient) this.target).getIdentity().setAppInstanceId(null);
                        ((RemoteServiceClient) this.target).getStore().appInstanceId.set(null);
                    }
                } catch (RemoteException e) {
                    ((RemoteServiceClient) this.target).getLogger().error.logCause(e, "Failed to get app instance id");
                } finally {
                    ((RemoteServiceClient) this.target).getResultSender().sendResult(id, (com.google.android.gms.internal.measurement.z0_2) this.second);
                }
                return;
            }
            case 4: {
                RemoteServiceClient client = (RemoteServiceClient) this.target;
                RemoteService service = client.service;
                // Kind 4 logs and drops the parameters when no service is bound; a RemoteException
                // is logged and not rethrown.
                if (service == null) {
                    client.getLogger().error.log("Failed to send default event parameters to service");
                    return;
                }
                try {
                    q8.b_2.o((ClientInfo) this.first);
                    service.sendDefaultEventParameters((Bundle) this.second, (ClientInfo) this.first);
                    return;
                } catch (RemoteException e) {
                    ((RemoteServiceClient) this.target).getLogger().error.logCause(e, "Failed to send default event parameters to service");
                    return;
                }
            }
            case 5: {
                JobServiceHelper helper = (JobServiceHelper) this.first;
                UploadLogger logger = (UploadLogger) this.second;
                JobParameters jobParameters = (JobParameters) this.target;
                // Kind 5 logs, then tells the helper's host the job is finished, passing back the
                // same job parameters.
                logger.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobCallback) helper.host).onJobFinished(jobParameters);
                return;
            }
            case 6:
                // Kind 6 steps an app bar fling one frame at a time; nothing happens if the view
                // or the behavior's scroller is null.
                if (((View) this.second) != null && ((ScrollingHeaderBehavior) this.target).scroller != null) {
                    if (((ScrollingHeaderBehavior) this.target).scroller.computeScrollOffset()) {
                        ScrollingHeaderBehavior behavior = (ScrollingHeaderBehavior) this.target;
                        // Sets the offset to the scroller's current Y with no bounds, then
                        // schedules this same task for the next frame, looping until
                        // computeScrollOffset returns false.
                        behavior.setOffset((CoordinatorLayout) this.first, (View) this.second, behavior.scroller.getCurrY(), Integer.MIN_VALUE, Integer.MAX_VALUE);
                        FrameScheduler.schedule((View) this.second, this);
                    } else {
                        ScrollingHeaderBehavior behavior = (ScrollingHeaderBehavior) this.target;
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.first;
                        View view = (View) this.second;
                        // The second slot must be an AppBarLayout here, because the ended fling is
                        // passed to finishFling with that cast.
                        behavior.finishFling(coordinatorLayout, (AppBarLayout) view);
                    }
                }
                return;
            // Kind 7 anchors the overlay to the view and frame in first and second; kind 8 applies
            // the layout params in second to the view in first.
            case 7:
                ((AnchoredOverlay) this.target).updateAnchor((View) this.first, (FrameLayout) this.second);
                return;
            case 8:
                ((View) this.first).setLayoutParams((ViewGroup.LayoutParams) this.second);
                return;
            case 9: {
                ((ReportSendQueue) this.target).send((QueuedReport) this.first, (TaskCompletionSource) this.second);
                ((AtomicInteger) ((ReportSendQueue) this.target).state.counter).set(0);
                ReportSendQueue queue = (ReportSendQueue) this.target;
                // Base interval in milliseconds between sends: a rate of 60 per minute gives 1000
                // ms.
                double d = 60000.0d / queue.ratePerMinute;
                double exponent = queue.getExponent();
                // Exponential backoff, capped at one hour.
                double min = Math.min(3.6E6d, d * Math.pow(queue.base, exponent));
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Delay for: ");
                stringBuilder.append(String.format(Locale.US, "%.2f", new Object[]{Double.valueOf(min / 1000.0d)}));
                stringBuilder.append(" s for report: ");
                stringBuilder.append(((QueuedReport) this.first).id);
                ReportLogger.instance.log(stringBuilder.toString(), null);
                try {
                    // An interrupt ends the wait early and is swallowed, so the task simply
                    // returns.
                    Thread.sleep((long) min);
                    return;
                } catch (InterruptedException ignored) {
                    return;
                }
            }
            case 10: {
                Map map = ((SignalResult) this.second).signals;
                // Kind 10 delivers a non-empty signal map as a JSON string; with an empty map it
                // sends an empty string when there is no error, and otherwise passes the error
                // text to the failure callback.
                if (map.size() > 0) {
                    ((SignalCallback) this.first).onSignalsCollected(new JSONObject(map).toString());
                    return;
                }
                String error = ((SignalResult) this.second).error;
                if (error == null) {
                    ((SignalCallback) this.first).onSignalsCollected("");
                    return;
                } else {
                    ((SignalCallback) this.first).onSignalsCollectionFailed(error);
                    return;
                }
            }
            // Kinds 11 to 16 start an ad flow, ad task or full-screen ad, each with a callback
            // built from this task and a different integer.
            case 11:
                ((AdFlow) this.first).execute(new ActionCallback(this, 4));
                return;
            case 12:
                ((AdFlow) this.first).execute(new androidx.recyclerview.widget.q0_2(this, 0));
                return;
            case 13:
                ((AdTask) this.first).execute(new androidx.recyclerview.widget.q0_2(this, 1));
                return;
            case 14:
                ((AdTask) this.first).execute(new ActionCallback(this, 6));
                return;
            case 15:
                ((FullScreenAd) this.first).execute(new ActionCallback(this, 7));
                return;
            case 16:
                ((FullScreenAd) this.first).execute(new androidx.recyclerview.widget.q0_2(this, 3));
                return;
            default: {
                View view = (View) this.first;
                // Default branch fades the view in first to transparent over 150 ms and skips a
                // null view; for the filter image, its alpha before fading is saved in
                // compareAlpha on the fragment in target.
                if (view != null) {
                    if (view.getId() == R.id.content_filter_image) {
                        ((FiltersFragment) this.target).compareAlpha = ((View) this.first).getAlpha();
                    }
                    ((View) this.first).animate().alpha(0.0f).setDuration(150).setListener(new AnimatorEndListener(this, 10));
                }
                return;
            }
        }
    }
}
