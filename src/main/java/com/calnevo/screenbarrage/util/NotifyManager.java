/*
 * Builds Android notifications for incoming push alerts, a statistics report and instant-messaging
 * messages, and either posts them itself or hands them on. The Alert path maps the alert type to a
 * channel, a body text and a target activity with its extras, then wraps that intent in a
 * PendingIntent. notification(Alert, ...) and notification(Context) each refresh the shared
 * notificationManager from their context, create their channel on Android 8.0 and later, post
 * under the static notifyID and then increment it. instanceNotification only returns the built
 * Notification, and showIMMessage leaves display to BmobNotificationManager.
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

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.DynamicDetailActivity;
import com.calnevo.screenbarrage.activity.HWSortDetailActivity;
import com.calnevo.screenbarrage.activity.MainActivity;
import com.calnevo.screenbarrage.activity.PKCommentDetailActivity;
import com.calnevo.screenbarrage.activity.PKDetailActivity;
import com.calnevo.screenbarrage.activity.StatisticsActivity;
import com.calnevo.screenbarrage.activity.SystemMessageActivity;
import com.calnevo.screenbarrage.model.Alert;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.PKRecord;
import com.calnevo.screenbarrage.model.UserBmob;

import im.ui.ChatActivity;

import java.util.HashMap;

@SuppressLint("WrongConstant")
public class NotifyManager {
    /**
     * Created on the first getInstance call and reused afterwards. Nothing here stores a context,
     * so each method works with the context it is given.
     */
    private static NotifyManager notifyManager;
    private Context context;
    /**
     * Overwritten from the caller's context at the start of both notification methods and
     * instanceNotification. showIMMessage does not touch it.
     */
    protected NotificationManager notificationManager = null;
    /**
     * Starts at 2728 and serves as both the PendingIntent request code and the notification id.
     * Because it is static, the counter is shared across all instances.
     */
    protected static int notifyID = 2728;

    public static NotifyManager getInstance() {
        if (notifyManager == null) {
            notifyManager = new NotifyManager();
        }
        return notifyManager;
    }

    /**
     * Returns without posting when alert is null, although the system service has already been
     * fetched. The body starts as the sender string and is replaced by the sender user's nickname
     * whenever getSenderUser is non-null. Each case then decorates or replaces the body, and cases
     * that set no target keep the MainActivity intent.
     */
    public void notification(Alert alert, Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (alert == null) return;
        String title = context.getString(R.string.app_name);
        String body = alert.getSender();
        Intent intent = new Intent(context, MainActivity.class);
        // Extras are collected here and merged after the switch, because most cases replace intent
        // with a new object, which would drop any extras put on the earlier one.
        Bundle bundle = new Bundle();
        UserBmob userBmob = alert.getSenderUser();
        if (userBmob != null) {
            body = userBmob.getNickName();
        }
        // This channel id also becomes the channel's visible name on 8.0 and later. Alerts about
        // posts move to "动态"; all others stay in "系统".
        String channID = "系统";

        String action = alert.getType();
        // If getType returns null, this String switch throws NullPointerException before anything
        // is posted.
        switch (action) {
            case "DYNAMIC_LIKE": {
                channID = "动态";
                // body is null only when there was neither a sender user nor a sender string, and
                // the text then falls back to a phrase without a name.
                if (body != null) {
                    body = body + "喜欢了你的动态";
                } else {
                    body = "喜欢了你的动态";
                }
                intent = new Intent(context, DynamicDetailActivity.class);
                bundle.putString(Marco.DYNAMIC_ID, alert.getExtra());
                break;
            }
            case "SORT_LIKE": {
                channID = "动态";
                if (body != null) {
                    // msg_like is a format string, and the nickname is passed in as its argument.
                    body = context.getString(R.string.msg_like, body);
                } else {
                    body = "点赞了";
                }

                Gson gson = new Gson();
                String extra = alert.getBody();
                // Gson returns null for a null or empty body, which sends the tap to MainActivity
                // instead of the detail screen.
                HWSort HWSort = gson.fromJson(extra, HWSort.class);
                // The ranking type travels in extra (PushUtil.likeNotify).
                String sortType = alert.getExtra();
                if (HWSort != null) {
                    intent = new Intent(context, HWSortDetailActivity.class);
                    intent.putExtra(Marco.SORT_TYPE, sortType);
                    intent.putExtra(Marco.SORT, HWSort);
                } else {
                    intent = new Intent(context, MainActivity.class);
                }
                break;
            }
            case "DYNAMIC_DELETE": {
                channID = "动态";
                title = context.getString(R.string.app_name);
                if (body != null) {
                    body = body + "删除了你的动态";
                } else {
                    body = "你的动态被删除";
                }
                intent = new Intent(context, SystemMessageActivity.class);
                break;
            }
            case "DYNAMIC_COMMENT": {
                channID = "动态";
                if (body != null) {
                    body = body + "评论了你的动态";
                } else {
                    body = "你的动态被评论";
                }
                // The comment text follows a colon. For example, sender Bob and body "nice" give
                // "Bob评论了你的动态:nice", while a null body appends the text "null".
                body = body + ":" + alert.getBody();
                intent = new Intent(context, DynamicDetailActivity.class);
                bundle.putString(Marco.DYNAMIC_ID, alert.getExtra());
                break;
            }
            case "DYNAMIC_RECOMMENT": {
                channID = "动态";
                if (body != null) {
                    body = body + "回复了你的评论";
                } else {
                    body = "你的评论被回复";
                }
                body = body + ":" + alert.getBody();
                intent = new Intent(context, DynamicDetailActivity.class);
                bundle.putString(Marco.DYNAMIC_ID, alert.getExtra());
                break;
            }
            case "DYNAMIC_REPORT": {
                channID = "动态";
                // The sender is ignored here, and the text always starts with the fixed report
                // phrase.
                body = "你的动态被举报" + ":" + alert.getBody();
                intent = new Intent(context, DynamicDetailActivity.class);
                bundle.putString(Marco.DYNAMIC_ID, alert.getExtra());
                break;
            }
            case "PK_YOU": {
                channID = "系统";
                // StringUtils.isEmpty is true for null or zero-length text. In that case the
                // alert's extra is shown as it is, instead of a name followed by the PK phrase.
                if (StringUtils.isEmpty(body)) {
                    body = alert.getExtra();
                } else {
                    body = body + "向你发动了弹幕PK";
                }
                Gson gson = new Gson();
                String extra = alert.getBody();
                // The PKRecord parsed from the body goes to PKDetailActivity whatever Gson
                // returns, whereas SORT_LIKE checks its parsed object for null.
                PKRecord PKRecord = gson.fromJson(extra, PKRecord.class);
                intent = new Intent(context, PKDetailActivity.class);
                intent.putExtra(Marco.PK_RECORD, PKRecord);
                break;
            }
            case "PK_COMMENT": {
                channID = "系统";
                if (StringUtils.isEmpty(body)) {
                    body = alert.getExtra();
                } else {
                    body = body + "给你加油了，快来看看";
                }
                Gson gson = new Gson();
                String extra = alert.getBody();
                PKRecord PKRecord = gson.fromJson(extra, PKRecord.class);
                // PK_COMMENT and PK_COMMENT_RE open the same PKCommentDetailActivity with the same
                // extra and differ only in their text.
                intent = new Intent(context, PKCommentDetailActivity.class);
                intent.putExtra(Marco.PK_RECORD, PKRecord);
                break;
            }

            case "PK_COMMENT_RE": {
                channID = "系统";
                if (StringUtils.isEmpty(body)) {
                    body = alert.getExtra();
                } else {
                    body = body + "回复了你的评论，快来看看";
                }
                Gson gson = new Gson();
                String extra = alert.getBody();
                PKRecord PKRecord = gson.fromJson(extra, PKRecord.class);
                intent = new Intent(context, PKCommentDetailActivity.class);
                intent.putExtra(Marco.PK_RECORD, PKRecord);
                break;
            }

            // Unknown types keep MainActivity and the "系统" channel, and even the sender name is
            // replaced by a generic line.
            default: {
                body = "你有一条新的消息";
            }
        }



        //将需要携带的数据在此处提前存入bundle
        intent.putExtras(bundle);
        // Needed when context is not an Activity, because starting an activity from outside an
        // existing task requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A distinct request code for each notification stops FLAG_UPDATE_CURRENT from rewriting
        // the extras of an earlier notification's PendingIntent that has a matching intent.
        PendingIntent contextIntent = PendingIntent.getActivity(context, notifyID,
                                                                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not add a duplicate.
        if (Build.VERSION.SDK_INT >= 26) {
            //创建渠道 1.渠道id 2.渠道名称 3.等级
            NotificationChannel channel = new NotificationChannel(channID, channID,
                                                                  NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // The builder constructor that takes only a Context sets no channel, so setChannelId
        // supplies it. The second setSmallIcon argument is icon level 0.
        @SuppressLint("WrongConstant")
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setWhen(System.currentTimeMillis())
              .setSmallIcon(R.mipmap.ic_small_notify, 0)
              .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
              .setChannelId(channID)
              .setAutoCancel(true);

        mBuilder.setTicker(body);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(body);
        mBuilder.setContentIntent(contextIntent);
        // DEFAULT_ALL asks for the default sound, vibration and lights. On 8.0 and later, the
        // channel's settings govern these instead.
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        Notification notification = mBuilder.build();
        // The notification is posted before the counter advances, so the next one gets a new id
        // and does not replace this one.
        notificationManager.notify(notifyID, notification);
        notifyID++;
    }

    /**
     * Posts a fixed statistics report notification that opens StatisticsActivity with "from" set
     * to true. Unlike the alert path, it adds no FLAG_ACTIVITY_NEW_TASK and uses the "Notify"
     * channel.
     */
    public void notification(Context context) {
        String channelID = "Notify";
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String title = context.getString(R.string.app_name);
        String body = context.getString(R.string.statistics_report);
        Intent intent = new Intent(context, StatisticsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("from", true);
        intent.putExtras(bundle);
        PendingIntent contextIntent = PendingIntent.getActivity(context, notifyID,
                                                                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= 26) {
            //创建渠道 1.渠道id 2.渠道名称 3.等级
            NotificationChannel channel = new NotificationChannel(channelID, channelID,
                                                                  NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        @SuppressLint("WrongConstant")
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setWhen(System.currentTimeMillis())
              .setSmallIcon(android.R.drawable.stat_notify_voicemail, 0)
              .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
              .setChannelId(channelID)
              .setAutoCancel(true);

        // The ticker uses statistics_report_title while the content text uses statistics_report,
        // so the two strings can differ.
        mBuilder.setTicker(context.getString(R.string.statistics_report_title));
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(body);
        mBuilder.setContentIntent(contextIntent);
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        Notification notification = mBuilder.build();
        notificationManager.notify(notifyID, notification);
        notifyID++;
    }

    /**
     * Builds the notification but does not post it and leaves notifyID unchanged, so the caller
     * decides when and under which id to show it.
     */
    public Notification instanceNotification(MessageEvent event, Context context) {
        String channelID = "Notify";
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        BmobIMMessage msg = event.getMessage();
        String userInfo = msg.getExtra();
        Gson gson = new Gson();
        String passengerKey = "nick";
        // The message extra is JSON read into a raw HashMap, and the title comes from its "nick"
        // entry. Gson yields a String for that entry only when it is a JSON string.
        HashMap<String, String> map = gson.fromJson(userInfo, HashMap.class);
        String title = map.get(passengerKey);
        // The fixed fallback title is used when "nick" is missing or empty.
        if (StringUtils.isEmpty(title)) {
            title = "弹幕侠";
        }


        Intent intent = new Intent(context, ChatActivity.class);
        // CLEAR_TOP combined with NEW_TASK brings an existing ChatActivity to the front and
        // finishes the activities above it, rather than stacking another chat screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        BmobIMConversation c = event.getConversation();
        // The title is set on the event's conversation object before that object is serialized
        // into the bundle, so the chat screen opens with the sender's nick.
        c.setConversationTitle(title);
        Bundle bundle = new Bundle();
        bundle.putSerializable(Marco.CONVERSATION, c);
        intent.putExtras(bundle);
        //注意：若需要点击通知栏打开指定页面，PendingIntent的requestCode一定要唯一
        String prompt = msg.getContent();

        PendingIntent contextIntent = PendingIntent.getActivity(context, notifyID,
                                                                intent, PendingIntent.FLAG_UPDATE_CURRENT);//这里传入唯一标示
        if (Build.VERSION.SDK_INT >= 26) {
            //创建渠道 1.渠道id 2.渠道名称 3.等级
            NotificationChannel channel = new NotificationChannel(channelID, channelID,
                                                                  NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        @SuppressLint("WrongConstant")
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setWhen(System.currentTimeMillis())
              .setSmallIcon(android.R.drawable.stat_notify_voicemail, 0)
              .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
              .setChannelId(channelID)
              .setAutoCancel(true);

        // The message content serves as both the ticker and the content text.
        mBuilder.setTicker(prompt);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(prompt);
        mBuilder.setContentIntent(contextIntent);
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        return mBuilder.build();
    }

    /**
     * Hands display to BmobNotificationManager instead of posting directly, so notifyID and
     * notificationManager stay untouched. The title comes from the event's message extra. One
     * content argument comes from msg and the other from the event's message, so the two can
     * differ when the caller passes a different msg.
     */
    public void showIMMessage(BmobIMMessage msg, MessageEvent event, Context context) {
        String userInfo = event.getMessage().getExtra();
        Gson gson = new Gson();
        String passengerKey = "nick";
        HashMap<String, String> map = gson.fromJson(userInfo, HashMap.class);
        String title = map.get(passengerKey);
        if (StringUtils.isEmpty(title)) {
            title = "弹幕侠";
        }


        Intent intent = new Intent(context, ChatActivity.class);
        // Only NEW_TASK is set here, without the CLEAR_TOP that instanceNotification uses.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //可直接跳转到会话页面
        BmobIMConversation c = event.getConversation();
        c.setConversationTitle(title);
        Bundle bundle = new Bundle();
        bundle.putSerializable(Marco.CONVERSATION, c);
        intent.putExtras(bundle);
        // The large icon is decoded from the small notification icon resource, not from
        // ic_launcher as in the other methods.
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_small_notify);
        BmobNotificationManager.getInstance(context).showNotification(largeIcon, title, msg.getContent(),
                                                                      event.getMessage().getContent(), intent);
    }
}
