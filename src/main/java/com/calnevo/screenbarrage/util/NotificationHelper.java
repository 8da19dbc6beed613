/*
 * Posts the app's system notifications for statistics reports, chat messages and server alerts
 * through one shared lazily created instance. The statistics and alert paths both build a
 * PendingIntent to an activity and create a channel on API 26 and above. They then post through
 * NotificationManager using the static requestCode, which serves as both the PendingIntent request
 * code and the notification id, and they increment it afterwards. Chat messages go instead through
 * Bmob's own notification manager.
 */
package com.calnevo.screenbarrage.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import cn.bmob.newim.bean.BmobIMConversation;
import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.newim.event.MessageEvent;
import cn.bmob.newim.notification.BmobNotificationManager;

import com.google.gson.Gson;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.HWSortDetailActivity;
import com.calnevo.screenbarrage.activity.MainActivity;
import com.calnevo.screenbarrage.activity.PKCommentDetailActivity;
import com.calnevo.screenbarrage.activity.StatisticsActivity;
import com.calnevo.screenbarrage.model.Alert;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.PKRecord;

import im.ui.ChatActivity;

import java.util.HashMap;

@SuppressLint("WrongConstant")
public class NotificationHelper {

    /**
     * This is reassigned at the start of each posting method, so it only holds the manager from
     * the most recent call.
     */
    protected NotificationManager notificationManager = null;
    /**
     * This is static and shared by both posting paths. Because it is bumped after each notify,
     * each notification gets its own id and its own PendingIntent slot, so earlier notifications
     * are not replaced. For example, the first post uses 2728 and the next uses 2729.
     */
    protected static int requestCode = 2728;
    private static NotificationHelper instance;

