package helpers;

import android.app.NotificationChannel;

/** Builds the notification channels the app posts under (API 26+). */
public class ChannelHelper {

    public static NotificationChannel createChannel(String id, int importance) {
        return new NotificationChannel(id, id, importance);
    }
}
