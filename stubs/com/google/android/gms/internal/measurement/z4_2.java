package com.google.android.gms.internal.measurement;

import android.animation.Animator;
import android.view.animation.Animation;

import java.util.List;

/**
 * Stands in for a merged library holder of the shrunk build: a fragment's loaded animation
 * (a = the Animation or Animator), or a gradient's colour stops (b = int[] colours, c = float[]
 * offsets from 0 to 1).
 */
public final class z4_2 {
    public final Object a;
    public final Object b;
    public final Object c;

    public z4_2(Animation animation) {
        a = animation;
        b = null;
        c = null;
    }

    public z4_2(Animator animator) {
        a = animator;
        b = null;
        c = null;
    }

    public z4_2(List colors, List offsets) {
        int[] colorArray = new int[colors.size()];
        float[] offsetArray = new float[offsets.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = (Integer) colors.get(i);
        }
        for (int i = 0; i < offsetArray.length; i++) {
            offsetArray[i] = (Float) offsets.get(i);
        }
        a = null;
        b = colorArray;
        c = offsetArray;
    }

    public z4_2(int startColor, int centerColor, int endColor) {
        a = null;
        b = new int[]{startColor, centerColor, endColor};
        c = new float[]{0f, 0.5f, 1f};
    }

    public z4_2(int startColor, int endColor) {
        a = null;
        b = new int[]{startColor, endColor};
        c = new float[]{0f, 1f};
    }
}
