package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.Map;

/**
 * Stands in for an ad-SDK internal (shrunk name yc0): a native-ad view holder. u is the ad view
 * (zzf its view, zzl / zzm its asset and click-asset maps), l the engine told about clicks, p() the
 * image scale type.
 */
public class yc0 {
    public AdView u;
    public Engine l;

    public ImageView.ScaleType p() {
        return null;
    }

    public static class AdView {
        public View zzf() {
            return null;
        }

        public Map zzl() {
            return Collections.emptyMap();
        }

        public Map zzm() {
            return Collections.emptyMap();
        }
    }

    public static class Engine {
        public void k(Object asset, View view, Map assets, Map clickAssets, boolean flag, ImageView.ScaleType type, int source) {
        }
    }
}
