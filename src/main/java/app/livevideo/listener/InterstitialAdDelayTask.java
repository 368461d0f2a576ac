/*
 * Deferred step that sends the fragment back to the main screen. InterstitialAdListener posts it
 * 250 ms after an ad fails to display (mode 0) or closes (mode 1), and both modes navigate the
 * same way.
 */
package app.livevideo.listener;

public final class InterstitialAdDelayTask implements Runnable {
    public final int mode;
    public final InterstitialAdListener owner;

    public InterstitialAdDelayTask(InterstitialAdListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                owner.fragment.navigateToMain();
            }
            default -> {
                owner.fragment.navigateToMain();
            }
        }
    }
}
