// Stands in for the Bmob IM SDK's notification manager: posts the one IM notification of this app
// (a newer one replaces it) and cancels it.
package cn.bmob.newim.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Posts one chat notification under a fixed id, so each new one replaces the last and opens the
 * given intent when tapped; cancelNotification removes it. Each getInstance call builds a new
 * manager.
 */
public class BmobNotificationManager {
    private static final int NOTIFY_ID = 1000;
    private static final String CHANNEL = "bmob_im";
    private final Context context;

    private BmobNotificationManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static BmobNotificationManager getInstance(Context context) {
        return new BmobNotificationManager(context);
    }

    private NotificationManager manager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void showNotification(Bitmap largeIcon, String title, String content, String ticker, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) {
            manager().createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent pi = PendingIntent.getActivity(context, NOTIFY_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        manager().notify(NOTIFY_ID, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(ticker)
                .setContentIntent(pi)
                .setAutoCancel(true)
                .build());
    }

    public void cancelNotification() {
        manager().cancel(NOTIFY_ID);
    }
}
