package e0;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The auto wallpaper changer's channel, "No Wallpaper Available". */
public class ChannelHelper extends helpers.ChannelHelper {

    public static NotificationChannel createChannel() {
        return createChannel("No Wallpaper Available", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
