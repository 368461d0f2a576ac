// Stand-in for Google Mobile Ads' NativeAdOptions and its Builder.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public final int adChoicesPlacement;
    public final int mediaAspectRatio;
    public final boolean customMuteThisAdRequested;
    public final VideoOptions videoOptions;

    NativeAdOptions(Builder builder) {
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.mediaAspectRatio = builder.mediaAspectRatio;
        this.customMuteThisAdRequested = builder.customMuteThisAdRequested;
        this.videoOptions = builder.videoOptions;
    }

    /**
     * The stub AdLoader.Builder ignores these options, so nothing set here changes a load.
     */
    public static final class Builder {
        int adChoicesPlacement = 1;
        int mediaAspectRatio = 1;
        boolean customMuteThisAdRequested;
        VideoOptions videoOptions;

        public Builder setAdChoicesPlacement(int placement) {
            this.adChoicesPlacement = placement;
            return this;
        }

        public Builder setMediaAspectRatio(int ratio) {
            this.mediaAspectRatio = ratio;
            return this;
        }

        public Builder setRequestCustomMuteThisAd(boolean requested) {
            this.customMuteThisAdRequested = requested;
            return this;
        }

        public Builder setVideoOptions(VideoOptions options) {
            this.videoOptions = options;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
