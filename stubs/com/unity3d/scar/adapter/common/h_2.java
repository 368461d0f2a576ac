// Stand-in for Unity Ads' SCAR show request under the shrunk name h_2: c is the ad to show.
package com.unity3d.scar.adapter.common;

import wa.AdPresenter;

public class h_2 {
    public final AdPresenter c;

    public h_2(AdPresenter c) {
        this.c = c;
    }
}
