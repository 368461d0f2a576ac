/*
 * Packs several unrelated jobs into one class. The job is picked by the constructor used, which
 * fixes `mode`, the runtime type of `target` and the meaning of `count`. It decodes
 * length-prefixed integers, compresses bitmaps, runs a countdown on a Runnable and hashes text
 * into a base64 string. It also sets a bottom-sheet state, handles interstitial ad callbacks for
 * the favorites or grid-video screen, and continues a Task. Each method casts `target` to the one
 * type it needs, so a handler built for one job throws ClassCastException when another job's
 * method is called. `count` is shared state: some methods read it as a parameter, and the decoders
 * and countdown methods change it.
 */
package app.background;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64OutputStream;
import android.view.View;

import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.internal.ads.a9_2;
import com.google.android.gms.internal.ads.bm1;
import com.google.android.gms.internal.ads.dg0;
import com.google.android.gms.internal.ads.e9_2;
import com.google.android.gms.internal.ads.et1;
import com.google.android.gms.internal.ads.fu1;
import com.google.android.gms.internal.ads.g0_2;
import com.google.android.gms.internal.ads.gm0;
import com.google.android.gms.internal.ads.gu1;
import com.google.android.gms.internal.ads.hs1;
import com.google.android.gms.internal.ads.jb1;
import com.google.android.gms.internal.ads.mp;
import com.google.android.gms.internal.ads.my0;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.oh1;
import com.google.android.gms.internal.ads.pd_2;
import com.google.android.gms.internal.ads.ph1;
import com.google.android.gms.internal.ads.pt1;
import com.google.android.gms.internal.ads.qd_2;
import com.google.android.gms.internal.ads.rd_2;
import com.google.android.gms.internal.ads.rt;
import com.google.android.gms.internal.ads.rt1;
import com.google.android.gms.internal.ads.sh1;
import com.google.android.gms.internal.ads.v5_2;
import com.google.android.gms.internal.ads.w_2;
import com.google.android.gms.internal.ads.y31;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.ralvaza.wallpaper.fragments.FavoritesFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.GridVideosFragment;
import com.ralvaza.wallpaper.main.MainActivity;

import actions.ActionCallback;

import activity.result.RingBuffer;

import ads.AdEventDefaults;

import app.accessibility.ViewCommand;
import app.deferred.DeferredTaskRunnable;
import app.protobuf.encoding.NumberEncoding;
import app.protobuf.encoding.ProtoField;
import app.wallpaper.callbacks.FavoritesActionListener;

import bytes.ByteHolder;

import content.ByteArrayResource;
import content.ContentLoadException;

import crash.CrashReporter;

import extractor.ByteInput;

import hashing.TextHashing;

import options.LoadOptions;

import parser.MalformedDataException;

import resource.ResourceHandle;

import transcode.Transcoder;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.PriorityQueue;

public final class AdEventHandler implements Transcoder, jb1, Continuation, dg0, ViewCommand, LevelPlayInterstitialAdListener {

    /**
     * Picks the branch in the ad callbacks and in zza_2: 15 sends ad events to a
     * FavoritesActionListener target, 8 and 9 are special cases in zza_2, and other values take
     * the default paths.
     */
    public int mode;
    /**
     * Its runtime type depends on the constructor, and each method casts it to what it expects.
     */
    public Object target;

    /**
     * Means different things per use: the quality for compressBitmap, a running byte tally for the
     * decoders, a countdown for releaseAndRun, the queue capacity for writeHashes, and the
     * position or argument passed to callbacks.
     */
    public int count;

    /**
     * With mode 4 none of the 8, 9 or 15 branches apply, so zza_2 takes its default path and hands
     * `count` to its rt1 argument.
     */
    public AdEventHandler(int count) {
        this.mode = 4;
        this.target = new qd_2();
        this.count = count;
    }

    /**
     * The caller must pair `mode` with a matching target, e.g. mode 15 with a
     * FavoritesActionListener, or any other mode with an ActionCallback whose fragment is a
     * GridVideosFragment, before the ad callbacks fire.
     */
    public AdEventHandler(int count, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.count = count;
    }


