/*
 * Base for holders of the AdLoadListener that a loader receives in loadAd; setListener stores it
 * the same way for every type.
 */
package ads3;

import wa.AdLoadListener;

public abstract class ListenerHolder {
    public final int type;
    public AdLoadListener adLoadListener;

    public ListenerHolder(int type) {
        this.type = type;
    }

    public final void setListener(AdLoadListener listener) {
        switch (type) {
            case 0, 1 -> this.adLoadListener = listener;
            default -> this.adLoadListener = listener;
        }
    }
}
