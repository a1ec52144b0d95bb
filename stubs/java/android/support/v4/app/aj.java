package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Stand-in for the support library's NotificationCompat.Builder (obfuscated name), over the framework
 * Notification.Builder. a() builds; on API 26+ the notification goes to one app channel.
 */
public class aj {
    private static final String CHANNEL_ID = "messages";
    private final Context context;
    private final Notification.Builder builder;

    public aj(Context context) {
        this.context = context;
        builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
    }

    /** setContentIntent. */
    public aj a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    /** setContentTitle. */
    public aj a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** setContentText. */
    public aj b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /** setTicker. */
    public aj c(CharSequence ticker) {
        builder.setTicker(ticker);
        return this;
    }

    /** setWhen. */
    public aj a(long when) {
        builder.setWhen(when);
        return this;
    }

    /** setOngoing. */
    public aj a(boolean ongoing) {
        builder.setOngoing(ongoing);
        return this;
    }

    /** setAutoCancel. */
    public aj b(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    /** setSmallIcon. */
    public aj a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** setPriority. */
    public aj b(int priority) {
        builder.setPriority(priority);
        return this;
    }

    /** setDefaults. */
    public aj c(int defaults) {
        builder.setDefaults(defaults);
        return this;
    }

    /** build. */
    public Notification a() {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }
        return builder.build();
    }
}
