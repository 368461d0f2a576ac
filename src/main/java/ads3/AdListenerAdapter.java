/*
 * Relays ad SDK listener events to one of four owners, chosen by the integer given at
 * construction: 0 is a ScarBannerListener, 1 a RewardedAdAdapter, 2 a NativeBannerAdapter, and any
 * other value a MainActivity. Each event first runs the superclass handler, then casts owner to
 * the class for the current type and forwards or acts, so a mismatched type and owner pair throws
 * ClassCastException on the first event. For the first three kinds, a load failure also detaches
 * the AdView from its container before the error code and message are reported. For MainActivity,
 * events change activity state instead: clicks set isAdReady, opening and closing start and finish
 * the view model prompt, and impressions may request more native ads.
 */
package ads3;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ralvaza.wallpaper.main.MainActivity;

import cb.BannerAdAdapter;
import cb.RewardedAdAdapter;
import ads2.BannerAd;
import ads2.NativeBannerAdapter;

public final class AdListenerAdapter extends AdListener {
    // Selects which kind of owner the events are forwarded to.
    public final int type;
    /**
     * Receiver of the forwarded events; every branch casts it without a check, so its runtime
     * class must match type.
     */
    public final Object owner;

    /**
     * The int picks the owner kind and is final, so one instance serves only one kind of owner.
     */
    public AdListenerAdapter(Object owner, int i) {
        super();
        this.type = i;
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {
        // Case 0 forwards through the banner listener's owner field, one level deeper than cases 1
        // and 2, which use their own listener field.
        switch (type) {
            case 0 -> {
                super.onAdClicked();
                ScarBannerListener scarBannerListener = (ScarBannerListener) owner;
                scarBannerListener.owner.onAdClicked();
            }
            case 1 -> {
                super.onAdClicked();
                RewardedAdAdapter rewardedAdAdapter = (RewardedAdAdapter) owner;
                rewardedAdAdapter.listener.onAdClicked();
            }
            case 2 -> {
                super.onAdClicked();
                NativeBannerAdapter nativeBannerAdapter = (NativeBannerAdapter) owner;
                nativeBannerAdapter.listener.onAdClicked();
            }
            default -> {
                super.onAdClicked();
                MainActivity mainActivity = (MainActivity) owner;
                // On the MainActivity path a click is not forwarded; it only marks an ad as ready.
                mainActivity.isAdReady = true;
            }
        }
    }

    @Override
    public final void onAdClosed() {
        switch (type) {
            case 0 -> {
                super.onAdClosed();
                ScarBannerListener scarBannerListener = (ScarBannerListener) owner;
                scarBannerListener.owner.onAdClosed();
            }
            case 1 -> {
                super.onAdClosed();
                RewardedAdAdapter rewardedAdAdapter = (RewardedAdAdapter) owner;
                rewardedAdAdapter.listener.onAdClosed();
            }
            case 2 -> {
                super.onAdClosed();
                NativeBannerAdapter nativeBannerAdapter = (NativeBannerAdapter) owner;
                nativeBannerAdapter.listener.onAdClosed();
            }
            default -> {
                super.onAdClosed();
                MainActivity mainActivity = (MainActivity) owner;
                // Closing ends the prompt that onAdOpened starts for the same owner kind.
                mainActivity.adViewModel.finishPrompt();
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // In cases 0 to 2 the failed AdView is removed from its container before the error is
        // passed on, so no empty view stays in the layout; removal is skipped if either the
        // container or the view is null.
        switch (type) {
            case 0 -> {
                super.onAdFailedToLoad(loadAdError);
                ScarBannerListener scarBannerListener = (ScarBannerListener) owner;
                // The banner listener's handler field is the BannerAdLoader whose container and
                // view were used for the failed request.
                BannerAdLoader bannerAdLoader = scarBannerListener.handler;
                ViewGroup viewGroup = bannerAdLoader.container;
                if (viewGroup != null) {
                    AdView adView = bannerAdLoader.adView;
                    if (adView != null) {
                        viewGroup.removeView(adView);
                    }
                }
                int i = loadAdError.getCode();
                String message = loadAdError.getMessage();
                // Code and message are passed as two separate values rather than as the
                // LoadAdError object.
                scarBannerListener.owner.onAdFailedToLoad(i, message);
            }
            case 1 -> {
                super.onAdFailedToLoad(loadAdError);
                RewardedAdAdapter rewardedAdAdapter = (RewardedAdAdapter) owner;
                // The rewarded adapter keeps its banner parts in bannerAdapter, so cleanup reaches
                // the view through that field.
                BannerAdAdapter bannerAdAdapter = rewardedAdAdapter.bannerAdapter;
                ViewGroup viewGroup = bannerAdAdapter.container;
                if (viewGroup != null) {
                    AdView adView = bannerAdAdapter.adView;
                    if (adView != null) {
                        viewGroup.removeView(adView);
                    }
                }
                int i = loadAdError.getCode();
                String message = loadAdError.getMessage();
                rewardedAdAdapter.listener.onAdFailedToLoad(i, message);
            }
            case 2 -> {
                super.onAdFailedToLoad(loadAdError);
                NativeBannerAdapter nativeBannerAdapter = (NativeBannerAdapter) owner;
                BannerAd bannerAd = nativeBannerAdapter.bannerAd;
                ViewGroup viewGroup = bannerAd.container;
                if (viewGroup != null) {
                    AdView adView = bannerAd.adView;
                    if (adView != null) {
                        viewGroup.removeView(adView);
                    }
                }
                int i = loadAdError.getCode();
                String message = loadAdError.getMessage();
                nativeBannerAdapter.listener.onAdFailedToLoad(i, message);
            }
            default -> {
                super.onAdFailedToLoad(loadAdError);
                String message = loadAdError.getMessage();
                int i = loadAdError.getCode();
            }
        }
    }

    @Override
    public final void onAdImpression() {
        switch (type) {
            case 0 -> {
                super.onAdImpression();
                ScarBannerListener scarBannerListener = (ScarBannerListener) owner;
                scarBannerListener.owner.onAdImpression();
            }
            case 1 -> {
                super.onAdImpression();
                RewardedAdAdapter rewardedAdAdapter = (RewardedAdAdapter) owner;
                rewardedAdAdapter.listener.onAdImpression();
            }
            case 2 -> {
                super.onAdImpression();
                NativeBannerAdapter nativeBannerAdapter = (NativeBannerAdapter) owner;
                nativeBannerAdapter.listener.onAdImpression();
            }
            default -> {
                super.onAdImpression();
                MainActivity mainActivity = (MainActivity) owner;
                // More native ads are requested only while the activity is neither destroyed nor
                // finishing and countEmptyAdSlots reports a free slot; for example, a count of 0
                // skips loading and a count of 2 calls loadNativeAds.
                if (!mainActivity.isDestroyed() && !mainActivity.isFinishing()) {
                    int i = MainActivity.initialValue;
                    if (mainActivity.countEmptyAdSlots() > 0) {
                        mainActivity.loadNativeAds();
                    }
                }
            }
        }
    }

    /**
     * Left empty: a successful load is not forwarded to any owner, and the superclass handler is
     * not called.
     */
    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdOpened() {
        switch (type) {
            case 0 -> {
                super.onAdOpened();
                ScarBannerListener scarBannerListener = (ScarBannerListener) owner;
                scarBannerListener.owner.onAdOpened();
            }
            case 1 -> {
                super.onAdOpened();
                RewardedAdAdapter rewardedAdAdapter = (RewardedAdAdapter) owner;
                rewardedAdAdapter.listener.onAdOpened();
            }
            case 2 -> {
                super.onAdOpened();
                NativeBannerAdapter nativeBannerAdapter = (NativeBannerAdapter) owner;
                nativeBannerAdapter.listener.onAdOpened();
            }
            default -> {
                super.onAdOpened();
                MainActivity mainActivity = (MainActivity) owner;
                // Opening starts the view model prompt; onAdClosed ends it with finishPrompt.
                mainActivity.adViewModel.startPrompt();
            }
        }
    }
}
