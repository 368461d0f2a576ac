/*
 * onSurfaceCreated builds the program, an external texture and a SurfaceTexture and Surface pair,
 * and hands the Surface to any attached player. onFrameAvailable only raises a flag. onDrawFrame
 * takes in the newest frame, works out a crop scale from the video and surface sizes and draws one
 * strip. Frame callbacks, the GL thread and callers of setVideoSize, setSurfaceSize and
 * attachPlayer share the sizes, player, surface and flag under the object's monitor.
 */
package rendering;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the frames of a MediaPlayer on a GL surface: the player renders into a SurfaceTexture
 * bound to an external texture, which is drawn as a quad scaled to fill the surface (centre crop).
 * The subclasses give the shaders for their GLES version.
 */
public abstract class VideoRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    /**
     * Four interleaved vertices, each x, y then u, v, in bottom-left, bottom-right, top-left,
     * top-right order so that a triangle strip covers the whole clip-space square.
     */
    private static final float[] QUAD = {-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f};

    public final Context context;
    public final SharedPreferences prefs;
    /**
     * Direct native-order copy of QUAD, since GL reads client-side vertex arrays from native
     * memory; four bytes per float in the constructor.
     */
    private final FloatBuffer quad;
    /**
     * Transform from the SurfaceTexture for the latest frame; it starts as identity, so a draw
     * before the first frame maps coordinates unchanged.
     */
    private final float[] texMatrix = new float[16];
    private int program;
    private int textureId;
    /**
     * Null until the first onSurfaceCreated, which attachPlayer checks before handing the player a
     * surface.
     */
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private MediaPlayer player;
    /**
     * Raised by frame callbacks and cleared on the GL thread after updateTexImage, so both sides
     * touch it under the monitor.
     */
    private boolean frameAvailable;
    /**
     * Sizes start at 1 so the aspect divisions in onDrawFrame have nonzero divisors before real
     * sizes are set.
     */
    private int videoWidth = 1;
    private int videoHeight = 1;
    /**
     * In degrees; only 90 and 270 swap width and height in the aspect computation.
     */
    private int videoRotation;
    private int surfaceWidth = 1;
    private int surfaceHeight = 1;

    protected VideoRenderer(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
        this.quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.quad.put(QUAD).position(0);
        android.opengl.Matrix.setIdentityM(texMatrix, 0);
    }

    protected abstract String vertexShader();

    protected abstract String fragmentShader();

    /**
     * Synchronized so that onDrawFrame reads width, height and rotation as one consistent set.
     */
    public final synchronized void setVideoSize(int width, int height, int rotation) {
        this.videoWidth = width;
        this.videoHeight = height;
        this.videoRotation = rotation;
    }

    public final synchronized void setSurfaceSize(int width, int height) {
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }

    /** The player draws into this renderer's texture from now on (at once if it exists yet). */
    public final synchronized void attachPlayer(MediaPlayer player) {
        this.player = player;
        // Before the surface exists the player is only stored, and onSurfaceCreated hands it the
        // surface later.
        if (surfaceTexture != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public final synchronized void onFrameAvailable(SurfaceTexture texture) {
        // Only records the frame, because updateTexImage must run on the GL thread with the
        // context current, which onDrawFrame does.
        frameAvailable = true;
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, vertexShader()));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader()));
        GLES20.glLinkProgram(program);
        int[] textures = new int[1];
        // The generated texture becomes the target the SurfaceTexture writes frames into.
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Locked because attachPlayer may read surface and surfaceTexture from another thread at
        // the same time.
        synchronized (this) {
            // When the surface is created again, the previous Surface and SurfaceTexture are
            // released before new ones replace them.
            if (surface != null) {
                surface.release();
                surfaceTexture.release();
            }
            surfaceTexture = new SurfaceTexture(textureId);
            surfaceTexture.setOnFrameAvailableListener(this);
            surface = new Surface(surfaceTexture);
            // A player attached earlier is switched to the new surface.
            if (player != null) {
                player.setSurface(surface);
            }
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // Stores the size for the aspect ratio used by the next draw.
        setSurfaceSize(width, height);
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        float scaleX;
        float scaleY;
        synchronized (this) {
            // Takes in at most one new frame per draw; without one, the previous image and matrix
            // are drawn again.
            if (frameAvailable) {
                surfaceTexture.updateTexImage();
                surfaceTexture.getTransformMatrix(texMatrix);
                frameAvailable = false;
            }
            // At 90 or 270 degrees the frame is shown turned, so its aspect is height over width.
            boolean turned = videoRotation == 90 || videoRotation == 270;
            float videoAspect = turned ? (float) videoHeight / videoWidth : (float) videoWidth / videoHeight;
            float surfaceAspect = (float) surfaceWidth / surfaceHeight;
            // The wider side overflows. For example, a 1920x1080 video (aspect 1.778) on a
            // 1080x1920 surface (0.5625) gives scaleX 3.16 and scaleY 1, so the height fills and
            // the sides are cropped; a narrower video instead gets scaleY equal to surfaceAspect
            // over videoAspect.
            scaleX = videoAspect > surfaceAspect ? videoAspect / surfaceAspect : 1f;
            scaleY = videoAspect > surfaceAspect ? 1f : surfaceAspect / videoAspect;
        }
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        // The same buffer is read twice, from float 0 for positions and from float 2 for texture
        // coordinates, each with a 16-byte stride of four floats.
        quad.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(position);
        quad.position(2);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "uScale"), scaleX, scaleY);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        // The sampler reads texture unit 0, matching the glActiveTexture call above.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        // Four vertices as a strip form two triangles covering the scaled quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * Creates, sources and compiles a shader of the given type and returns its handle for
     * attaching to the program.
     */
    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
