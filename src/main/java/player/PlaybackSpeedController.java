package player;

/** The player (s4.l1_2) as the video pager builds it, from a PlayerBuilder. */
public class PlaybackSpeedController extends s4.l1_2 {

    public PlaybackSpeedController(PlayerBuilder builder) {
        super(builder);
    }
}
