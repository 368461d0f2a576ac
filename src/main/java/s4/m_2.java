package s4;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;

/** ExoPlayer's ExoPlaybackException as s4.b1_2 reports it: a = its type (0 = source). */
public final class m_2 {
    public final PlaybackException error;
    public final int a;

    public m_2(PlaybackException error) {
        this.error = error;
        this.a = error instanceof ExoPlaybackException ? ((ExoPlaybackException) error).type : ExoPlaybackException.TYPE_UNEXPECTED;
    }
}
