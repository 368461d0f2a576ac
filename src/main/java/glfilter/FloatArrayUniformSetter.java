package glfilter;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * The draw-time task of GPUImageFilter.setFloatVec3 under its shrunk name (type 0): uploads a vec3
 * uniform once the filter is initialised.
 */
public final class FloatArrayUniformSetter implements Runnable {
    public final ShaderFilter filter;
    public final int location;
    public final float[] values;
    public final int type;

    public FloatArrayUniformSetter(ShaderFilter filter, int location, float[] values, int type) {
        this.filter = filter;
        this.location = location;
        this.values = values;
        this.type = type;
    }

    @Override
    public void run() {
        filter.ifNeedInit();
        GLES20.glUniform3fv(location, 1, FloatBuffer.wrap(values));
    }
}
