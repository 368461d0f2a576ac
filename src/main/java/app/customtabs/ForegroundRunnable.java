/*
 * Runs one of three deferred actions, chosen by kind, which only the constructors set. Kind 0
 * forwards a resize to a session callback. Kind 1 promotes a foreground service with a
 * notification. Kind 2 converts a YUV frame to RGBA and uploads it to a GL texture owned by the
 * renderer. The shared fields first, second, target and payload change meaning with the kind.
 */
package app.customtabs;

import android.app.Notification;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Bundle;

import androidx.work.impl.foreground.SystemForegroundService;

import gpu.FrameRenderer;

import java.nio.IntBuffer;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

public final class ForegroundRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int first;
    public final int second;
    /**
     * Holds a Bundle for kind 0, a Notification for kind 1 and the byte[] frame for kind 2; run
     * casts it to match.
     */
    public final Object payload;

    /**
     * Kind 0: first and second become the two leading onResized arguments.
     */
    public ForegroundRunnable(CustomTabsCallbackStub customTabsCallbackStub, int first, int second, Bundle bundle) {
        this.kind = 0;
        this.target = customTabsCallbackStub;
        this.first = first;
        this.second = second;
        this.payload = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CustomTabsCallbackStub) this.target).callback.onResized(this.first, this.second, (Bundle) this.payload);
                return;
            case 1:
                // The three-argument startForeground exists only from API 29, where second is the
                // foreground service type; older versions use only the id and notification.
                if (Build.VERSION.SDK_INT >= 29) {
                    ((SystemForegroundService) this.target).startForeground(this.first, (Notification) this.payload, this.second);
                    return;
                } else {
                    ((SystemForegroundService) this.target).startForeground(this.first, (Notification) this.payload);
                    return;
                }
            default:
                // The GL calls below act on the context current on the calling thread, so this
                // kind must run on the renderer's GL thread.
                byte[] frameData = (byte[]) this.payload;
                FrameRenderer renderer = (FrameRenderer) this.target;
                // The native conversion writes straight into the array backing rgbBuffer, so that
                // buffer must be array-backed and large enough for the frame.
                GPUImageNativeLibrary.YUVtoRBGA(frameData, this.first, this.second, renderer.rgbBuffer.array());
                IntBuffer buffer = renderer.rgbBuffer;
                int width = this.first;
                int height = this.second;
                int currentTexture = renderer.textureId;
                // A one-slot array because glGenTextures returns ids through an array; it also
                // carries a reused id, so the single assignment below covers both paths.
                int[] textures = new int[1];
                // Upload the RGBA frame, creating the texture on first use.
                if (currentTexture == -1) {
                    // Runs only while textureId is -1: a texture is generated, bound, given its
                    // parameters and allocated with this first frame.
                    GLES20.glGenTextures(1, textures, 0);
                    GLES20.glBindTexture(3553, textures[0]);
                    GLES20.glTexParameterf(3553, 10240, 9729.0f);
                    GLES20.glTexParameterf(3553, 10241, 9729.0f);
                    GLES20.glTexParameterf(3553, 10242, 33071.0f);
                    GLES20.glTexParameterf(3553, 10243, 33071.0f);
                    GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, buffer);
                } else {
                    // Later frames rebind the existing texture and overwrite its pixels in place
                    // instead of allocating a new one.
                    GLES20.glBindTexture(3553, currentTexture);
                    GLES20.glTexSubImage2D(3553, 0, 0, 0, width, height, 6408, 5121, buffer);
                    textures[0] = currentTexture;
                }
                // Storing the id ends the -1 state, so only the first frame allocates a texture.
                renderer.textureId = textures[0];
                // A width change stores both new dimensions and recomputes scaling; frames of
                // unchanged width skip that step.
                if (renderer.frameWidth != this.first) {
                    renderer.frameWidth = this.first;
                    renderer.frameHeight = this.second;
                    renderer.adjustScaling();
                    return;
                }
                return;
        }
    }

    /**
     * Kind 1: first is the notification id and second the foreground service type used on API 29
     * and above.
     */
    public ForegroundRunnable(SystemForegroundService systemForegroundService, int first, Notification notification, int second) {
        this.kind = 1;
        this.target = systemForegroundService;
        this.first = first;
        this.payload = notification;
        this.second = second;
    }

    /**
     * Kind 2: first and second are the frame width and height.
     */
    public ForegroundRunnable(FrameRenderer renderer, byte[] frameData, int first, int second) {
        this.kind = 2;
        this.target = renderer;
        this.payload = frameData;
        this.first = first;
        this.second = second;
    }
}
