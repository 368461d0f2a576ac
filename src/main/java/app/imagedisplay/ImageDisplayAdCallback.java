/*
 * Reacts to full-screen ad events for the image display screen by reporting each one to the
 * fragment's MainActivity. A shown ad and a dismissed ad both go to handleInterstitialResult with
 * code 1: TRUE on show and FALSE on dismiss. A failed show posts a delayed ad event and then opens
 * the image directly. The open uses the requestCode, label and flag that the caller stored in this
 * callback.
 */
package app.imagedisplay;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;
import com.ralvaza.wallpaper.main.MainActivity;

import app.deferred.DeferredTaskRunnable;

public final class ImageDisplayAdCallback extends FullScreenContentCallback {
    public final ImageDisplayAdListener owner;
    public final int requestCode;
    public final String label;
    public final Boolean flag;

    public ImageDisplayAdCallback(ImageDisplayAdListener owner, int requestCode, String label, Boolean secondLabel){
        this.owner = owner;
        this.requestCode = requestCode;
        this.label = label;
        this.flag = secondLabel;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();

        // Refills the cached activity from getActivity when it is null. The cast requires that the
        // fragment is hosted by MainActivity.
        if (owner.fragment.mainActivity == null)  owner.fragment.mainActivity = (MainActivity)owner.fragment.getActivity();
        owner.fragment.mainActivity.requestAdCheck(1);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();

        // Called when fullscreen content is dismissed.

        if (owner.fragment.mainActivity == null)   owner.fragment.mainActivity = (MainActivity)owner.fragment.getActivity();
        owner.fragment.mainActivity.handleInterstitialResult(1, Boolean.FALSE);
        // Posted rather than run inline, so DeferredTaskRunnable code 14 runs on the main looper
        // after this callback returns.
        new Handler(Looper.getMainLooper()).post(
                new DeferredTaskRunnable(
                        this,
                      14
                )
        );
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);

        // Unlike the click and dismiss handlers, this one and onAdShowedFullScreenContent use
        // mainActivity without refilling it, so it must already be set.
        owner.fragment.mainActivity.postAdEventDelayed(1);



        ImageDisplayFragment.openImage(owner.fragment, requestCode, label, flag);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();

        owner.fragment.mainActivity.handleInterstitialResult(1, Boolean.TRUE);
    }
}
