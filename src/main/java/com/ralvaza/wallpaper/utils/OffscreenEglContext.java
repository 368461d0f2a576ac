/*
 * Builds, entirely in its constructor, an EGL display, a config with 8-bit RGBA and no depth or
 * stencil, an OpenGL ES 2 context and a pbuffer surface of the requested size. It then makes that
 * context current on the calling thread, so GL calls can draw off screen without a window. The GL
 * handle and the constructing thread's name are kept in fields for later use.
 */
package com.ralvaza.wallpaper.utils;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public final class OffscreenEglContext {
    public final EGL10 egl;
    public final EGLConfig[] eglConfigs;
    public final EGLContext eglContext;
    public final EGLDisplay eglDisplay;
    public final EGLSurface eglSurface;
    public final EGLConfig eglConfig;
    public final GL10 gl;
    public final String threadName;
    public GLSurfaceView.Renderer renderer;

    public OffscreenEglContext(final int width, final int height) {
        final int[] version = new int[2];
        // The pbuffer's pixel size comes from the constructor arguments; EGL_NONE ends the
        // attribute list.
        final int[] eglSurfaceAttributes = {
                EGL10.EGL_WIDTH, width,
                EGL10.EGL_HEIGHT, height,
                EGL10.EGL_NONE
        };

        egl = (EGL10) EGLContext.getEGL();
        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(eglDisplay, version);

        // EGL_RENDERABLE_TYPE 4 is the EGL_OPENGL_ES2_BIT value, which matches the version 2
        // context requested below.
        final int[] configAttribs = {
                EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, 4,
                EGL10.EGL_NONE
        };
        final int[] configCount = new int[1];
        // The first call passes a null array only to learn how many configs match, and that count
        // sizes the array for the second call.
        egl.eglChooseConfig(eglDisplay, configAttribs, null, 0, configCount);
        final int i = configCount[0];

        eglConfigs = new EGLConfig[i];
        egl.eglChooseConfig(eglDisplay, configAttribs, eglConfigs, i, configCount);
        // If no config matches, the array is empty and this index throws
        // ArrayIndexOutOfBoundsException.
        eglConfig = eglConfigs[0];

        // EGL_CONTEXT_CLIENT_VERSION 2 asks for an OpenGL ES 2 context.
        final int[] contextAttributes = new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
        eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, contextAttributes);
        eglSurface = egl.eglCreatePbufferSurface(eglDisplay, eglConfig, eglSurfaceAttributes);
        // Binds the context and surface to the current thread only; GL calls from any other thread
        // do not reach this context.
        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);

        gl = (GL10) eglContext.getGL();
        // Records which thread holds the context made current above.
        threadName = Thread.currentThread().getName();
    }
}
