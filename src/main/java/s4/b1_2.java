package s4;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import f6.r_2;
import j6.s_2;
import k5.b_2;
import s5.s0_2;

import java.util.List;

/**
 * ExoPlayer's Player.Listener under its shrunk names: o(state) is onPlaybackStateChanged and p(error)
 * onPlayerError; the player calls only those two. The other names are the events the shrunk
 * listener declared, which nothing here raises.
 */
public interface b1_2 extends Player.Listener {

    void o(int playbackState);

    void p(m_2 error);

    @Override
    default void onPlaybackStateChanged(int playbackState) {
        o(playbackState);
    }

    @Override
    default void onPlayerError(PlaybackException error) {
        p(new m_2(error));
    }

    void A(int reason, c1_2 oldPosition, c1_2 newPosition);

    void C(int value);

    void D(l0_2 item, int reason);

    void E();

    void F();

    void G();

    void I(n0_2 metadata);

    void K(int value);

    void L();

    void M();

    void O(List list);

    void P();

    void R(int value, boolean flag);

    void Z(int width, int height);

    void a(boolean flag);

    void b(s_2 size);

    void b0(s0_2 groups, r_2 selections);

    void c0();

    void d(int value);

    void f(List list);

    void i(boolean flag);

    void i0();

    void j();

    void k0(boolean flag);

    void l(b_2 cues);

    void m(int value, boolean flag);

    void n(float value);

    void u();

    void v(y0_2 parameters);
}
