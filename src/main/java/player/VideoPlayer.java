package player;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ForwardingPlayer;

import playback.PlaybackSpeedParams;
import s4.y0_2;

/**
 * The video pager's player: ExoPlayer (exo, for its own calls such as setMediaSource), with the
 * Player calls forwarded to it and the names the pager calls it by.
 */
public class VideoPlayer extends ForwardingPlayer {
    public final ExoPlayer exo;

    public VideoPlayer(Context context) {
        this(new ExoPlayer.Builder(context).build());
    }

    private VideoPlayer(ExoPlayer exo) {
        super(exo);
        this.exo = exo;
    }

    public final void setPlaying(boolean playing) {
        setPlayWhenReady(playing);
    }

    public final y0_2 getParams() {
        return new y0_2(getPlaybackParameters());
    }

    public final void setParams(PlaybackSpeedParams params) {
        setPlaybackParameters(params.toParameters());
    }

    public final y0_2 p() {
        return getParams();
    }

    public final void v(PlaybackSpeedParams params) {
        setParams(params);
    }

    public final void r() {
        prepare();
    }

    public final void u(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public final void x() {
        stop();
    }

    public final long l() {
        return getCurrentPosition();
    }
}
