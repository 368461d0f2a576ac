/*
 * Fills RecyclerView cells for a grid that mixes gallery thumbnails with native ad cells. c()
 * marks a position as an ad cell (type 1) when its model id equals AppConstants.defaultGallery's
 * id, and g() inflates the matching holder. f() only resets a thumbnail's loading look and click
 * listener. j() starts thumbnail image loads and picks and renders a loaded NativeAd for ad cells.
 * ShimmerLoadListener raises adCounter and fills seenIds as images load; j() needs five counted
 * images to show an ad, and n() needs two.
 */
package app.browse;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h0_2;
import androidx.recyclerview.widget.i1_2;

import app.ads.MainActivityDispatcher;
import app.background.AdEventHandler;
import app.codes.EncodedStrings;
import app.imaging.ImageUtils;
import app.keys.ImageKeys;
import app.listeners.ClickDispatcher;
import app.runnables.DispatchRunnable;
import app.wallpaper.WallpaperRotator;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.FavoritesFragment;
import com.ralvaza.wallpaper.fragments.SearchedViewFragment;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.HomeGridFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.TrendingFragment;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import app.fragment.z_2;

import java.util.ArrayList;
import java.util.List;

import wallpaper.prompt.PromptViewModel;

public class GalleryAdapter extends h0_2 {
    /**
     * Decoded once per adapter. Each thumbnail URL is this prefix followed by the model id encoded
     * by ImageUtils.encodeId.
     */
    public final String imagePrefix = WallpaperUtils.decodeCodes(EncodedStrings.IMAGE_PREFIX);
    /**
     * GalleryModel entries. o() stores the caller's list itself, not a copy, so m() clearing it
     * also empties the caller's list.
     */
    public List items = new ArrayList();
    public final OnImageClickListener listener;
    public final z_2 fragment;
    public final MainActivity activity;
    public final Handler handler;
    public final Resources resources;
    public final LayoutInflater inflater;
    public final com.bumptech.glide.Priority priority;
    /**
     * The constructor always overwrites this 550 from screenWidth. j() applies it as the height of
     * every thumbnail cell.
     */
    public int thumbHeight = 550;
    /**
     * Images counted since the last o(). An image whose normalized key is already in seenIds is
     * not counted again.
     */
    public int adCounter = 0;
    /**
     * Normalized keys of loaded images. One is appended on every load, including repeats, so the
     * list can hold duplicates. Read by n() and by ShimmerLoadListener's count check.
     */
    public final ArrayList seenIds = new ArrayList();
    /**
     * Ad slot index, -1 until j() picks one. Once set, it is only read, and it is copied into the
     * host fragment's view model on each ad bind.
     */
    public int adPosition = -1;

    /**
     * A non-negative adPosition argument skips j()'s search for an unshown slot.
     * isImageDisplayFragment lowers thumbnail request priority from HIGH to NORMAL.
     */
    public GalleryAdapter(MainActivity activity, z_2 fragment, OnImageClickListener listener, int screenWidth, int adPosition, boolean isImageDisplayFragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.listener = listener;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // thumbnails take a little less than a third of the given width
        this.thumbHeight = (int) (screenWidth / 3.08);
        this.handler = new Handler(Looper.getMainLooper());
        this.adPosition = adPosition;
        this.resources = activity.getResources();

        if (isImageDisplayFragment) {
            this.priority = com.bumptech.glide.Priority.NORMAL;
        } else {
            this.priority = com.bumptech.glide.Priority.HIGH;
        }

    }

