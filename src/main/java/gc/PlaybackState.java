package gc;

/** playback.PlaybackState under the name these callers import. */
public class PlaybackState extends playback.PlaybackState {
}
