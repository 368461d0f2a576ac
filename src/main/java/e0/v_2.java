package e0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat.registerReceiver under its shrunk name w. The receivers registered this way wait
 * for DownloadManager's completion broadcast, which comes from another process, so they are
 * exported.
 */
public final class v_2 {
    public static Intent w(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }
}