    public AdEventHandler(int count, Entry[] target) {
        this.mode = 0;
        this.count = count;
        this.target = target;
    }

    /**
     * The second argument only tells this overload apart from the others. Mode 2 sets up
     * readVarLong and mode 3 sets up readEbmlLong; each gets an 8-byte buffer, since one marker
     * byte allows at most seven more bytes. Mode 13 sets up buildPair.
     */
    public AdEventHandler(int mode, int flag){
        this.mode = mode;
        switch (mode){
            case 2:
                target = new ByteHolder(8);
                break;
            case 3:
                target = new gm0(8);
                break;
            case 13:
                target = NumberEncoding.DEFAULT;
                break;
            case 14:
                count = 0;
                break;
            // Any mode other than 2, 3, 13 or 14 is rewritten to 1 for compressBitmap, so new
            // AdEventHandler(5, 0) yields JPEG output at quality 100.
            default:
                this.mode = 1;
                target = Bitmap.CompressFormat.JPEG;
                count = 100;
        }
    }

    /**
     * `count` keeps its default of 0, so buildPair on this instance returns ProtoField(0,
     * NumberEncoding.DEFAULT).
     */
    public static AdEventHandler create() {
        return new AdEventHandler(13, 0);
    }

    public final ProtoField buildPair() {
        return new ProtoField(this.count, (NumberEncoding) this.target);
    }

    /**
     * Shares this object's monitor with releaseAndRun, so the increments and decrements of `count`
     * cannot interleave.
     */
    public final synchronized void increment() {
        count++;
    }

    /**
     * `target` must be a BottomSheetBehavior and `count` the state to apply, as set through the
     * three-argument constructor; returning true marks the click as consumed.
     */
    @Override
    public final boolean onViewClick(View view) {
        ((BottomSheetBehavior) target).setState(count);
        return true;
    }

    /**
     * Runs the Runnable once `count` drops to zero or below, and again on every later call,
     * because `count` keeps falling. For example, with count 2: the first call leaves 1 and does
     * not run, the second leaves 0 and runs, the third leaves -1 and runs again. The run happens
     * while the lock is held.
     */
    public final synchronized void releaseAndRun() {
        count--;
        if (count <= 0) {
            Object object = target;
            Runnable obj = (Runnable) object;
            if (obj != null) {
                obj.run();
            }
        }
    }

    /**
     * Decodes a big-endian integer whose first byte marks its own length. For example, with first
     * byte 0x41 the marker is 0x40, so one more byte follows. The value starts as 0x01, and a next
     * byte of 0x23 gives 0x123 = 291, with `count` rising by 2.
     */
    public final long readVarLong(ByteInput input) throws MalformedDataException, EOFException, InterruptedIOException, ContentLoadException {
        input.readFully(((ByteHolder) this.target).data, 0, 1, false);
        int byteValue = ((ByteHolder) this.target).data[0] & 0xff;
        if (byteValue == 0) {
            // A zero first byte carries no length marker, so no value can be read.
            return Long.MIN_VALUE;
        }
        int marker = 128;
        int extraBytes = 0;
        // Ends because the first byte is nonzero. The number of leading zero bits before the first
        // set bit is the number of extra bytes to read.
        while ((byteValue & marker) == 0) {
            marker >>= 1;
            extraBytes++;
        }
        // Clears only the marker bit, so the bits below it become the value's high-order bits.
        long value = byteValue & (~marker);
        // Fills slots 1 to extraBytes, after the marker byte in slot 0, so the loop below can fold
        // them in order.
        input.readFully(((ByteHolder) this.target).data, 1, extraBytes, false);
        for (int i = 0; i < extraBytes; i++) {
            value = (value << 8) | (((ByteHolder) this.target).data[i + 1] & 0xFF);
        }
        // Adds the bytes consumed to a tally that this method never resets, so `count` totals
        // every byte read across calls.
        count = count + (extraBytes + 1);
        return value;
    }