    @Override
    public final int a() {
        // A null list counts as empty rather than throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public final int c(int position) {
        // Returns 1, the ad layout in g(), for an entry whose id equals the default gallery's id,
        // so the list itself decides where ad cells go. Anything that throws, such as a null id,
        // falls back to 0.
        try {
            return ((GalleryModel) items.get(position)).getId().equals(AppConstants.defaultGallery.getId()) ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final void f(i1_2 holder, final int position) {
        // Only thumbnail holders are handled here. Ad cells are filled entirely in j().
        if (holder instanceof GridImageViewHolder) {
            GridImageViewHolder gridImageViewHolder = (GridImageViewHolder) holder;
            gridImageViewHolder.shimmer.setVisibility(View.VISIBLE);

            // On the image display screen the placeholder stays visible but static. Elsewhere it
            // animates.
            if (fragment != null && fragment instanceof ImageDisplayFragment) {
                gridImageViewHolder.shimmer.stopShimmer();
                gridImageViewHolder.shimmer.hideShimmer();
            } else {
                gridImageViewHolder.shimmer.showShimmer(true);
            }

            // Hidden on every bind. In the shown code, only ShimmerLoadListener.b() makes it
            // visible again.
            gridImageViewHolder.errorImage.setVisibility(View.GONE);

            // A fresh ClickDispatcher is attached on each bind and captures this adapter and
            // holder.
            gridImageViewHolder.gridImage.setOnClickListener(new ClickDispatcher(5, this, holder));
        }
    }

    @Override
    public final i1_2 g(RecyclerView recyclerView, int type) {

        // Type 0 => Gallery Image
        // Type 1 => Ad
        LayoutInflater inflater = this.inflater;
        // Any type other than 0 gets the ad layout. c() returns only 0 or 1.
        if (type == 0) {
            View view = inflater.inflate(R.layout.view_grid_image, recyclerView, false);
            return new GridImageViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.view_native_ad, recyclerView, false);
            return new NativeAdViewHolder(view);
        }
    }

    @Override
    public final void h(RecyclerView recyclerView) {
    }

    @Override
    public final void j(i1_2 holder) {
        // Thumbnail holders get their height and image request. Ad holders get a NativeAd or have
        // their ad view hidden. Holders of any other class are left alone.
        Handler handler;
        if (!(holder instanceof GridImageViewHolder)) {

            // for ads
            if (holder instanceof NativeAdViewHolder) {

                NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
                // Everything below needs the activity's cooldown check to pass. Otherwise the ad
                // view is hidden at the end.
                boolean showAds = activity.isAdCooldownOver();
                if (showAds) {

                    boolean isAdsView = false;
                    // Probes slots up to the stored native ad count. A slot past the end of
                    // activity.nativeAds throws, and the empty catch skips it, so a short list
                    // reads as unfilled.
                    for (int slot = 0; slot < activity.prefs.getInt(
                            AppConstants.nativeAdsCountKey,
                            AppConstants.defaultNativeAdsCount);
                         slot++) {
                        try {
                            if (activity.nativeAds.get(slot) != null) {
                                isAdsView = true;
                                break;
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    // no ad is loaded yet: request new ones while the activity is alive
                    if (!isAdsView && !activity.isDestroyed() && !activity.isFinishing()) {
                        activity.loadNativeAds();
                    }

                    // Needs both a loaded ad and at least five counted images. With fewer images,
                    // the ad view is hidden even though ads are ready.
                    if (isAdsView && adCounter >= 5) {
                        nativeAdViewHolder.a.findViewById(R.id.native_ad_view).setVisibility(View.VISIBLE);

                        // The starting slot is the holder's c() value reduced mod 18, then mod the
                        // number of non-null ads. Example: 40 % 18 = 4, and with three loaded ads
                        // 4 % 3 = 1, so slot 1 is tried first.
                        int currentIndex = holder.c() % 18;
                        ArrayList ads = activity.nativeAds;
                        int sum = 0;
                        if (ads != null && !ads.isEmpty()) {
                            for (NativeAd nativeAd : (ArrayList<NativeAd>) activity.nativeAds) {
                                if (nativeAd != null) {
                                    sum++;
                                }
                            }
                        }
                        int selectedItem = currentIndex % sum;
                        // Runs only while no position is set. It takes the lowest slot below the
                        // stored count that is not in adViewModel.shownItems. If every slot is
                        // listed, it falls back to WallpaperRotator.pickRandomIndex, given that
                        // count for both arguments.
                        if (this.adPosition == -1) {
                            int slot = 0;
                            while (true) {
                                if (slot >= activity.prefs.getInt(AppConstants.nativeAdsCountKey, AppConstants.defaultNativeAdsCount)) {
                                    this.adPosition = WallpaperRotator.pickRandomIndex(activity.prefs.getInt(AppConstants.nativeAdsCountKey, AppConstants.defaultNativeAdsCount), activity.prefs.getInt(AppConstants.nativeAdsCountKey, AppConstants.defaultNativeAdsCount));
                                    break;
                                } else if (!activity.adViewModel.shownItems.contains(Integer.valueOf(slot))) {
                                    this.adPosition = slot;
                                    break;
                                } else {
                                    slot++;
                                }
                            }
                        }

                        int adPosition = this.adPosition;

                        // Pushes the position into the host fragment's view model. The field that
                        // receives it depends on the fragment class, and a host of any other class
                        // gets nothing.
                        if(fragment instanceof TrendingFragment)
                            ((TrendingFragment) fragment).viewModel.adPosition = adPosition;
                        else if(fragment instanceof HomeGridFragment)
                            ((HomeGridFragment) fragment).viewModel.lastPage = adPosition;
                        else if(fragment instanceof SearchedViewFragment)
                            ((SearchedViewFragment) fragment).viewModel.selectedIndex = adPosition;
                        else if(fragment instanceof FavoritesFragment)
                            ((FavoritesFragment) fragment).viewModel.position = adPosition;
                        else if(fragment instanceof ImageDisplayFragment)
                            ((ImageDisplayFragment) fragment).viewModel.adPosition = adPosition;


                        AdEventHandler adEventHandler = null;
                        int adSlot = selectedItem;
                        try {

                            // Clamps the modulo result to the last list index, so a list shorter
                            // than the stored count still yields an in-range slot.
                            if (adSlot >= activity.nativeAds.size()) {
                                adSlot = activity.nativeAds.size() - 1;
                            }
                            // An empty slot starts a forward scan that wraps at the stored count.
                            // It stops at the first loaded ad or when it gets back to adSlot.
                            // Example: with a count of 3 and slot 1 empty, it tries 2, then 0.
                            // Exceptions thrown during the choice are swallowed by the catch
                            // below.
                            if (activity.nativeAds.get(adSlot) != null) {
                                adEventHandler = new AdEventHandler(adSlot, 18, (NativeAd) activity.nativeAds.get(adSlot));
                            } else {
                                // look for the next loaded ad, wrapping around
                                int next = adSlot + 1;
                                if (next >= activity.prefs.getInt(AppConstants.nativeAdsCountKey, AppConstants.defaultNativeAdsCount)) {
                                    next = 0;
                                }
                                while (next != adSlot) {
                                    if (activity.nativeAds.get(next) == null) {
                                        next++;
                                        if (next >= activity.prefs.getInt(AppConstants.nativeAdsCountKey, AppConstants.defaultNativeAdsCount)) {
                                            next = 0;
                                            continue;
                                        }
                                    } else {
                                        adEventHandler = new AdEventHandler(next, 18, (NativeAd) activity.nativeAds.get(next));
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }

                        int adIndex = adEventHandler.count;
                        PromptViewModel adViewModel = activity.adViewModel;

                        // Adds adEventHandler.count to shownItems unless already present. The
                        // adPosition search above skips any slot number found in that list.
                        int shownIndex = adEventHandler.count;
                        ArrayList shownItems = adViewModel.shownItems;
                        if (!shownItems.contains(shownIndex)) {
                            shownItems.add(Integer.valueOf(shownIndex));
                        }
                        NativeAd nativeAd = (NativeAd) adEventHandler.target;

                        final Resources resources = this.resources;
                        // Each asset view is registered with the NativeAdView before any content
                        // is written into it.
                        View bottomViewTop = nativeAdViewHolder.bottomViewTop;
                        NativeAdView adView = nativeAdViewHolder.adView;
                        MediaView mediaView = nativeAdViewHolder.media;
                        adView.setMediaView(mediaView);

                        TextView headlineView = nativeAdViewHolder.headline;
                        adView.setHeadlineView(headlineView);

                        TextView bodyView = nativeAdViewHolder.body;
                        adView.setBodyView(bodyView);

                        TextView callToActionView = nativeAdViewHolder.callToAction;
                        adView.setCallToActionView(callToActionView);

                        ImageView iconView = nativeAdViewHolder.icon;
                        adView.setIconView(iconView);

                        TextView priceView = nativeAdViewHolder.price;
                        adView.setPriceView(priceView);

                        RatingBar starsView = nativeAdViewHolder.stars;
                        adView.setStarRatingView(starsView);

                        TextView storeView = nativeAdViewHolder.store;
                        adView.setStoreView(storeView);

                        TextView advertiserView = nativeAdViewHolder.advertiser;
                        adView.setAdvertiserView(advertiserView);

                        headlineView.setText(nativeAd.getHeadline());
                        mediaView.setMediaContent(nativeAd.getMediaContent());
                        String body = nativeAd.getBody();
                        // An empty or missing body hides the view. Otherwise the text is capped at
                        // five lines and ends with an ellipsis.
                        if (TextUtils.isEmpty(body)) {
                            bodyView.setVisibility(View.GONE);
                        } else {
                            bodyView.setVisibility(View.VISIBLE);
                            // number of 58-character lines the body needs
                            int lineCount = (body.length() / 58) + 1;
                            bodyView.setMaxLines(5);
                            bodyView.setEllipsize(TextUtils.TruncateAt.END);
                            bodyView.setText(body);

                            // Only bodies over 58 characters resize the two bottom panels, using
                            // matching view_top_N and view_container_N dimensions. Example: 130
                            // characters gives 130 / 58 + 1 = 3, so both use their _3 size, and
                            // any count of 5 or more uses _5. Shorter bodies leave both heights as
                            // they were.
                            if (body.length() > 58) {
                                try {
                                    // If the params are not RelativeLayout.LayoutParams, the cast
                                    // throws. The catch discards that, leaving the height
                                    // unchanged.
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomViewTop.getLayoutParams();
                                    if (lineCount != 1) {
                                        if (lineCount != 2) {
                                            if (lineCount != 3) {
                                                if (lineCount != 4) {
                                                    layoutParams.height = resources.getDimensionPixelSize(R.dimen.view_top_5);
                                                } else {
                                                    layoutParams.height = resources.getDimensionPixelSize(R.dimen.view_top_4);
                                                }
                                            } else {
                                                layoutParams.height = resources.getDimensionPixelSize(R.dimen.view_top_3);
                                            }
                                        } else {
                                            layoutParams.height = resources.getDimensionPixelSize(R.dimen.view_top_2);
                                        }
                                    } else {
                                        layoutParams.height = resources.getDimensionPixelSize(R.dimen.view_top_1);
                                    }
                                    bottomViewTop.setLayoutParams(layoutParams);
                                } catch (Exception e) {
                                    e.getMessage();
                                }


                                try {
                                    // The outer panel uses the same tiers. Its own try means a
                                    // failure above does not skip it.
                                    RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) nativeAdViewHolder.bottomView.getLayoutParams();
                                    if (lineCount != 1) {
                                        if (lineCount != 2) {
                                            if (lineCount != 3) {
                                                if (lineCount != 4) {
                                                    containerParams.height = resources.getDimensionPixelSize(R.dimen.view_container_5);
                                                } else {
                                                    containerParams.height = resources.getDimensionPixelSize(R.dimen.view_container_4);
                                                }
                                            } else {
                                                containerParams.height = resources.getDimensionPixelSize(R.dimen.view_container_3);
                                            }
                                        } else {
                                            containerParams.height = resources.getDimensionPixelSize(R.dimen.view_container_2);
                                        }
                                    } else {
                                        containerParams.height = resources.getDimensionPixelSize(R.dimen.view_container_1);
                                    }
                                    nativeAdViewHolder.bottomView.setLayoutParams(containerParams);
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }

                        }

                        // Each optional asset sets visibility in both branches, so a reused holder
                        // does not keep the previous ad's state.
                        if (TextUtils.isEmpty(nativeAd.getCallToAction())) {
                            callToActionView.setVisibility(View.GONE);
                        } else {
                            callToActionView.setVisibility(View.VISIBLE);
                            callToActionView.setText(nativeAd.getCallToAction());
                        }

                        if (nativeAd.getIcon() == null) {
                            // 8 and 0 are the values of View.GONE and View.VISIBLE, used this way
                            // throughout this section.
                            iconView.setVisibility(8);
                        } else {
                            iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
                            iconView.setVisibility(0);
                        }

                        if (TextUtils.isEmpty(nativeAd.getPrice())) {
                            priceView.setVisibility(8);
                        } else {
                            priceView.setVisibility(0);
                            priceView.setText(nativeAd.getPrice());
                        }

                        if (TextUtils.isEmpty(nativeAd.getStore())) {
                            storeView.setVisibility(8);
                        } else {
                            storeView.setVisibility(0);
                            storeView.setText(nativeAd.getStore());
                        }

                        // A null or zero rating hides the stars instead of showing an empty bar.
                        if (nativeAd.getStarRating() == null || nativeAd.getStarRating().doubleValue() == 0.0d) {
                            starsView.setVisibility(8);
                        } else {
                            starsView.setRating(nativeAd.getStarRating().floatValue());
                            starsView.setVisibility(0);
                        }

                        if (TextUtils.isEmpty(nativeAd.getAdvertiser())) {
                            advertiserView.setVisibility(8);
                        } else {
                            advertiserView.setVisibility(0);
                            advertiserView.setText(nativeAd.getAdvertiser());
                        }
                        // Called only after every asset view has been registered and filled.
                        adView.setNativeAd(nativeAd);
                        handler = this.handler;
                        // Clears every pending callback on this adapter's single handler, so only
                        // the most recently bound ad cell keeps its delayed DispatchRunnable,
                        // which runs 8 seconds later.
                        handler.removeCallbacksAndMessages(null);
                        nativeAdViewHolder.bottomView.setVisibility(View.VISIBLE);

                        handler.postDelayed(new DispatchRunnable(9, this, nativeAdViewHolder), 8000);
                        return;
                    }
                }
                // Reached when ads are on cooldown, none are loaded, or fewer than five images
                // have been counted.
                nativeAdViewHolder.a.findViewById(R.id.native_ad_view).setVisibility(View.GONE);
                return;
            }
            return;
        }
        GridImageViewHolder gridHolder = (GridImageViewHolder) holder;
        ViewGroup.LayoutParams gridLayoutParams = gridHolder.mainLayout.getLayoutParams();
        // Only the height is forced to thumbHeight. The width stays as the layout defines it.
        gridLayoutParams.height = this.thumbHeight;
        gridHolder.mainLayout.setLayoutParams(gridLayoutParams);
        // This URL is also the key ShimmerLoadListener stores, normalized, in seenIds, so n()
        // matches only keys built the same way.
        String imageUrl = this.imagePrefix + ImageUtils.encodeId(3, ((GalleryModel) this.items.get(gridHolder.c())).getId());
        // The request carries this.priority and a kind-0 ShimmerLoadListener that updates this
        // cell and this adapter's counters.
        ImageView imageView = gridHolder.gridImage;
        ((com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) com.bumptech.glide.b_2.g(imageView).n(imageUrl).f(k3.o_2.d)).q(p3.a_2.b, 25000)).t(true)).o(this.priority)).b()).H(new ShimmerLoadListener(this, gridHolder, imageUrl, 0))
                .B(new x3.f_2().h(i3.b_2.PREFER_RGB_565))
                .K(s3.d_2.b()).F(imageView);

        // The second character of ed controls the top-right logo. '1' shows it; '0', a null string
        // or one shorter than two characters hides it; any other character leaves its visibility
        // unchanged. Example: "x1" shows it.
        String ed = ((GalleryModel) this.items.get(gridHolder.c())).getEd();
        ImageView logoView = gridHolder.wLogo;
        if (ed == null || ed.length() < 2 || ed.charAt(1) == '0') {
            logoView.setVisibility(View.GONE);
        } else if (ed.charAt(1) != '1') {
            return;
        } else {
            logoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void k(i1_2 holder) {
        // For a thumbnail cell, passes a new com.bumptech.glide.n_2 wrapping gridImage to the
        // manager obtained for that view.
        if (holder instanceof GridImageViewHolder) {
            ImageView imageView = ((GridImageViewHolder) holder).gridImage;
            com.bumptech.glide.p_2 requestManager = com.bumptech.glide.b_2.g(imageView);
            requestManager.l(new com.bumptech.glide.n_2(imageView));
        } else if (holder instanceof NativeAdViewHolder) {
            // Drops every pending callback on the shared handler, including the one j() posted. If
            // the activity's isAdReady flag is set, clears it and runs MainActivityDispatcher with
            // 7 on the main thread 2.5 seconds later.
            this.handler.removeCallbacksAndMessages(null);
            if (this.activity.isAdReady) {
                this.activity.isAdReady = false;
                new Handler(Looper.getMainLooper()).postDelayed(new MainActivityDispatcher(this.activity, 7), 2500L);
            }
        }
    }

    /**
     * Empties the current list in place, then calls d(). adCounter and seenIds are kept, unlike in
     * o(), which resets adCounter.
     */
    public final void m() {
        List list = this.items;
        if (list != null) {
            list.clear();
        }
        d();
    }

    public final boolean n(String key) {
        // The first clause reduces to adCounter >= 2. A non-empty key therefore needs at least two
        // counted images and its normalized form in seenIds, while a null or empty key needs only
        // the count. Example: adCounter 3 with a key never loaded gives false.
        return (key != null && !key.isEmpty())
                ? (this.adCounter >= 2 || this.seenIds.contains(key)) && this.adCounter >= 2 && this.seenIds.contains(ImageKeys.normalize(key))
                : this.adCounter >= 2;
    }

    public final void o(List newItems) {
        // Resetting adCounter makes ad cells and n() wait for fresh loads. seenIds is kept, so
        // images loaded earlier do not count again.
        this.adCounter = 0;
        this.items = newItems;
        d();
    }

    /** m() under the names the grids call. */
    public final void clearItems() {
        m();
    }

    public final void clear() {
        m();
    }

    /** o(newItems) under the name the grids call. */
    public final void setItems(List newItems) {
        o(newItems);
    }

    /** n(key) under the name the screens' click listeners call. */
    public final boolean isAdEligible(String key) {
        return n(key);
    }

    /** n(key) under the name the search screen's back press calls. */
    public final boolean isAdDue(String key) {
        return n(key);
    }
}
