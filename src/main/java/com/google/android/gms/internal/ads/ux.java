package com.google.android.gms.internal.ads;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A shrunk name the build gave to the draw-time task of GPUImageFilter.setInteger (type 2): uploads
 * an int uniform once the filter is initialised.
 */
public final class ux implements Runnable {
    public final GPUImageFilter filter;
    public final int location;
    public final int value;
    public final int type;

    public ux(GPUImageFilter filter, int location, int value, int type) {
        this.filter = filter;
        this.location = location;
        this.value = value;
        this.type = type;
    }

    @Override
    public void run() {
        filter.ifNeedInit();
        GLES20.glUniform1i(location, value);
    }
}
