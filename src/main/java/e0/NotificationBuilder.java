/*
 * Collects the fields of a notification in public fields and in a held Notification, then copies
 * them into a NotificationCompat.Builder only inside build. Changes made after a build therefore
 * affect only later builds.
 */
package e0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat.Builder under the field names the callers set: the fields are copied into a
 * real builder when the notification is built.
 */
public class NotificationBuilder {
    /**
     * 5 * 1024 = 5120 characters.
     */
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public String channelId;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public boolean onlyAlertOnce;
    /** Holds the icon, sound and vibration the callers set directly. */
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // The timestamp is taken when the builder is created, not when build is called.
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = Notification.STREAM_DEFAULT;
    }

    /**
     * A null value is returned unchanged. Text of 6000 characters is cut to its first 5120, and
     * text of 5120 characters or fewer is returned as it is.
     */
    public static CharSequence limitCharSequenceLength(CharSequence cs) {
        if (cs != null && cs.length() > MAX_CHARSEQUENCE_LENGTH) {
            return cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return cs;
    }

    /**
     * Sets or clears only the auto-cancel bit, leaving any other flags already in
     * notification.flags as they were.
     */
    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        if (autoCancel) {
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags &= ~Notification.FLAG_AUTO_CANCEL;
        }
        return this;
    }

    /**
     * The auto-cancel state is read back from the flag bit, so both setAutoCancel and direct edits
     * of notification.flags take effect here.
     */
    public Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setOnlyAlertOnce(onlyAlertOnce)
                .setSmallIcon(notification.icon)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // Sound and vibration are copied only when set, so the builder's own defaults stay in
        // place when they are null.
        if (notification.sound != null) {
            builder.setSound(notification.sound);
        }
        if (notification.vibrate != null) {
            builder.setVibrate(notification.vibrate);
        }
        return builder.build();
    }
}