    /**
     * Lowercases the strings in the US locale and joins them with newlines. Splitting them again
     * also breaks up any string that itself contains newlines. split drops trailing empty strings,
     * so a list whose entries are all empty returns "". An empty list instead yields one empty
     * line and goes on to return whatever `base64Writer` holds.
     */
    public final String writeHashes(ArrayList<String> strArr) {
        StringBuilder stringBuilder = new StringBuilder();
        int size = strArr.size();
        for (int i = 0; i < size; i++) {
            stringBuilder.append(((String) strArr.get(i)).toLowerCase(Locale.US));
            stringBuilder.append('\n');
        }
        String[] split = stringBuilder.toString().split("\n");
        if (split.length == 0) {
            return "";
        }
        w_2 base64Writer = new w_2(11);
        // `count` sets the queue's initial capacity, which PriorityQueue rejects when below 1, and
        // is also handed to every offerHash call.
        PriorityQueue priorityQueue = new PriorityQueue(count, new v5_2(3, 0));
        // Each line is hashed as rolling shingles of six tokens; shorter lines are hashed whole.
        for (int i = 0; i < split.length; i++) {
            String[] tokens = TextHashing.tokenize(split[i], false);
            if (tokens.length != 0) {
                int i2 = count;
                int i3 = 6;
                int length = tokens.length;
                // With fewer than six tokens, the whole line is one window of its actual length.
                if (length < i3) {
                    TextHashing.offerHash(i2, TextHashing.initialHash(tokens, length), TextHashing.joinTokens(tokens, 0, length), length, priorityQueue);
                } else {
                    long hash = TextHashing.initialHash(tokens, i3);
                    TextHashing.offerHash(i2, hash, TextHashing.joinTokens(tokens, 0, i3), i3, priorityQueue);
                    // Slides the window one token at a time, giving tokens.length - 5 windows in
                    // all. For example, eight tokens give windows starting at 0, 1 and 2.
                    for (int i4 = 1; i4 < tokens.length - (i3 - 1); i4++) {
                        int length2 = tokens.length;
                        // The outgoing token leaves the window and the incoming token joins it, so
                        // the hash is updated without rehashing all six tokens.
                        int y = TextHashing.tokenHash(tokens[i4 - 1]);
                        int y2 = TextHashing.tokenHash(tokens[(i4 + i3) - 1]);
                        String shingle = TextHashing.joinTokens(tokens, i4, i3);
                        long z = TextHashing.modPow(i3 - 1, 16785407L);
                        // Adding 2147483647 moves any negative int token hash into a non-negative
                        // range, and adding the modulus before the subtraction keeps the
                        // difference from going negative. `z` scales the outgoing token's term
                        // before it is removed.
                        long shifted = (hash + 1073807359L - (y + 2147483647L) % 1073807359L * z % 1073807359L)
                                % 1073807359L * 16785407L % 1073807359L;
                        hash = ((y2 + 2147483647L) % 1073807359L + shifted) % 1073807359L;
                        TextHashing.offerHash(i2, hash, shingle, length2, priorityQueue);
                    }
                }
            }
        }
        // PriorityQueue's iterator gives no sorted order, so entries are written in heap order
        // rather than by priority.
        Iterator it = priorityQueue.iterator();
        while (it.hasNext()) {
            try {
                ((Base64OutputStream) base64Writer.c).write(((pd_2) target).b(((rd_2) it.next()).b));
            } catch (IOException e) {
                // The first failed write ends the loop, and the string built so far is still
                // returned.
                zzm.zzh("Error while writing hash to byteStream", e);
                break;
            }
        }
        return base64Writer.toString();
    }

