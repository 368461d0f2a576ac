/*
 * Holds the views of one native ad cell. GalleryAdapter.j() registers each asset view with adView,
 * fills them from the chosen NativeAd, hides the ones the ad lacks, and sizes the two bottom
 * panels from the body length.
 */
package app.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.i1_2;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralvaza.wallpaper.R;

public final class NativeAdViewHolder extends i1_2 {
    public final TextView headline;
    public final TextView body;
    public final TextView callToAction;
    public final TextView price;
    public final TextView store;
    public final TextView advertiser;
    public final ImageView icon;
    public final MediaView media;
    public final RatingBar stars;
    public final RelativeLayout bottomView;
    public final View bottomViewTop;
    public final NativeAdView adView;

    public NativeAdViewHolder(View view) {
        super(view);
        this.headline = (TextView) view.findViewById(R.id.ad_headline);
        this.body = (TextView) view.findViewById(R.id.ad_body);
        this.callToAction = (TextView) view.findViewById(R.id.ad_call_to_action);
        this.price = (TextView) view.findViewById(R.id.ad_price);
        this.store = (TextView) view.findViewById(R.id.ad_store);
        this.advertiser = (TextView) view.findViewById(R.id.ad_advertiser);
        this.icon = (ImageView) view.findViewById(R.id.ad_icon);
        this.media = (MediaView) view.findViewById(R.id.ad_media);
        this.stars = (RatingBar) view.findViewById(R.id.ad_stars);
        // GalleryAdapter casts the layout params of this view and of bottomViewTop to
        // RelativeLayout.LayoutParams, so both must sit in a RelativeLayout. Otherwise their
        // height changes are silently skipped.
        this.bottomView = (RelativeLayout) view.findViewById(R.id.native_btm_view);
        this.bottomViewTop = view.findViewById(R.id.native_btm_view_top);
        // GalleryAdapter.j() looks up this same id through the holder's a field to show or hide
        // the whole ad.
        this.adView = (NativeAdView) view.findViewById(R.id.native_ad_view);
    }
}
