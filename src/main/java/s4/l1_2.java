package s4;

import player.VideoPlayer;

/** The player (player.VideoPlayer over ExoPlayer) under its shrunk name, built from s4.i1_2. */
public class l1_2 extends VideoPlayer {

    public l1_2(i1_2 builder) {
        super(builder.context);
    }
}
