package s4;

import com.google.android.exoplayer2.PlaybackParameters;

import playback.PlaybackSpeedParams;

/** PlaybackSpeedParams (ExoPlayer's PlaybackParameters) under its shrunk names: a = speed, b = pitch. */
public final class y0_2 extends PlaybackSpeedParams {
    public final float a;
    public final float b;

    public y0_2(float speed, float pitch) {
        super(speed, pitch);
        this.a = speed;
        this.b = pitch;
    }

    public y0_2(PlaybackParameters parameters) {
        this(parameters.speed, parameters.pitch);
    }
}
