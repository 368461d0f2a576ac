/*
 * Supplies the GLSL ES 3.00 shader pair that the base renderer compiles and links in
 * onSurfaceCreated; drawing and state stay in VideoRenderer.
 */
package rendering;

import android.content.Context;
import android.content.SharedPreferences;

/** VideoRenderer for an OpenGL ES 3.0 context (GLSL ES 3.00 shaders). */
public class Gl3VideoRenderer extends VideoRenderer {

    public Gl3VideoRenderer(Context context, SharedPreferences prefs) {
        super(context, prefs);
    }

    @Override
    protected String vertexShader() {
        // The version line must come first; in and out replace attribute and varying, and every
        // name must match the strings onDrawFrame looks up.
        return "#version 300 es\n"
                + "in vec2 aPosition;\n"
                + "in vec2 aTexCoord;\n"
                + "uniform vec2 uScale;\n"
                + "uniform mat4 uTexMatrix;\n"
                + "out vec2 vTexCoord;\n"
                + "void main() {\n"
                + "  gl_Position = vec4(aPosition * uScale, 0.0, 1.0);\n"
                + "  vTexCoord = (uTexMatrix * vec4(aTexCoord, 0.0, 1.0)).xy;\n"
                + "}\n";
    }

    @Override
    protected String fragmentShader() {
        // ES 3.00 needs the essl3 form of the external-image extension, a declared output in place
        // of gl_FragColor, and texture in place of texture2D.
        return "#version 300 es\n"
                + "#extension GL_OES_EGL_image_external_essl3 : require\n"
                + "precision mediump float;\n"
                + "uniform samplerExternalOES uTexture;\n"
                + "in vec2 vTexCoord;\n"
                + "out vec4 fragColor;\n"
                + "void main() {\n"
                + "  fragColor = texture(uTexture, vTexCoord);\n"
                + "}\n";
    }
}
