package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** ContextCompat.registerReceiver under the activity's name; the same as e0.v_2.w. */
public final class ReceiverCompat {
    public static Intent register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return e0.v_2.w(context, receiver, filter);
    }
}
