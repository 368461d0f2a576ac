package app.arguments;

/**
 * An image open held back behind an ad: who asked (owner), the position, the saved list's key and
 * whether the list has ad slots. app.rewards.RewardedImageOpen is the LevelPlay one.
 */
public class ImageDisplayArgs {
    public final Object owner;
    public final int requestCode;
    public final Object label;
    public final Object flag;

    public ImageDisplayArgs(Object owner, int requestCode, Object label, Object flag) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.label = label;
        this.flag = flag;
    }
}