    /**
     * Decodes the same leading-marker format as readVarLong and adds to `count` the same way.
     * `input` must be a g0_2, whose g fills the gm0 array held in `target` (mode 3).
     */
    public final long readEbmlLong(n0_2 input) {
        g0_2 reader = (g0_2) input;
        reader.g(((gm0) this.target).a, 0, 1, false);
        int byteValue = ((gm0) this.target).a[0] & 0xff;
        int i = 0;
        if (byteValue == 0) {
            return Long.MIN_VALUE;
        }
        int marker = 128;
        int extraBytes = 0;
        while ((byteValue & marker) == 0) {
            marker >>= 1;
            extraBytes++;
        }
        long value = byteValue & (~marker);
        reader.g(((gm0) this.target).a, 1, extraBytes, false);
        while (i < extraBytes) {
            value = (value << 8) | (((gm0) this.target).a[i + 1] & 0xff);
            i++;
        }
        count = count + (extraBytes + 1);
        return value;
    }

    /**
     * Uses `target` as the format and `count` as the quality, which the default two-int
     * construction sets to JPEG at 100. recycle is called only after the compressed bytes are in
     * the stream.
     */
    @Override
    public final ResourceHandle compressBitmap(ResourceHandle resource, LoadOptions options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) target, count, byteArrayOutputStream);
        resource.recycle();
        return new ByteArrayResource(byteArrayOutputStream.toByteArray());
    }

    /**
     * Mode 15 routes to the favorites fragment and any other mode to the grid-video fragment. Both
     * first fill the fragment's cached mainActivity from getActivity if it is null, then call
     * requestAdCheck(2).
     */
    @Override
    public final void onAdClicked(LevelPlayAdInfo levelPlayAdInfo) {
        switch (mode) {
            case 15:
                AdEventDefaults.clicked(this, levelPlayAdInfo);
                FavoritesFragment favoritesFragment = ((FavoritesActionListener) target).fragment;
                if (favoritesFragment.mainActivity == null)
                    favoritesFragment.mainActivity = ((MainActivity) favoritesFragment.getActivity());
                ((FavoritesActionListener) target).fragment.mainActivity.requestAdCheck(2);
                break;
            default:
                AdEventDefaults.clicked(this, levelPlayAdInfo);
                GridVideosFragment gridVideosFragment = (GridVideosFragment) ((ActionCallback) target).fragment;
                if (gridVideosFragment.mainActivity == null)
                    gridVideosFragment.mainActivity = ((MainActivity) gridVideosFragment.getActivity());
                ((GridVideosFragment) ((ActionCallback) target).fragment).mainActivity.requestAdCheck(2);
                break;
        }
    }

    /**
     * Acts only while the fragment is ready, not finishing and not paused. It then reports a FALSE
     * result and posts a DeferredTaskRunnable (6 for favorites, 29 for grid) to the main looper,
     * so that work runs after this callback returns. Otherwise it records an IllegalStateException
     * carrying the three flags.
     */
    @Override
    public final void onAdClosed(LevelPlayAdInfo levelPlayAdInfo) {
        switch (mode) {
            case 15:
                AdEventDefaults.closed(this, levelPlayAdInfo);
                if (((FavoritesActionListener) target).fragment.isReady() && !((FavoritesActionListener) target).fragment.finishing && !((FavoritesActionListener) target).fragment.paused) {
                    FavoritesFragment favoritesFragment = ((FavoritesActionListener) target).fragment;
                    if (favoritesFragment.mainActivity == null)
                        favoritesFragment.mainActivity = ((MainActivity) favoritesFragment.getActivity());
                    ((FavoritesActionListener) target).fragment.mainActivity.handleInterstitialResult(2, Boolean.FALSE);
                    new Handler(Looper.getMainLooper()).post(new DeferredTaskRunnable(this, 6));
                    break;
                }  else {
                    CrashReporter.getInstance().recordException(new IllegalStateException("FAVORITE(395) : " + ((FavoritesActionListener) target).fragment.isReady() + " | " + ((FavoritesActionListener) target).fragment.finishing + " | " + ((FavoritesActionListener) target).fragment.paused));
                }
                break;
            default:
                AdEventDefaults.closed(this, levelPlayAdInfo);
                if (((GridVideosFragment) ((ActionCallback) target).fragment).isReady() && !((GridVideosFragment) ((ActionCallback) target).fragment).finishing
                        && !((GridVideosFragment) ((ActionCallback) target).fragment).paused) {
                    GridVideosFragment gridVideosFragment = ((GridVideosFragment) ((ActionCallback) target).fragment);
                    if (gridVideosFragment.mainActivity == null)
                        gridVideosFragment.mainActivity = ((MainActivity) gridVideosFragment.getActivity());
                    ((GridVideosFragment) ((ActionCallback) target).fragment).mainActivity.handleInterstitialResult(2, Boolean.FALSE);
                    new Handler(Looper.getMainLooper()).post(new DeferredTaskRunnable(this, 29));
                } else {
                    CrashReporter.getInstance().recordException(new IllegalStateException("GRIDV(230) : " + ((GridVideosFragment) ((ActionCallback) target).fragment).isReady() + " | " + ((GridVideosFragment) ((ActionCallback) target).fragment).finishing + " | " + ((GridVideosFragment) ((ActionCallback) target).fragment).paused));
                }
                break;
        }
    }

    /**
     * Posts the delayed ad event and then opens the video display for the item at position
     * `count`. Unlike the other callbacks, it makes no readiness check first.
     */
    @Override
    public final void onAdDisplayFailed(LevelPlayAdError levelPlayAdError, LevelPlayAdInfo levelPlayAdInfo) {
        switch (mode) {
            case 15:
                AdEventDefaults.displayFailed(this, levelPlayAdError, levelPlayAdInfo);
                ((FavoritesActionListener) target).fragment.mainActivity.postAdEventDelayed(2);
                FavoritesFragment.openVideoDisplay(((FavoritesActionListener) target).fragment, count);
                break;
            default:
                AdEventDefaults.displayFailed(this, levelPlayAdError, levelPlayAdInfo);
                ((GridVideosFragment) ((ActionCallback) target).fragment).mainActivity.postAdEventDelayed(2);
                GridVideosFragment.navigateToVideoDisplay((GridVideosFragment) ((ActionCallback) target).fragment, count);
                break;
        }
    }

    /**
     * Uses the same readiness guard as onAdClosed but reports TRUE to handleInterstitialResult,
     * and when the guard fails it records the flags.
     */
    @Override
    public final void onAdDisplayed(LevelPlayAdInfo levelPlayAdInfo) {
        switch (mode) {
            case 15:
                if (((FavoritesActionListener) target).fragment.isReady() && !((FavoritesActionListener) target).fragment.finishing && !((FavoritesActionListener) target).fragment.paused) {
                    FavoritesFragment favoritesFragment = ((FavoritesActionListener) target).fragment;
                    if (favoritesFragment.mainActivity == null)
                        favoritesFragment.mainActivity = ((MainActivity) favoritesFragment.getActivity());
                    ((FavoritesActionListener) target).fragment.mainActivity.handleInterstitialResult(2, Boolean.TRUE);
                } else {
                    CrashReporter.getInstance().recordException(new IllegalStateException("FAVORITE(367) : " + ((FavoritesActionListener) target).fragment.isReady() + " | " + ((FavoritesActionListener) target).fragment.finishing + " | " + ((FavoritesActionListener) target).fragment.paused));

                }
                break;
            default:
                if (((GridVideosFragment) ((ActionCallback) target).fragment).isReady() && !((GridVideosFragment) ((ActionCallback) target).fragment).finishing
                        && !((GridVideosFragment) ((ActionCallback) target).fragment).paused) {
                    GridVideosFragment gridVideosFragment = (GridVideosFragment) ((ActionCallback) target).fragment;
                    if (gridVideosFragment.mainActivity == null)
                        gridVideosFragment.mainActivity = ((MainActivity) gridVideosFragment.getActivity());
                    ((GridVideosFragment) ((ActionCallback) target).fragment).mainActivity.handleInterstitialResult(2, Boolean.TRUE);

                } else {
                    CrashReporter.getInstance().recordException(new IllegalStateException("GRIDV(206) : " + ((GridVideosFragment) ((ActionCallback) target).fragment).isReady() + " | " + ((GridVideosFragment) ((ActionCallback) target).fragment).finishing + " | " + ((GridVideosFragment) ((ActionCallback) target).fragment).paused));

                }
                break;
        }
    }

    /**
     * Delegates to AdEventDefaults whatever the mode.
     */
    @Override
    public final void onAdInfoChanged(LevelPlayAdInfo levelPlayAdInfo) {
        int i = mode;
        AdEventDefaults.infoChanged(this, levelPlayAdInfo);
    }

    /**
     * Clears the activity's ad-ready flag only under the readiness guard; when the guard fails,
     * nothing is recorded.
     */
    @Override
    public final void onAdLoadFailed(LevelPlayAdError levelPlayAdError) {
        switch (mode) {
            case 15:
                if (((FavoritesActionListener) target).fragment.isReady() && !((FavoritesActionListener) target).fragment.finishing && !((FavoritesActionListener) target).fragment.paused) {
                    ((FavoritesActionListener) target).fragment.mainActivity.adViewModel.ready = false;
                }
                break;
            default:
                if (((GridVideosFragment) ((ActionCallback) target).fragment).isReady() && !((GridVideosFragment) ((ActionCallback) target).fragment).finishing
                        && !((GridVideosFragment) ((ActionCallback) target).fragment).paused) {
                    ((GridVideosFragment) ((ActionCallback) target).fragment).mainActivity.adViewModel.ready = false;
                }
                break;
        }
    }

    /**
     * A successful load changes nothing here; the ready flag is only ever cleared, in
     * onAdLoadFailed.
     */
    @Override
    public final void onAdLoaded(LevelPlayAdInfo levelPlayAdInfo) {
    }

    /**
     * getResult is reached only after isSuccessful, because a failed Task throws from getResult. A
     * failed task returns FALSE without touching `target`.
     */
    @Override
    public final Object then(Task task) {
        boolean booleanValue;
        if (task.isSuccessful()) {
            int length = count;
            bm1 source = (a9_2) target;
            y31 result = (y31) task.getResult();
            byte[] d = ((e9_2) source.c()).d();
            // Throws NullPointerException here if the task produced a null result, before any
            // RingBuffer is built.
            result.getClass();
            RingBuffer ringBuffer = new RingBuffer();
            ringBuffer.buffer = result;
            ringBuffer.elements = d;
            ringBuffer.capacity = length;
            ringBuffer.sendLog();
            booleanValue = true;
        } else {
            booleanValue = false;
        }
        return Boolean.valueOf(booleanValue);
    }

    /**
     * Mode 8 recomputes the tracker's d from the session's view and calls session.i with 0. Mode 9
     * calls session.i with 1 and does no tracker work. Every other mode passes `count` to the rt1
     * argument.
     */
    @Override
    public final void zza_2(Object obj) {
        switch (mode) {
            case 8:
                pt1 payload = (pt1) obj;
                int i = hs1.U;
                rt owner = ((et1) target).a;
                gu1 session = (gu1) payload;
                mp view = session.g;
                // Fails fast with NullPointerException when the session has no view, before the
                // tracker is touched.
                view.getClass();
                fu1 tracker = session.d;
                tracker.d = fu1.a(view, tracker.b, tracker.e, tracker.a);
                tracker.c(view.zzn());
                session.i(session.g(), 0, new sh1((ph1)null));
                break;
            case 9:
                pt1 payload2 = (pt1) obj;
                int i2 = hs1.U;
                gu1 session2 = (gu1) payload2;
                session2.i(session2.g(), 1, new sh1((oh1) null));
                break;
            default:
                ((rt1) obj).d(count);
                break;
        }
    }

    /**
     * Forwards the throwable to zzv.zzp().i under a fixed tag and does nothing else.
     */
    @Override
    public final void zza(Throwable th) {
        zzv.zzp().i("BufferingUrlPinger.attributionReportingManager", th);
    }

    /**
     * Expects a String and passes it to the my0 target together with `count`.
     */
    @Override
    public final void zzb(Object obj) {
        String str = (String) obj;
        int i = count;
        ((my0) target).b(i, str);
    }
}
