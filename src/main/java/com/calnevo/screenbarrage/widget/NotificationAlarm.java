/*
 * Broadcast receiver that, for any intent it receives, logs at error level and asks the
 * NotifyManager singleton to post its notification with the given context.
 */
package com.calnevo.screenbarrage.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.calnevo.screenbarrage.util.NotifyManager;

public class NotificationAlarm extends BroadcastReceiver {
    public static final String SEND_NOTIFY = "NotificationAlarm.SEND_NOTIFY";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("NotificationAlarm", "定时启动");
        NotifyManager.getInstance().notification(context);
    }
}
