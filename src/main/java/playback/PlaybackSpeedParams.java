/*
 * Holds a fixed speed and pitch pair and turns it into ExoPlayer's PlaybackParameters when asked.
 */
package playback;

import com.google.android.exoplayer2.PlaybackParameters;

/** ExoPlayer's PlaybackParameters: speed and pitch. */
public class PlaybackSpeedParams {
    public final float speed;
    public final float pitch;

    public PlaybackSpeedParams(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }

    /**
     * Builds a new PlaybackParameters on each call, passing both values through unchanged.
     */
    public final PlaybackParameters toParameters() {
        return new PlaybackParameters(speed, pitch);
    }
}