    /**
     * The instance is created on first use and then reused for the life of the process.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    /**
     * 显示统计报告的通知
     */
    public void showStatisticsNotification(Context context) {
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        CharSequence title = context.getString(R.string.app_name);
        String msg = context.getString(R.string.statistics_report);
        // The boolean "from" extra set below travels with the intent to StatisticsActivity.
        Intent intent = new Intent(context, StatisticsActivity.class);
        Bundle b = new Bundle();
        b.putBoolean("from", true);
        intent.putExtras(b);
        // With FLAG_UPDATE_CURRENT, an existing matching PendingIntent with the same request code
        // keeps its slot but takes this intent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String CHANNEL_ONE_ID = "Notify";
        String CHANNEL_ONE_NAME = "Notify";
        // Channels exist only from API 26. Creating a channel whose id already exists does not
        // create a duplicate.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            int importance = android.app.NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(android.R.drawable.stat_notify_voicemail, 0)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher))
                .setChannelId(CHANNEL_ONE_ID)
                .setAutoCancel(true);
        // The ticker uses a separate title string from the message text shown in the body.
        notificationBuilder.setTicker(context.getString(
                R.string.statistics_report_title)); // the status text
        notificationBuilder.setContentTitle(title); // the label of the entry
        notificationBuilder.setContentText(msg); // the contents of the entry
        notificationBuilder.setContentIntent(pendingIntent); // the intent
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL); //设置提醒(声音等等)
        Notification notification = notificationBuilder.build();
        notificationManager.notify(requestCode, notification);
        // Incrementing after notify keeps the next notification from reusing this id.
        requestCode++;

    }

    /**
     * 显示与聊天消息的Notification
     */
    public void showChatNotification(BmobIMMessage msg, MessageEvent event, Context cxt) {
        // The message extra is parsed as JSON into a map, and its "nick" entry becomes the
        // notification title.
        String originUser = event.getMessage().getExtra();
        Gson gson = new Gson();
        HashMap map = gson.fromJson(originUser, HashMap.class);
        String name = (String) map.get("nick");

        // An empty or missing nickname is replaced by a fixed default name.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(name)) {
            name = "弹幕侠";
        }

        //标题为发送者的昵称
        String title = name;
        Intent i = new Intent(cxt, ChatActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed when starting an activity from a non-activity context.
        // CLEAR_TOP brings back an existing ChatActivity instead of stacking another one.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MessageEvent messageEvent = event;
        BmobIMConversation conversation = messageEvent.getConversation();
        // The title is set before the conversation is serialized into the bundle, so ChatActivity
        // receives the nickname as the conversation title.
        conversation.setConversationTitle(name);
        Bundle b = new Bundle();
        b.putSerializable("c", conversation);
        i.putExtras(b);
        Bitmap bitmap = BitmapFactory.decodeResource(cxt.getResources(),
                R.mipmap.ic_small_notify);
        // Posting is handed to Bmob's notification manager, so requestCode and the local channel
        // setup are not used on this path.
        BmobNotificationManager.getInstance(cxt).showNotification(bitmap, title, msg.getContent(),
                event.getMessage().getContent(), i);
    }

    public void showAlertNotification(Alert alert, Context context) {
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Alert alert1 = alert;
        Intent intent;
        CharSequence ticker;
        String msg;
        String CHANNEL_ONE_ID;
        String CHANNEL_ONE_NAME;
        Bundle b;
        // Nothing is posted for a null alert, but the system manager has already been fetched at
        // this point.
        if (alert1 == null) {
            return;
        }
        CharSequence title = context.getString(R.string.app_name);
        String nickName = alert1.getSender();
        intent = new Intent(context, MainActivity.class);
        // The alert type picks the message text, the target activity and its extras, and the
        // channel. Unknown types fall through to a generic message that opens MainActivity.
        switch (alert1.getType()) {
            case "SORT_LIKE":
                if (nickName != null) {
                    // The sender name is cut to at most its first four characters, so "Alexander"
                    // is shown as "Alex" inside the msg_like text.
                    msg = (context.getString(R.string.msg_like, nickName.substring(0, Math.min(4, nickName.length()))));
                } else {
                    msg = ("点赞了");
                }
                Gson gson = new Gson();
                // The body is parsed as an HWSort. If parsing yields null, the tap opens
                // MainActivity instead of the detail screen.
                HWSort sort = gson.fromJson(alert1.getBody(), HWSort.class);
                // For likes, the extra field holds the sort type passed on to the detail screen.
                // In the PK cases below, extra is used as the sender name inside the message.
                String type = alert1.getExtra();

                if (sort != null) {
                    intent = new Intent(context, HWSortDetailActivity.class);
                    intent.putExtra("SORT_TYPE", type);
                    intent.putExtra("SORT", sort);
                } else {
                    intent = new Intent(context, MainActivity.class);
                }
                b = new Bundle();
                // Likes go to their own channel, while every other alert type shares the second
                // channel.
                CHANNEL_ONE_ID = "动态";
                CHANNEL_ONE_NAME = "动态";
                break;
            case "PK_COMMENT":
                msg = (alert1.getExtra() + "给你加油了，快来看看");
                gson = new Gson();
                // PK alerts carry a PKRecord in the body, and it is handed to the comment detail
                // screen under "PK_RECORD".
                PKRecord pkRecord = gson.fromJson(alert1.getBody(), PKRecord.class);
                intent = new Intent(context, PKCommentDetailActivity.class);
                intent.putExtra("PK_RECORD", pkRecord);
                b = new Bundle();
                CHANNEL_ONE_ID = "系统";
                CHANNEL_ONE_NAME = "系统";
                break;
            case "PK_COMMENT_RE":
                msg = (alert1.getExtra() + "回复了你的评论，快来看看");
                gson = new Gson();
                pkRecord = gson.fromJson(alert1.getBody(), PKRecord.class);
                intent = new Intent(context, PKCommentDetailActivity.class);
                intent.putExtra("PK_RECORD", pkRecord);
                b = new Bundle();
                CHANNEL_ONE_ID = "系统";
                CHANNEL_ONE_NAME = "系统";
                break;
            case "PK_YOU":
                msg = (alert1.getExtra() + "向你发动了弹幕PK");
                gson = new Gson();
                pkRecord = gson.fromJson(alert1.getBody(), PKRecord.class);
                intent = new Intent(context, PKCommentDetailActivity.class);
                intent.putExtra("PK_RECORD", pkRecord);
                b = new Bundle();
                CHANNEL_ONE_ID = "系统";
                CHANNEL_ONE_NAME = "系统";
                break;
            default:
                b = new Bundle();
                title = context.getString(R.string.app_name);
                msg = ("你有一条新的消息");
                CHANNEL_ONE_ID = "系统";
                CHANNEL_ONE_NAME = "系统";
                break;
        }
        // The ticker repeats the message text.
        ticker = msg;
        // Every branch assigns b a new Bundle before this point, so it is always initialized here.
        intent.putExtras(b);
        // NEW_TASK lets the activity start when the given context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // This uses the same requestCode as the notify call below, pairing the notification id
        // with its tap intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (android.os.Build.VERSION.SDK_INT >= 26) {
            int importance = android.app.NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_small_notify, 0)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher))
                .setChannelId(CHANNEL_ONE_ID)
                .setAutoCancel(true);
        notificationBuilder.setTicker(ticker); // the status text
        notificationBuilder.setContentTitle(title); // the label of the entry
        notificationBuilder.setContentText(msg); // the contents of the entry
        notificationBuilder.setContentIntent(pendingIntent); // the intent
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL); //设置提醒(声音等等)
        Notification notification = notificationBuilder.build();
        notificationManager.notify(requestCode, notification);
        // The counter is shared with showStatisticsNotification, so ids keep rising across both
        // kinds of notification.
        requestCode++;
    }
}
