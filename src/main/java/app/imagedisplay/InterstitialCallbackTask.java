package app.imagedisplay;

/** AdCallbackTask for the LevelPlay ad shown before a download. */
public final class InterstitialCallbackTask extends AdCallbackTask {
    public InterstitialCallbackTask(ImageDisplayInterstitialListener owner, int mode) {
        super(owner.fragment, mode);
    }
}
