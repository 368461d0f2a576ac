package e0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/** NotificationCompat.Builder under its shrunk names (e title, f text, g intent, k only-alert-once, q channel, s notification). */
public class t_2 extends NotificationBuilder {
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public boolean k;
    public String q;
    public final Notification s;

    public t_2(Context context, String channelId) {
        super(context, channelId);
        this.q = channelId;
        this.s = notification;
    }

    /** limitCharSequenceLength */
    public static CharSequence b(CharSequence cs) {
        return limitCharSequenceLength(cs);
    }

    /** setAutoCancel */
    public final void c(boolean autoCancel) {
        setAutoCancel(autoCancel);
    }

    /** build */
    public final Notification a() {
        contentTitle = e;
        contentText = f;
        contentIntent = g;
        onlyAlertOnce = k;
        channelId = q;
        return build();
    }
}
