package handlers;

import android.os.Handler;
import android.os.Looper;

/** A Handler on a given looper (play-services' internal handler); kind only tells the callers apart. */
public class LooperHandler extends Handler {
    public final int kind;

    public LooperHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
