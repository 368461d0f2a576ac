/*
 * Supplies the GLSL ES 1.00 shader pair that the base renderer compiles and links in
 * onSurfaceCreated; all drawing and state stay in VideoRenderer.
 */
package rendering;

import android.content.Context;
import android.content.SharedPreferences;

/** VideoRenderer for an OpenGL ES 2.0 context (GLSL ES 1.00 shaders). */
public class Gl2VideoRenderer extends VideoRenderer {

    public Gl2VideoRenderer(Context context, SharedPreferences prefs) {
        super(context, prefs);
    }

    @Override
    protected String vertexShader() {
        // Scales each quad corner by uScale for the centre crop and maps its texture coordinate
        // through uTexMatrix; the attribute and uniform names must stay as they are, since
        // onDrawFrame looks them up by string.
        return "attribute vec2 aPosition;\n"
                + "attribute vec2 aTexCoord;\n"
                + "uniform vec2 uScale;\n"
                + "uniform mat4 uTexMatrix;\n"
                + "varying vec2 vTexCoord;\n"
                + "void main() {\n"
                + "  gl_Position = vec4(aPosition * uScale, 0.0, 1.0);\n"
                + "  vTexCoord = (uTexMatrix * vec4(aTexCoord, 0.0, 1.0)).xy;\n"
                + "}\n";
    }

    @Override
    protected String fragmentShader() {
        // The external-image extension is required to sample the samplerExternalOES texture that
        // the video frames are written into.
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "uniform samplerExternalOES uTexture;\n"
                + "varying vec2 vTexCoord;\n"
                + "void main() {\n"
                + "  gl_FragColor = texture2D(uTexture, vTexCoord);\n"
                + "}\n";
    }
}
