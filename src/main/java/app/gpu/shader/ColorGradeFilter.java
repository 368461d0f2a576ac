/*
 * Feeds three color-shift arrays and a luminosity flag into a shader program. getUniformLocations
 * looks up the four uniforms by name after the base class lookup, and uploadValues hands one
 * setter per uniform to enqueue, carrying the field values as they are at that moment.
 */
package app.gpu.shader;

import android.opengl.GLES20;

import com.google.android.gms.internal.ads.ux;

import glfilter.FloatArrayUniformSetter;
import glfilter.ShaderFilter;

/**
 * Extends {@link ShaderFilter} to pass values to uniform
 * shifts and enables or disables preserving luminosity for
 * midtones, shadows, and highlights.
 */
public final class ColorGradeFilter extends ShaderFilter {
    public int shadowsShiftLocation;
    public int midtonesShiftLocation;
    public int highlightsShiftLocation;
    public int preserveLuminosityLocation;

    public boolean preserveLuminosity;
    public float shadows[], midtones[], highlights[];

    public ColorGradeFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public final void getUniformLocations() {
        super.getUniformLocations();
        // glGetUniformLocation returns -1 for a name the linked program lacks, and GL ignores
        // uniform updates at location -1.
        shadowsShiftLocation = GLES20.glGetUniformLocation(programId, "shadowsShift");
        midtonesShiftLocation = GLES20.glGetUniformLocation(programId, "midtonesShift");
        highlightsShiftLocation = GLES20.glGetUniformLocation(programId, "highlightsShift");
        preserveLuminosityLocation = GLES20.glGetUniformLocation(programId, "preserveLuminosity");
    }

    @Override
    public final void uploadValues() {
        // The self-assignments leave the fields unchanged, and the boolean reaches the shader as 1
        // or 0.
        enqueue(new FloatArrayUniformSetter(this, midtonesShiftLocation, midtones = midtones, 0));
        enqueue(new FloatArrayUniformSetter(this, shadowsShiftLocation, shadows = shadows, 0));
        enqueue(new FloatArrayUniformSetter(this, highlightsShiftLocation, highlights = highlights, 0));
        enqueue(new ux(this, preserveLuminosityLocation,
                (preserveLuminosity = preserveLuminosity) ? 1 : 0, 2));
    }
}
