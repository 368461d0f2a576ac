package ads3;

/**
 * Unity Ads' SCAR listener holder under another of the app's names (library code); see
 * ListenerHolder.
 */
public abstract class AdListenerHolder extends ListenerHolder {
    public AdListenerHolder(int type) {
        super(type);
    }
}
